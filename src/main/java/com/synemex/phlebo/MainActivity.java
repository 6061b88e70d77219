/*
 * Main screen: after the Hilt base's setup it shows mainActivityLayout and turns on Firebase
 * Messaging auto-init; pendingData starts as an empty insertion-ordered map.
 */
package com.synemex.phlebo;

import android.os.Bundle;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivity extends Hilt_MainActivity {

    public Map pendingData;

    public MainActivity() {
        super();
        this.pendingData = new LinkedHashMap();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.mainActivityLayout);
        MessagingKt.getMessaging(Firebase.INSTANCE).setAutoInitEnabled(true);
    }
}
