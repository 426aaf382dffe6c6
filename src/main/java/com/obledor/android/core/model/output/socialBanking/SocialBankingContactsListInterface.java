/*
 * Callback for the code that reads the device contacts; that code passes the list it read to
 * onGetContactsFinished.
 */
package com.obledor.android.core.model.output.socialBanking;

import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;

import java.util.List;

/**
 * Receives the phone contacts read from the device.
 */
public interface SocialBankingContactsListInterface {

    void onGetContactsFinished(List<PhoneContact> resultPhoneContacts);
}
