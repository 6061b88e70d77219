/*
 * Binds the form card layout by mapping its views into a six-slot array and handing them to
 * FormCardBinding, with slot 0 for the root ConstraintLayout and slots 1 to 5 taken from
 * viewIdToIndex. It declares no variables and observes no fields, so binding work is only the
 * bookkeeping of dirtyFlags: invalidateAll sets it, requestRebind schedules executeBindings, which
 * clears it, and hasPendingBindings reports it in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.synemex.phlebo.IdRes;

public class FormCardContentBinding extends FormCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots in the bindings array; for example IdRes.card goes to slot 2, which
     * the constructor casts to MaterialCardView for cardView.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(IdRes.image, 1);
        viewIdToIndex.put(IdRes.card, 2);
        viewIdToIndex.put(IdRes.cardTitle, 3);
        viewIdToIndex.put(IdRes.textEntry, 4);
        viewIdToIndex.put(IdRes.cardSubtitle, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means bindings are pending; every read and write is guarded by this object's lock.
     */
    private long dirtyFlags;

    public FormCardContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdToIndex));
    }

    private FormCardContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
            (MaterialCardView) bindings[2],
            (TextInputEditText) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (ImageView) bindings[1]);

        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
