/*
 * A view binding for the drawer home screen. inflate builds the layout without a parent, and the
 * constructor looks up each view by id once, storing it in a final field. The app bar is wrapped
 * in nested holder classes, so the toolbar is reached as appBar.innerAppBar.toolbar. Lookups are
 * unchecked: a missing id leaves null in its field, and a missing app bar or inner bar makes the
 * nested lookup throw.
 */
package com.synemex.phlebo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.R;

/**
 * View binding of the drawer home screen, with its app bar and the toolbar inside it.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public final AppBar appBar;

    public final DrawerLayout drawerLayout;

    public final NavigationView navView;

    public final TextView version;

    public final ProgressBar progressBar;

    public final TextView statusView;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.appBar = new AppBar(rootView.findViewById(IdRes.appBar));
        // The root is itself the drawer, so drawerLayout and getRoot return the same object.
        this.drawerLayout = rootView;
        this.navView = rootView.findViewById(IdRes.navView);
        this.version = rootView.findViewById(IdRes.version);
        this.progressBar = rootView.findViewById(IdRes.progressBar);
        this.statusView = rootView.findViewById(IdRes.statusView);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must attach the root to the
        // window or to a parent.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    /** The app bar, holding the inner bar with the toolbar. */
    public static final class AppBar {
        public final InnerAppBar innerAppBar;

        AppBar(View view) {
            this.innerAppBar = new InnerAppBar(view.findViewById(IdRes.innerAppBar));
        }
    }

    /** The inner app bar, holding the toolbar. */
    public static final class InnerAppBar {
        public final Toolbar toolbar;

        InnerAppBar(View view) {
            this.toolbar = view.findViewById(IdRes.toolbar);
        }
    }
}
