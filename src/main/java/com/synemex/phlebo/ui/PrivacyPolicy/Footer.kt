/*
 * Optional privacy-policy and terms link strings, both defaulting to null.
 */
package com.synemex.phlebo.ui.PrivacyPolicy

import androidx.annotation.Keep

@Keep
data class Footer(val privacyPolicyLink:String? = null, val termsLink:String? = null)
