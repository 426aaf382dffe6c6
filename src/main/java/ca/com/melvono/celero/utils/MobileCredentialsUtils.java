/*
 * Static helpers for login data: a business-segment check on a user profile, lookup of the party
 * id stored as extended property 1001 in either raw login JSON or a parsed property list, and
 * building the pair of extra request headers.
 */
package ca.com.melvono.celero.utils;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.UserProfile;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public class MobileCredentialsUtils {

    private static final int PARTY_ID_PROPERTY_ID = 1001;
    private static final int SEGMENT_ID_BUSINESS = 2;

    public static boolean isBusinessProfile(UserProfile userProfile) {
        // The null checks come before the comparison because getSegmentId is unboxed to compare
        // with 2.
        return userProfile != null && userProfile.getSegmentId() != null && userProfile.getSegmentId() == SEGMENT_ID_BUSINESS;
    }

    /**
     * Returns the value of the first entry with id 1001 in the JSON's "extendedProperties" array;
     * no match or any parse error gives "".
     */
    public static String getExtendedPropertyValue(String loginJsonStr) {
        try {
            JSONArray list = new JSONObject(loginJsonStr).getJSONArray("extendedProperties");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (item.getInt("ExtendedPropertyId") == PARTY_ID_PROPERTY_ID) {
                    return item.getString("ExtendedPropertyValue");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getPartyIdFromExtendedProperties(List<ExtendedProperty> extendedProperties) {
        if (CollectionUtils.isEmpty(extendedProperties)) {
            return "";
        }

        String partyId = "";

        // The loop does not stop at a match, so with several id-1001 entries the last one's value
        // is returned; no match gives "".
        for (ExtendedProperty extendedProperty : extendedProperties) {
            if (PARTY_ID_PROPERTY_ID == extendedProperty.getExtendedPropertyId()) {
                partyId = extendedProperty.getExtendedPropertyValue();
            }
        }

        return partyId;
    }

    private static final String CREDENTIAL_TYPE = "OBLEDOR-ACCESSCODETYPE";
    private static final String TOKEN_VALUE = "ITSAPP-TOKEN";
    /**
     * Puts the access code type and token under their two fixed header names in a new map.
     */
    public static HashMap<String, String> getExtraHeaders(String accessCodeType, String tokenValue) {
        HashMap<String, String> result = new HashMap<>();
        result.put(CREDENTIAL_TYPE, accessCodeType);
        result.put(TOKEN_VALUE, tokenValue);
        return result;
    }

}
