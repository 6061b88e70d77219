package com.synemex.phlebo;

/**
 * Resource ids; they are not final, so they are read at run time rather than inlined.
 */
public abstract class RawRes {
    public static int rawA = 2131165311;
    public static int rawB = 2131165314;
    public static int rawC = 2131165355;
    public static int rawD = 2131165360;
    public static int rawE = 2131165378;
    public static int rawF = 2131165379;
    public static int rawG = 2131165388;
    public static int rawH = 2131165389;
    public static int rawI = 2131165390;
    public static int rawJ = 2131165394;
    public static int rawK = 2131165474;
    public static int rawL = 2131165475;
}
