/*
 * Builds and shows one two-button dialog at a time from a DialogParams, and dismisses it again.
 * showDialog builds a dialog only for a WebViewActivity or MainActivity that is not finishing. It
 * first dismisses any dialog still held in the shared currentDialog, then fills in the icon,
 * title, optional description, button texts and optional colours and backgrounds. Each button runs
 * its DialogParams callback and then calls dismissDialog with the same activity. The work runs
 * inside try blocks, so exceptions are printed and never reach the caller.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.synemex.phlebo.IdRes
import com.synemex.phlebo.LayoutRes
import com.synemex.phlebo.MainActivity
import com.synemex.phlebo.ui.WebViewActivity
import reporting.ErrorTracker

/*
 *  DialogHelper shows a two-button dialog described by DialogParams
 */
 abstract class DialogHelper{
    companion object {
         /**
          * Holds the most recently built dialog for every caller of the companion. A new
          * showDialog call replaces it after dismissing the old one, so at most one dialog made
          * here is showing at once.
          */
         private var currentDialog: Dialog? = null

        /**
         * Dismisses only when a dialog exists, is still showing and the activity is not finishing;
         * otherwise it does nothing. The field keeps its reference after dismissal, so a second
         * call finds isShowing false and returns.
         */
        fun dismissDialog(activity: Activity) {
            try {
                if (currentDialog != null && !activity.isFinishing && currentDialog!!.isShowing) currentDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorTracker.toString()
            }
        }

        /**
         * Contexts other than the two activity types fall through both checks, so nothing is shown
         * and the previous dialog is left as it was.
         */
        fun showDialog(context: Context, params: DialogParams) {
            try{
                // The finishing check keeps a dialog from being attached to an activity that is
                // closing.
                if (context is WebViewActivity && !context.isFinishing) {
                    dismissDialog(context)
                    currentDialog = Dialog(context)
                    currentDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    currentDialog?.setContentView(LayoutRes.dialog_two_button)
                    // The window background is cleared so only the layout's own background shows,
                    // and the width fills the screen while the height wraps the content.
                    currentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    currentDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    // dismissOnOutsideTouch controls both the back key and taps outside the dialog.
                    currentDialog?.setCancelable(params.dismissOnOutsideTouch)
                    currentDialog?.setCanceledOnTouchOutside(params.dismissOnOutsideTouch)

                    currentDialog?.findViewById<AppCompatImageView>(IdRes.iv_dialog_icon)?.setImageResource(params.dialogIcon)
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_dialog_title)?.text = params.title
                    // TextUtils.isEmpty is true for both null and "", so the description view is
                    // made visible only for real text; otherwise it keeps whatever visibility the
                    // layout gives it.
                    if (!TextUtils.isEmpty(params.description)) {
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_dialog_description)?.visibility = View.VISIBLE
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_dialog_description)?.text = params.description
                    }
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)?.text = params.firstBtnText
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)?.text = params.secondBtnText

                    // Zero in any colour or drawable field means keep the layout's default. For
                    // example, firstBtnTextColor 0 with secondBtnDrawable set restyles only the
                    // second button's background.
                    if (params.firstBtnTextColor != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)?.setTextColor(ContextCompat.getColor(
                            context,
                            params.firstBtnTextColor
                        ))

                    if (params.firstBtnDrawable != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)
                            ?.setBackground(ContextCompat.getDrawable(context, params.firstBtnDrawable))

                    if (params.secondBtnTextColor != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)
                            ?.setTextColor(ContextCompat.getColor(context, params.secondBtnTextColor))

                    if (params.secondBtnDrawable != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)
                            ?.setBackground(ContextCompat.getDrawable(context, params.secondBtnDrawable))

                    //Button click listeners

                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)?.setOnClickListener { onFirstButtonTap(params, context) }
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)?.setOnClickListener { onSecondButtonTap(params, context) }
                    // show comes last, after content and click listeners are all in place.
                    currentDialog?.show()
                }
                // Same steps as the branch above, but the buttons are wired to onFirstButtonClick
                // and onSecondButtonClick instead of the Tap handlers.
                if (context is MainActivity && !context.isFinishing) {
                    dismissDialog(context)
                    currentDialog = Dialog(context)
                    currentDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    currentDialog?.setContentView(LayoutRes.dialog_two_button)
                    currentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    currentDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    currentDialog?.setCancelable(params.dismissOnOutsideTouch)
                    currentDialog?.setCanceledOnTouchOutside(params.dismissOnOutsideTouch)

                    currentDialog?.findViewById<AppCompatImageView>(IdRes.iv_dialog_icon)?.setImageResource(params.dialogIcon)
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_dialog_title)?.text = params.title
                    if (!TextUtils.isEmpty(params.description)) {
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_dialog_description)?.visibility = View.VISIBLE
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_dialog_description)?.text = params.description
                    }
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)?.text = params.firstBtnText
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)?.text = params.secondBtnText

                    if (params.firstBtnTextColor != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)?.setTextColor(ContextCompat.getColor(
                            context,
                            params.firstBtnTextColor
                        ))

                    if (params.firstBtnDrawable != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)
                            ?.setBackground(ContextCompat.getDrawable(context, params.firstBtnDrawable))

                    if (params.secondBtnTextColor != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)
                            ?.setTextColor(ContextCompat.getColor(context, params.secondBtnTextColor))

                    if (params.secondBtnDrawable != 0)
                        currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)
                            ?.setBackground(ContextCompat.getDrawable(context, params.secondBtnDrawable))

                    //Button click listeners

                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_first_btn)?.setOnClickListener { onFirstButtonClick(params, context) }
                    currentDialog?.findViewById<AppCompatTextView>(IdRes.tv_second_btn)?.setOnClickListener { onSecondButtonClick(params, context) }
                    currentDialog?.show()
                }
            }catch (e: Exception) {
                // Any failure while building or showing is caught here, printed and passed over,
                // so showDialog returns normally.
                e.printStackTrace()
                ErrorTracker.toString()
            }
        }

        /**
         * The callback runs before dismissal, so it executes while the dialog is still on screen.
         * The cast holds because listeners are set only in branches where the context is one of
         * the two activity types.
         */
        private fun onFirstButtonClick(params: DialogParams, context: Context) {
            params.onPositiveClick.invoke()
            dismissDialog(context as Activity)
        }

        private fun onSecondButtonClick(params: DialogParams, context: Context) {
            params.onNegativeClick.invoke()
            dismissDialog(context as Activity)
        }

        /**
         * Used by the WebViewActivity branch; it does the same as onFirstButtonClick.
         */
        private fun onFirstButtonTap(params: DialogParams, context: Context) {
            params.onPositiveClick.invoke()
            dismissDialog(context as Activity)
        }

        private fun onSecondButtonTap(params: DialogParams, context: Context) {
            params.onNegativeClick.invoke()
            dismissDialog(context as Activity)
        }

        }
}
