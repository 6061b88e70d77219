/*
 * A data binding for the error screen, with six views and no variables. mapBindings walks the
 * inflated tree and puts each view whose id is in viewIdToIndex into that slot of a seven-slot
 * array, with slot 0 holding the root. The constructor casts those slots into the public fields.
 * invalidateAll sets dirtyFlags and schedules a rebind, and executeBindings clears the flag.
 * Nothing is bound, so a rebind only resets the flag.
 */
package com.synemex.phlebo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synemex.phlebo.IdRes;

/**
 * Binding of the error screen: one page and one animation per kind of error.
 */
public class ActivityErrorHandlingBinding extends ViewDataBinding {
    /**
     * Maps view ids to array slots 1 to 6; slot 0 is kept for the root.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(IdRes.code500Layout, 1);
        viewIdToIndex.put(IdRes.code500Animation, 2);
        viewIdToIndex.put(IdRes.noInternetLayout, 3);
        viewIdToIndex.put(IdRes.noInternetAnimation, 4);
        viewIdToIndex.put(IdRes.otherProblemLayout, 5);
        viewIdToIndex.put(IdRes.otherProblemAnimation, 6);
    }

    public final LinearLayout code500Layout;

    public final LottieAnimationView code500Animation;

    public final LinearLayout noInternetLayout;

    public final LottieAnimationView noInternetAnimation;

    public final LinearLayout otherProblemLayout;

    public final LottieAnimationView otherProblemAnimation;

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ActivityErrorHandlingBinding(DataBindingComponent component, View root) {
        // 7 is the slot count: the root plus six mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdToIndex));
    }

    private ActivityErrorHandlingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.code500Layout = (LinearLayout) bindings[1];
        this.code500Animation = (LottieAnimationView) bindings[2];
        this.noInternetLayout = (LinearLayout) bindings[3];
        this.noInternetAnimation = (LottieAnimationView) bindings[4];
        this.otherProblemLayout = (LinearLayout) bindings[5];
        this.otherProblemAnimation = (LottieAnimationView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There is a single dirty bit because there are no variables; 1 means a rebind is
            // needed.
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
        return true;
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
