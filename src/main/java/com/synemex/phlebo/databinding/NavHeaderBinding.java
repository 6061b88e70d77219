/*
 * Looks up the drawer header's six views by id once, when bind is called, and keeps them as final
 * fields next to the root.
 */
package com.synemex.phlebo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.synemex.phlebo.IdRes;

/**
 * View binding of the drawer header with the user's profile.
 */
public final class NavHeaderBinding implements ViewBinding {
    private final View rootView;

    public final ImageView imageView;

    public final LinearLayout qualificationLayout;

    public final TextView qualification;

    public final TextView name;

    public final TextView phoneNumber;

    public final TextView emailId;

    private NavHeaderBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches only rootView's subtree; an id not found there leaves that field
        // null, as nothing here checks it.
        this.imageView = rootView.findViewById(IdRes.imageView);
        this.qualificationLayout = rootView.findViewById(IdRes.qualificationLayout);
        this.qualification = rootView.findViewById(IdRes.qualification);
        this.name = rootView.findViewById(IdRes.name);
        this.phoneNumber = rootView.findViewById(IdRes.phoneNumber);
        this.emailId = rootView.findViewById(IdRes.emailId);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a view that is already inflated; no layout is inflated here, and each call builds a
     * new binding with fresh lookups.
     */
    public static NavHeaderBinding bind(View rootView) {
        return new NavHeaderBinding(rootView);
    }
}
