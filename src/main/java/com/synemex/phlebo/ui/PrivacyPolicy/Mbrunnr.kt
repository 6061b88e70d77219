/*
 * Groups the header, footer and disclosure list that make up one policy.
 */
package com.synemex.phlebo.ui.PrivacyPolicy

import androidx.annotation.Keep

@Keep
data class Mbrunnr(val disclosureList:List<Disclosure?>? = null, val footer: Footer? = null, val header: Header? = null)
