/*
 * One disclosure entry with an optional title and content text.
 */
package com.synemex.phlebo.ui.PrivacyPolicy

import androidx.annotation.Keep

@Keep
data class Disclosure(val content:String? = null, val title: String? = null)
