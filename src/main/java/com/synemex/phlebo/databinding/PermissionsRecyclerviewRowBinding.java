/*
 * Base for the permission row binding. It holds the row's card, image and four text views as final
 * fields, which a subclass's constructor supplies after mapping the inflated row.
 */
package com.synemex.phlebo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionsRecyclerviewRowBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final CardView cardView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView detailView;

    public final AppCompatTextView valueView;

    /**
     * Views are stored exactly as passed, with no null checks; localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected PermissionsRecyclerviewRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, CardView cardView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, AppCompatTextView valueView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = valueView;
    }
}
