/*
 * Models the reply listing social-banking cross contact subscriptions. The outer object carries
 * the shared response envelope and a Result key mapped to an inner result whose Items key holds a
 * list of SocialBankingCrossContacts. The list is read through getResult() and then
 * getSocialBankingCrossContactsList(), and toString nests the inner result's text for logging.
 */
package com.obledor.android.core.model.network.response.socialBanking;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseSocialBankingCrossContactSubscriptions extends ResponseObject {
    @SerializedName("Result")
    private ResponseSocialBankingCrossContactSubscriptionsResult result;

    public ResponseSocialBankingCrossContactSubscriptions(ErrorObj error, List<ApiMessages> messages, Boolean success,
                                                          MetaInfoObj metaInfo, String eventCode,
                                                          ResponseSocialBankingCrossContactSubscriptionsResult result) {
        // Passes the envelope fields up unchanged; this class adds only the result.
        super(error, messages, success, metaInfo, eventCode);
        this.result = result;
    }

    public ResponseSocialBankingCrossContactSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseSocialBankingCrossContactSubscriptionsResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class: an instance needs an enclosing
     * ResponseSocialBankingCrossContactSubscriptions, for example outer.new
     * ResponseSocialBankingCrossContactSubscriptionsResult(props, items).
     */
    public class ResponseSocialBankingCrossContactSubscriptionsResult extends ResponseResultObject {
        /**
         * The JSON key is Items while the Java name is longer; the annotation, not the field name,
         * decides the mapping.
         */
        @SerializedName("Items")
        private List<SocialBankingCrossContacts> socialBankingCrossContactsList;

        /**
         * Keeps the passed list itself rather than a copy, so later changes to that list show
         * through the getter, and a null list stays null.
         */
        public ResponseSocialBankingCrossContactSubscriptionsResult(List<ExtendedPropertie> extendedPropertieList,
                                                                    List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
            super(extendedPropertieList);
            this.socialBankingCrossContactsList = socialBankingCrossContactsList;
        }

        public List<SocialBankingCrossContacts> getSocialBankingCrossContactsList() {
            return socialBankingCrossContactsList;
        }

        public void setSocialBankingCrossContactsList(List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
            this.socialBankingCrossContactsList = socialBankingCrossContactsList;
        }

        @Override
        public String toString() {
            // Relies on the list's own toString for the text of its contents.
            return "ResponseSocialBankingCrossContactSubscriptionsResult{" +
                    "socialBankingCrossContactsList=" + socialBankingCrossContactsList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseSocialBankingCrossContactSubscriptions{" +
                "result=" + result +
                '}';
    }
}
