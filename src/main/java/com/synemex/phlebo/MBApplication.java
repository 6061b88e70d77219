package com.synemex.phlebo;

public final class MBApplication extends Hilt_MBApplication {

    @Override
    public void onCreate() {
        // super.onCreate runs first so that injection is finished before this setup.
        super.onCreate();
        new q3.a_2(this).a(new r3.a_2("network")).b();
    }
}
