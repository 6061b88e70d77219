/*
 * Wraps a layout whose root is an AppBarLayout and exposes it through getRoot. bind is the only
 * way to make one; it rejects a null view and casts the rest, so a root of any other type throws
 * ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of the header layout, included by FrameItemBinding's layout.
 */
public final class HeaderBinding implements ViewBinding {
    private final AppBarLayout rootView;

    private HeaderBinding(AppBarLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HeaderBinding((AppBarLayout) rootView);
    }
}
