/*
 * Request input carrying a list of SocialBankingCrossContacts; it uses the BaseInput constructor
 * that also takes custom extra headers along with the component tag and extended properties.
 */
package com.obledor.android.core.model.input.transfers.socialBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;

import java.util.HashMap;
import java.util.List;

public class SocialBankingCrossContactSubscriptionsInput extends BaseInput {

    private static final long serialVersionUID = 4279175039486051804L;

    /**
     * Stored and returned by reference, so the caller and this input share one list; an empty or
     * null list is passed through unchecked.
     */
    private List<SocialBankingCrossContacts> socialBankingCrossContactsList;

    public SocialBankingCrossContactSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.socialBankingCrossContactsList = socialBankingCrossContactsList;
    }

    public List<SocialBankingCrossContacts> getSocialBankingCrossContactsList() {
        return socialBankingCrossContactsList;
    }
}
