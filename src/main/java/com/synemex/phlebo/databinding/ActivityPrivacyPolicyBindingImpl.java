/*
 * Binds the privacy-policy screen's layout to the typed view fields of
 * ActivityPrivacyPolicyBinding. The layout has no data variables or expressions. A static table
 * gives each view id its slot in the array that mapBindings fills, and the private constructor
 * casts those slots into the superclass fields, keeping slot 0 as the root. dirtyFlags records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * only clears it.
 */
package com.synemex.phlebo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synemex.phlebo.IdRes;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are slots 1 to 9; slot 0 is read as the root layout.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(IdRes.progressBar, 1);
        viewIdToIndex.put(IdRes.contentLayout, 2);
        viewIdToIndex.put(IdRes.valueText, 3);
        viewIdToIndex.put(IdRes.titleText, 4);
        viewIdToIndex.put(IdRes.recycler, 5);
        viewIdToIndex.put(IdRes.acceptButton, 6);
        viewIdToIndex.put(IdRes.contentText, 7);
        viewIdToIndex.put(IdRes.actionsLayout, 8);
        viewIdToIndex.put(IdRes.linkText, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityPrivacyPolicyBindingImpl(DataBindingComponent component, View root) {
        // The size 10 covers the root slot plus the nine mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewIdToIndex));
    }

    private ActivityPrivacyPolicyBindingImpl(DataBindingComponent component,  View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so each slot index
        // must match the view its cast names.
        super(component, root, 0,
            (ConstraintLayout) bindings[2], (View) bindings[6],
            (LinearLayout) bindings[8], (ConstraintLayout) bindings[1],
            (RecyclerView) bindings[5], (TextView) bindings[9],
            (TextView) bindings[7], (TextView) bindings[4],
            (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id is accepted and ignored, since there are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
