package app.webbridge

import android.webkit.WebView
import org.json.JSONObject

/**
 * Hands native results to the web app: a call of the page's callback, and a DOM event for
 * listeners.
 */
object WebBridgeScripts {
    /**
     * Calls window.<callbackId>(value) when the page defines that function.
     */
    fun buildCallbackScript(callbackId: String, value: String): String =
        "if (typeof window.$callbackId === 'function') { window.$callbackId(${JSONObject.quote(value)}); }"

    /**
     * Runs the script on the view's thread (bridge calls arrive on another one), then dispatches
     * eventName with the value as its detail.
     */
    fun executeScript(webView: WebView, script: String, value: String, eventName: String) {
        // Both scripts are queued in one posted block, callback first, so a page sees its callback
        // run before the event fires.
        webView.post {
            webView.evaluateJavascript(script, null)
            // JSONObject.quote turns the event name and value into escaped JS string literals, so
            // quotes or newlines in them cannot break the script.
            webView.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent(${JSONObject.quote(eventName)}, { detail: ${JSONObject.quote(value)} }));",
                null
            )
        }
    }
}
