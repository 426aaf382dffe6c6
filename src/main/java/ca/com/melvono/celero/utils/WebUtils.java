/*
 * Reads values from a deep link's query by splitting it on "&" into parameters and each parameter
 * on "=" into a name and a value. It also holds encoding, MIME type and tag constants.
 */
package ca.com.melvono.celero.utils;

import ca.com.melvono.celero.pvt.etransfers.ETransferDL;

import textutils.StringUtils2;

public class WebUtils {

    public static final String ENCONDING = "UTF-8";

    public static final String MIME_TYPE = "text/html; charset=utf-8";

    public static final String FULFILL_TAG = "Fulfill";
    public static final String RECEIVE_TAG = "Receive";
    public static final String RECREDIT_TAG = "Recredit";

    private static final String SPECIAL_CHAR_TO_DIVIDE = "&";
    private static final String SPECIAL_CHAR_TO_VALUE = "=";


    /**
     * Returns the value of the first parameter whatever its name. For example, a=Fulfill&b=42
     * gives Fulfill. A first parameter without "=" throws.
     */
    public static String getTypeDeepLinkin(ETransferDL eTransferDL) {
        String[] params = eTransferDL.getQuery().split(SPECIAL_CHAR_TO_DIVIDE);
        return StringUtils2.isNotEmpty(params[0]) ? params[0].split(SPECIAL_CHAR_TO_VALUE)[1] : "";
    }

    /**
     * Returns the value of the second parameter. For the query above it gives 42. A query with no
     * "&" throws ArrayIndexOutOfBoundsException.
     */
    public static String getPaymentIdDeepLinkin(ETransferDL eTransferDL) {
        String[] params = eTransferDL.getQuery().split(SPECIAL_CHAR_TO_DIVIDE);
        return StringUtils2.isNotEmpty(params[1]) ? params[1].split(SPECIAL_CHAR_TO_VALUE)[1] : "";
    }
}
