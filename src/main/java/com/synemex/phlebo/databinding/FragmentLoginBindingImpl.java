/*
 * Binds the login layout's seven views to FragmentLoginBinding's fields, without data variables.
 * The id table places each view in slots 1 to 7 of the array mapBindings fills, with slot 0 as the
 * root ConstraintLayout. The private constructor casts each slot to the type the superclass
 * expects. invalidateAll marks the binding dirty and requests a rebind, and executeBindings just
 * clears the mark, so hasPendingBindings turns false after the first pass.
 */
package com.synemex.phlebo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synemex.phlebo.IdRes;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Slots 1 to 7 follow this order, not the field order in FragmentLoginBinding.
        viewIdToIndex.put(IdRes.progressBar, 1);
        viewIdToIndex.put(IdRes.navButton, 2);
        viewIdToIndex.put(IdRes.headline, 3);
        viewIdToIndex.put(IdRes.inputLayout, 4);
        viewIdToIndex.put(IdRes.inputField, 5);
        viewIdToIndex.put(IdRes.submitButton, 6);
        viewIdToIndex.put(IdRes.message, 7);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentLoginBindingImpl(DataBindingComponent component, View root) {
        // Size 8: the root plus the seven ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdToIndex));
    }

    private FragmentLoginBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from argument order: navButton (slot 2) comes first and progressBar
        // (slot 1) fourth; casting a slot to another view type throws ClassCastException.
        super(component, root, 0,
            (ImageButton) bindings[2], (MaterialButton) bindings[6],
            (TextInputEditText) bindings[5], (ProgressBar) bindings[1],
            (TextView) bindings[3], (TextView) bindings[7],
            (TextInputLayout) bindings[4]);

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
        // Every id is accepted; nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; clearing the flag alone ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
