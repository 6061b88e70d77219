/*
 * Wraps an inflated intro view that maps no child views; the binding methods return fixed values
 * or do nothing.
 */
package com.synemex.phlebo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the intro screen's layout, which has no bound views.
 */
public class FragmentIntroBinding extends ViewDataBinding {
    /**
     * Only the root is mapped (array size 1, no id table); its tag is cleared and setRootTag then
     * ties this binding to it.
     */
    public FragmentIntroBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ((View) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
    }

    public boolean hasPendingBindings() {
        // No variables exist, so nothing is ever pending.
        return false;
    }

    public void invalidateAll() {
    }

    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }
}
