/*
 * Fills PermissionsRecyclerviewRowBinding from a mapped row view that has no data variables.
 * Unlike the screen bindings, the root in slot 0 is the CardView itself, passed on as cardView.
 * The id table maps the image and four texts to slots 1 to 5, and rebinds only reset the dirty
 * flag.
 */
package com.synemex.phlebo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synemex.phlebo.IdRes;

public class PermissionsRecyclerviewRowBindingImpl extends PermissionsRecyclerviewRowBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(IdRes.cardImage, 1);
        viewIdToIndex.put(IdRes.valueText, 2);
        viewIdToIndex.put(IdRes.titleText, 3);
        viewIdToIndex.put(IdRes.subtitleText, 4);
        viewIdToIndex.put(IdRes.detailText, 5);
    }

    private long dirtyFlags;

    public PermissionsRecyclerviewRowBindingImpl(final DataBindingComponent component, final View root) {
        // Size 6: the card root plus the five ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdToIndex));
    }

    private PermissionsRecyclerviewRowBindingImpl(final DataBindingComponent component, final View root, final Object[] bindings) {
        // valueText sits in slot 2 but is passed last, as valueView.
        super(component, root, 0, (AppCompatImageView) bindings[1], (CardView) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
        // Set after super returns, so the pending state starts with every bit on until
        // invalidateAll below sets it to 1.
        this.dirtyFlags = -1L;
        // The root is the card, so its tag is the one cleared before setRootTag.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
