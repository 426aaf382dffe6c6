/*
 * Wraps a list of cross-contact entries that Gson sends as the "Items" array of a subscription
 * request. The only constructor takes both the parent's extended properties and the list, so there
 * is no way to build one without the parent call.
 */
package com.obledor.android.core.model.network.request.socialBanking;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSocialBankingCrossContactSubscriptions extends RequestObject{

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it after
     * construction or after setSocialBankingCrossContactsList are serialized as well.
     */
    @SerializedName("Items")
    private List<SocialBankingCrossContacts> socialBankingCrossContactsList;

    public RequestSocialBankingCrossContactSubscriptions(List<ExtendedPropertie> extendedProperties, List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
        super(extendedProperties);
        this.socialBankingCrossContactsList = socialBankingCrossContactsList;
    }

    public List<SocialBankingCrossContacts> getSocialBankingCrossContactsList() {
        return socialBankingCrossContactsList;
    }

    public void setSocialBankingCrossContactsList(List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
        this.socialBankingCrossContactsList = socialBankingCrossContactsList;
    }

    /**
     * Prints the list through its own toString, which in turn relies on each entry's toString.
     */
    @Override
    public String toString() {
        return "RequestSocialBankingCrossContactSubscriptions{" +
                "socialBankingCrossContactsList=" + socialBankingCrossContactsList +
                '}';
    }
}
