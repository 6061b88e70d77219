/*
 * Hands package code the single ApiFactoryImpl obtained through its getInstance.
 */
package com.evtetro.sdk.intouch;

abstract class FactoryHolder {

    static ApiFactoryImpl getFactory(){ return ApiFactoryImpl.getInstance();}

}
