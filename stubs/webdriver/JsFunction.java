// Stand-in for the Ralderel SDK's page-side function names (vendor code, not served by any registry).
package webdriver;

/**
 * Functions of the page's window.ralderelDeviceResponse object that the driver calls.
 */
public enum JsFunction {
    DEVICE_RESPONSE("deviceResponse"),
    DEVICE_RESPONSE_EXCEPTION("deviceResponseException"),
    CALL_WITH_RESPONSE("callWithResponse"),
    EMIT_EVENT("emitEvent");

    private final String jsName;

    JsFunction(String jsName) {
        this.jsName = jsName;
    }

    public String getJsName() {
        return jsName;
    }
}
