/*
 * Root of the bundled JSON; its mbrunnr field holds the policy.
 */
package com.synemex.phlebo.ui.PrivacyPolicy

import androidx.annotation.Keep

@Keep
data class PrivacyPolicyData(var mbrunnr: Mbrunnr? = null)
