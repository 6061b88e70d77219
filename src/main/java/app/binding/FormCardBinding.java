/*
 * Declares the base binding for a form card layout, holding five final references to its card,
 * text entry, title, subtitle and icon views. Subclasses fill these through the protected
 * constructor, and the static inflate methods create the concrete binding for the layout through
 * the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.synemex.phlebo.LayoutRes;

public abstract class FormCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextInputEditText inputField;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged, and the five view arguments are
     * stored exactly as given.
     */
    protected FormCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, TextInputEditText inputField, TextView titleView, TextView subtitleView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.inputField = inputField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    /**
     * Uses the component registered as the default with DataBindingUtil.
     */
    public static FormCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FormCardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach. The caller adds the root to a container. The
        // result relies on this layout mapping to a FormCardBinding subclass.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.formCardLayout, null, false, component);
    }
}
