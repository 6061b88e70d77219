/*
 * Stand-in for Firebase Remote Config's Kotlin extensions (no registry serves them).
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
