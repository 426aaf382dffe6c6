/*
 * Holds the list of phone contacts returned by a social-banking contacts lookup, on top of the
 * error, response id, extended properties and headers kept by BaseOutput.
 */
package com.obledor.android.core.model.output.socialBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class SocialBankingContactsWithCrossContactOutput extends BaseOutput {

    private List<PhoneContact> phoneContacts;

    public SocialBankingContactsWithCrossContactOutput(ErrorObj error, String responseId, List<ExtendedPropertie> extendedPropertie, HashMap<String, List<String>> headers, List<PhoneContact> phoneContacts) {
        super(error, responseId, extendedPropertie, headers);
        this.phoneContacts = phoneContacts;
    }

    /**
     * Builds the output from contacts alone; the base error, id, properties and headers are left
     * to whatever BaseOutput's no-argument constructor sets, so use the longer constructor when
     * those must be carried.
     */
    public SocialBankingContactsWithCrossContactOutput(List<PhoneContact> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    public List<PhoneContact> getPhoneContacts() {
        return phoneContacts;
    }

    public void setPhoneContacts(List<PhoneContact> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    @Override
    public String toString() {
        return "SocialBankingContactsWithCrossContactOutput{" +
                "phoneContacts=" + phoneContacts +
                '}';
    }

}
