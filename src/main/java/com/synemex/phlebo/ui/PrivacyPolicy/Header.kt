/*
 * Optional title and content shown at the top of the policy screen.
 */
package com.synemex.phlebo.ui.PrivacyPolicy

import androidx.annotation.Keep

@Keep
data class Header(val content:String? = null, val title: String? = null)
