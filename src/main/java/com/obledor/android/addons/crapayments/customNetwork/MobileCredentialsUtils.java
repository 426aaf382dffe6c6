/*
 * Builds the two extra request headers for the mobile API, the access-code type and the app token,
 * each stored under the header name held in the constants below.
 */
package com.obledor.android.addons.crapayments.customNetwork;

import java.util.HashMap;

public class MobileCredentialsUtils {
    private static final String accessCodeTypeHeader = "OBLEDOR-ACCESSCODETYPE";
    private static final String itsAppTokenHeader = "ITSAPP-TOKEN";

    public static HashMap<String, String> getExtraHeaders(String accessCodeType, String itsAppToken) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(accessCodeTypeHeader, accessCodeType);
        headers.put(itsAppTokenHeader, itsAppToken);
        return headers;
    }
}
