/*
 * Carries everything showDialog needs; zero colour or drawable ids mean keep the layout defaults.
 */
package app.dialog

import callback.ClickAction

data class DialogParams(
    val dialogIcon: Int,
    val title: String?,
    val description: String?,
    val firstBtnText: String?,
    val secondBtnText: String?,
    val firstBtnTextColor: Int,
    val secondBtnTextColor: Int,
    val firstBtnDrawable: Int,
    val secondBtnDrawable: Int,
    val onPositiveClick: ClickAction,
    val onNegativeClick: ClickAction,
    val dismissOnOutsideTouch: Boolean
)
