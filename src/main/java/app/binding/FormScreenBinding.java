package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.synemex.phlebo.IdRes;
import com.synemex.phlebo.LayoutRes;

/**
 * View binding for a form screen with fifteen required children under a ConstraintLayout root.
 * Creation fails if any one is missing.
 */
public final class FormScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton backButton;

    public final Button secondaryButton;

    public final MaterialButton primaryButton;

    public final EditText emailField;

    public final EditText passwordField;

    public final EditText nameField;

    public final EditText phoneField;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    public final TextView firstDetailView;

    public final TextView secondDetailView;

    public final TextView thirdDetailView;

    public final TextView fourthDetailView;

    public final LinearLayout footerLayout;

    /**
     * Private. Instances come only from bind, after every view has been found.
     */
    private FormScreenBinding(ConstraintLayout rootView, ImageButton backButton, Button secondaryButton, MaterialButton primaryButton, EditText emailField, EditText passwordField, EditText nameField, EditText phoneField, TextView titleView, TextView subtitleView, ProgressBar progressBar, TextView firstDetailView, TextView secondDetailView, TextView thirdDetailView, TextView fourthDetailView, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.firstDetailView = firstDetailView;
        this.secondDetailView = secondDetailView;
        this.thirdDetailView = thirdDetailView;
        this.fourthDetailView = fourthDetailView;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is inflated without layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, and adds the root manually when attachToParent is
        // set. A null parent then throws.
        View root = inflater.inflate(LayoutRes.formScreenLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and stops at the first missing one. The order also
     * decides which id the exception reports when several are missing.
     */
    public static FormScreenBinding bind(View rootView) {
        // navButton is exposed as backButton.
        int id = IdRes.navButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = IdRes.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = IdRes.primaryButton;
                MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = IdRes.emailField;
                    EditText emailField = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (emailField != null) {
                        id = IdRes.passwordField;
                        EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (passwordField != null) {
                            id = IdRes.nameField;
                            EditText nameField = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (nameField != null) {
                                id = IdRes.phoneField;
                                EditText phoneField = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (phoneField != null) {
                                    id = IdRes.formTitle;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleView != null) {
                                        id = IdRes.formSubtitle;
                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleView != null) {
                                            // Any of these lookups throws ClassCastException, not
                                            // NullPointerException, if the view has a different
                                            // type.
                                            id = IdRes.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                // textEntry, headline, label and caption are exposed
                                                // as the first to fourth detail views, in that
                                                // order.
                                                id = IdRes.textEntry;
                                                TextView firstDetailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstDetailView != null) {
                                                    id = IdRes.headline;
                                                    TextView secondDetailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondDetailView != null) {
                                                        id = IdRes.label;
                                                        TextView thirdDetailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdDetailView != null) {
                                                            id = IdRes.caption;
                                                            TextView fourthDetailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthDetailView != null) {
                                                                // The footer is the last lookup, so it is reported
                                                                // only when all the views before it exist.
                                                                id = IdRes.footer;
                                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLayout != null) {
                                                                    // If the root is not a ConstraintLayout, this cast
                                                                    // throws even after every child is found.
                                                                    return new FormScreenBinding((ConstraintLayout) rootView, backButton, secondaryButton, primaryButton, emailField, passwordField, nameField, phoneField, titleView, subtitleView, progressBar, firstDetailView, secondDetailView, thirdDetailView, fourthDetailView, footerLayout);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup, so the message gives that view's resource name.
        // getResourceName throws if the id is not a valid resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
