/*
 * Binds the web-view screen's layout to the four view fields of ActivityWebViewBinding, with no
 * variables to bind. mapBindings fills a 5-slot array from the id table, with the root in slot 0
 * and progressBar, image, progress and webView in slots 1 to 4. The private constructor casts
 * those slots into the superclass, and a rebind only resets the pending flag.
 */
package com.synemex.phlebo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synemex.phlebo.IdRes;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();

        viewIdToIndex.put(IdRes.progressBar, 1);

        viewIdToIndex.put(IdRes.image, 2);

        viewIdToIndex.put(IdRes.progress, 3);

        viewIdToIndex.put(IdRes.webView, 4);

    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts non-zero so bindings count as pending until the first executeBindings; the
     * constructor then sets it to 1 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityWebViewBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewIdToIndex));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent component, final View root, Object[] bindings) {
        // The superclass takes the ProgressBar from slot 3 first and the LinearLayout from slot 1
        // second.
        super(component, root, 0, (ProgressBar) bindings[3], (LinearLayout) bindings[1], (ImageView) bindings[2], (WebView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object object) {
        // Returns true for every id; no value is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
