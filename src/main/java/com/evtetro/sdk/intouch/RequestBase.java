/*
 * Empty abstract parent of CreateDeviceRequest and UpdateDeviceRequest; declares no members.
 */
package com.evtetro.sdk.intouch;

public abstract class RequestBase {

}
