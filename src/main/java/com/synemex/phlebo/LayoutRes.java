/*
 * Holds public static, non-final int layout ids: the first fourteen are fixed literals and the
 * last four copy R.layout values. DataBinderMapperImpl copies several of them into its tables at
 * class load, so reassigning one afterwards leaves those tables on the old value.
 */
package com.synemex.phlebo;

public abstract class LayoutRes {
    public static int activityErrorHandlingLayout = 2131492892;
    public static int layoutB = 2131492893;
    public static int layoutC = 2131492895;
    /**
     * MainActivity passes this to setContentView.
     */
    public static int mainActivityLayout = 2131492896;
    public static int layoutE = 2131492897;
    public static int activityPrivacyPolicyLayout = 2131492898;
    public static int layoutG = 2131492899;
    public static int layoutH = 2131492900;
    public static int activityWebViewLayout = 2131492901;
    public static int dialogLocationPermissionLayout = 2131492921;
    public static int fragmentIntroLayout = 2131492922;
    public static int fragmentLoginLayout = 2131492923;
    public static int layoutM = 2131492924;
    public static int permissionsRecyclerviewRowLayout = 2131492986;
    public static int dialog_two_button = R.layout.dialog_two_button;
    public static int fragmentSubmitOtpLayout = R.layout.fragment_submit_otp;
    public static int activitySplashLayout = R.layout.activity_splash;
    public static int formCardLayout = R.layout.form_card;
}
