/*
 * Declares the base binding for a login form with close and submit buttons, a text entry with its
 * layout, a progress bar, a title and a message. The inflate methods build the concrete subclass
 * through ViewDataBinding.inflateInternal, and the protected constructor is how that subclass
 * stores the seven views into these final fields.
 */
package com.synemex.phlebo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synemex.phlebo.LayoutRes;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final MaterialButton submitButton;

    public final TextInputEditText inputField;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView messageView;

    public final TextInputLayout inputLayout;

    /**
     * The view arguments are stored in order as given; localFieldCount tells ViewDataBinding how
     * many observable fields the subclass tracks.
     */
    protected FragmentLoginBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, MaterialButton submitButton, TextInputEditText inputField, ProgressBar progressBar, TextView titleView, TextView messageView, TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);

        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.messageView = messageView;
        this.inputLayout = inputLayout;
    }

    /**
     * Uses the default component registered with DataBindingUtil.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container. The result relies on this layout mapping to a FragmentLoginBinding subclass.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.fragmentLoginLayout, null, false, component);
    }
}
