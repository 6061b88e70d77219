/*
 * Stand-in for the Firebase Realtime Database's Kotlin extension (no registry serves it).
 */
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
