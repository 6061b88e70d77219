/*
 * An abstract data binding base for the privacy policy screen that only holds the nine views a
 * concrete binding passes to the protected constructor. inflate delegates to
 * ViewDataBinding.inflateInternal with the default component, which creates the concrete subclass
 * for this layout. The result is not attached to any parent.
 */
package com.synemex.phlebo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synemex.phlebo.LayoutRes;

/**
 * Views of the privacy policy screen; inflate gives the concrete binding.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    /**
     * Typed as a plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    public final View acceptButton;

    public final LinearLayout actionsLayout;

    /**
     * A ConstraintLayout, not a ProgressBar, so code shows or hides it as a container.
     */
    public final ConstraintLayout progressBar;

    public final RecyclerView recycler;

    public final TextView linkText;

    public final TextView contentText;

    public final TextView titleText;

    public final TextView valueText;

    protected ActivityPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, View acceptButton, LinearLayout actionsLayout, ConstraintLayout progressBar, RecyclerView recycler, TextView linkText, TextView contentText, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);

        this.contentLayout = contentLayout;
        this.acceptButton = acceptButton;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.linkText = linkText;
        this.contentText = contentText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.activityPrivacyPolicyLayout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
