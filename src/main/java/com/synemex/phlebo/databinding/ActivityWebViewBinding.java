/*
 * Declares the base binding for a web view screen, holding final references to a progress bar, a
 * container layout, an image and the WebView for subclasses to supply.
 */
package com.synemex.phlebo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

abstract public class ActivityWebViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final LinearLayout container;

    public final ImageView imageView;

    public final WebView webView;

    /**
     * Values are stored as given; localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityWebViewBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, LinearLayout container, ImageView imageView, WebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.container = container;
        this.imageView = imageView;
        this.webView = webView;
    }
}
