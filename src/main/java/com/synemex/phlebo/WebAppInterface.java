/*
 * Declares the methods a WebView page may call through JavascriptInterface: opening maps, passing
 * back location and barcode results, starting tracking and the scanner, reading the current
 * location, and logging out.
 */
package com.synemex.phlebo;

import android.webkit.JavascriptInterface;

import com.evtetro.sdk.intouch.trips.vo.triprequest.LatLng;

public interface WebAppInterface {

    @JavascriptInterface
    public void openGmaps(String latLng, String placeName);

    @JavascriptInterface
    public void returnLocationResult(String latitude, String longitude);

    @JavascriptInterface
    public void returnBarcodeResult(String barcodeResult);

    @JavascriptInterface
    public void startLocationTracking();


    @JavascriptInterface
    public LatLng getLocation();

    @JavascriptInterface
    public void logout();

    @JavascriptInterface
    public void startBarcodeScanner();



}
