/*
 * Binds the OTP submission screen, a ConstraintLayout with back, resend and verify buttons, four
 * EditText fields named for digits one to four, a title and subtitle, a progress bar, four more
 * text views and a footer. inflate creates the layout and hands its root to bind, which resolves
 * fifteen children by ID in a fixed order and builds the binding only when every one is present.
 * The first missing view ends the search and is reported by name in a NullPointerException, so a
 * layout change that drops or renames an ID shows up at bind time rather than as a null field
 * later.
 */
package com.synemex.phlebo.databinding;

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

public final class FragmentSubmitOtpBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton ivBack;

    /**
     * Found by IdRes.secondaryButton; btnVerifyOtp below is found by IdRes.primaryButton and must
     * be a MaterialButton, or the cast in bind fails.
     */
    public final Button btnResendOtp;

    public final MaterialButton btnVerifyOtp;

    /**
     * The four digit fields are found by et_digit_one to et_digit_four, each as a plain EditText;
     * they are looked up one after another, so the first absent one stops the bind.
     */
    public final EditText edDigit1;

    public final EditText edDigit2;

    public final EditText edDigit3;

    public final EditText edDigit4;

    /**
     * Found by IdRes.formTitle, and subtitleView by IdRes.formSubtitle.
     */
    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Found by IdRes.progressBar, not IdRes.progress as in the splash binding.
     */
    public final ProgressBar progressBar;

    public final TextView tvMobileNumber;

    public final TextView tvChangeNumber;

    public final TextView tvTimer;

    public final TextView fourthDetailView;

    public final LinearLayout footerLayout;

    /**
     * Private and called only from bind, after every lookup has returned non-null, so none of
     * these fields is null when the binding comes from bind.
     */
    private FragmentSubmitOtpBinding(ConstraintLayout rootView, ImageButton ivBack, Button btnResendOtp, MaterialButton btnVerifyOtp, EditText edDigit1, EditText edDigit2, EditText edDigit3, EditText edDigit4, TextView titleView, TextView subtitleView, ProgressBar progressBar, TextView tvMobileNumber, TextView tvChangeNumber, TextView tvTimer, TextView fourthDetailView, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.btnResendOtp = btnResendOtp;
        this.btnVerifyOtp = btnVerifyOtp;
        this.edDigit1 = edDigit1;
        this.edDigit2 = edDigit2;
        this.edDigit3 = edDigit3;
        this.edDigit4 = edDigit4;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.tvMobileNumber = tvMobileNumber;
        this.tvChangeNumber = tvChangeNumber;
        this.tvTimer = tvTimer;
        this.fourthDetailView = fourthDetailView;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSubmitOtpBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSubmitOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate; the parent only supplies layout params, and
        // attaching happens through addView, which throws a NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(LayoutRes.fragmentSubmitOtpLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, so after a failure id holds the first missing ID. For
     * example, if all views through edDigit2 are found but et_digit_three is absent, id is
     * IdRes.et_digit_three, and getResourceName turns it into a name of the form
     * package:id/et_digit_three for the exception message.
     */
    public static FragmentSubmitOtpBinding bind(View rootView) {
        // navButton is exposed as ivBack.
        int id = IdRes.navButton;
        ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = IdRes.secondaryButton;
            Button btnResendOtp = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnResendOtp != null) {
                id = IdRes.primaryButton;
                // If the view is present but of another type, the cast throws ClassCastException
                // rather than the missing-view NullPointerException; the same holds for every cast
                // in this chain.
                MaterialButton btnVerifyOtp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnVerifyOtp != null) {
                    id = IdRes.et_digit_one;
                    EditText edDigit1 = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (edDigit1 != null) {
                        id = IdRes.et_digit_two;
                        EditText edDigit2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (edDigit2 != null) {
                            id = IdRes.et_digit_three;
                            EditText edDigit3 = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (edDigit3 != null) {
                                id = IdRes.et_digit_four;
                                EditText edDigit4 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (edDigit4 != null) {
                                    id = IdRes.formTitle;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleView != null) {
                                        id = IdRes.formSubtitle;
                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleView != null) {
                                            id = IdRes.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                // textEntry, headline and label are exposed as
                                                // tvMobileNumber, tvChangeNumber and tvTimer, and
                                                // caption as the fourth detail view.
                                                id = IdRes.textEntry;
                                                TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvMobileNumber != null) {
                                                    id = IdRes.headline;
                                                    TextView tvChangeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvChangeNumber != null) {
                                                        id = IdRes.label;
                                                        TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTimer != null) {
                                                            id = IdRes.caption;
                                                            TextView fourthDetailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthDetailView != null) {
                                                                id = IdRes.footer;
                                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLayout != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null; the root cast to ConstraintLayout is the
                                                                    // last check.
                                                                    return new FragmentSubmitOtpBinding((ConstraintLayout) rootView, ivBack, btnResendOtp, btnVerifyOtp, edDigit1, edDigit2, edDigit3, edDigit4, titleView, subtitleView, progressBar, tvMobileNumber, tvChangeNumber, tvTimer, fourthDetailView, footerLayout);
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
        // Reached on the first null lookup; getResourceName looks up id in the root's resources to
        // build the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
