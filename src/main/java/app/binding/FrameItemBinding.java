/*
 * Binds a coordinator layout that contains a header, a frame and a progress bar, resolving each by
 * ID under the given root. bind looks them up in order and stops at the first missing one, so only
 * one missing view is reported, and the header view is wrapped in its own HeaderBinding before the
 * others are checked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synemex.phlebo.IdRes;

public final class FrameItemBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final HeaderBinding headerBinding;

    public final FrameLayout frameLayout;

    public final ProgressBar progressBar;

    private FrameItemBinding(CoordinatorLayout rootView, HeaderBinding headerBinding, FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FrameItemBinding bind(View rootView) {
        // id is set before each lookup, so when one fails the exception names the view that was
        // missing; if the frame layout is absent, for example, it names IdRes.frameLayout.
        int id = IdRes.header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
            id = IdRes.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = IdRes.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    return new FrameItemBinding((CoordinatorLayout) rootView, headerBinding, frameLayout, progressBar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
