/*
 * Binds the splash layout, a ConstraintLayout holding a progress bar and an image. inflate creates
 * the layout from its resource and passes the root to bind, which finds both children by ID and
 * throws a NullPointerException naming the first one missing.
 */
package com.synemex.phlebo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.LayoutRes;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final ImageView imageView;

    private ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar, ImageView imageView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params, and
        // attaching is done by hand below. With attachToParent true and a null parent, addView
        // throws a NullPointerException.
        View root = inflater.inflate(LayoutRes.activitySplashLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id = IdRes.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = IdRes.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The root cast comes last, so a root of another type fails with
                // ClassCastException only after both children are found.
                return new ActivitySplashBinding((ConstraintLayout) rootView, progressBar, imageView);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
