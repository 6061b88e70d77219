/*
 * Empty abstract parent of both request builder classes; declares no members.
 */
package com.evtetro.sdk.intouch;

public abstract class RequestBuilderBase {

}
