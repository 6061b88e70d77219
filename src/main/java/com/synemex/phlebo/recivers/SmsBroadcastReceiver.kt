/*
 * Handles broadcasts whose action is SmsRetriever.SMS_RETRIEVED_ACTION. It reads the Status from
 * the extras and branches on its status code, with separate cases for SUCCESS and TIMEOUT.
 */
package com.synemex.phlebo.recivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Because of the safe call, a null intent or a different action fails this equality check,
        // and the broadcast is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            if (extras != null) {
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                // The when has no else branch, so status codes other than SUCCESS and TIMEOUT pass
                // through without any action.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                    }
                }
            }
        }

    }


}
