/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.evtetro.sdk.intouch.exception;

public class ServicesException extends RuntimeException {

  public ServicesException(String s) {
    super(s);
  }
}
