/*
 * Holds HTTP header names as constants, so code that fills the headers map passed to the models
 * can refer to a field instead of repeating the string.
 */
package com.obledor.android.addons.crapayments.customNetwork;

public class HeadersConstants {
    public static final String HEADER_APP_VERSION = "ITSAPP-VER";
    /**
     * The only standard HTTP header name here; the others are custom names.
     */
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String HEADER_DEVICE_TYPE = "ITSAPP-DEVICE";
    public static final String HEADER_API_LEVEL = "ITSAPP-SO";
    public static final String HEADER_APP_ACCESSCODETYPE = "OBLEDOR-ACCESSCODETYPE";
    public static final String HEADER_APP_TOKEN = "ITSAPP-TOKEN";
    public static final String HEADER_APP_DEVICE_ID = "ITSAPP-DEVICEID";
    public static final String HEADER_APP_USER = "ITSAPP-USER";
    public static final String HEADER_APP_SF = "ITSAPP-SF";
    public static final String HEADER_APP_SFDATE = "ITSAPP-SFDATE";
    public static final String HEADER_APP_CART = "ITSAPP-CART";
    public static final String HEADER_APP_CARTID = "ITSAPP-CARTID";
    /**
     * Unlike every other constant here, this holds a header value rather than a header name.
     */
    public static final String HEADER_APP_CART_DEFAULT_VALUE = "2";
    public static final String HEADER_APP_FAVID = "ITSAPP-FAVID";
    public static final String HEADER_APP_OPERID = "ITSAPP-OPERID";
    public static final String HEADER_LANGUAGE = "ITSAPP-LANG";
    public static final String HEADER_HMAC = "ITSAPP-HMAC";
}
