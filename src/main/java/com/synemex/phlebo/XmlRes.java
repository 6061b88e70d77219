/*
 * Holds one public static, non-final int field named xml.
 */
package com.synemex.phlebo;

public abstract class XmlRes {
    public static int xml = 2132148224;
}
