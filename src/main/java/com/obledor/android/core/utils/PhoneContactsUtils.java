package com.obledor.android.core.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;

import java.util.ArrayList;

/**
 * Writes contacts to the device's address book (needs the WRITE_CONTACTS permission).
 */
public class PhoneContactsUtils {

    private static final String TAG = "PhoneContactsUtils";

    public interface AddNewContactListener {
        void onError();

        void onSuccess();
    }

    /**
     * Adds a contact with the name and a mobile number, then tells the listener.
     */
    public static void addContactToDevice(AddNewContactListener listener, PhoneContact contact) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getNumber())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            ContentResolver resolver = CoreApplicationClass.getInstance().getContext().getContentResolver();
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
            listener.onSuccess();
        } catch (Exception e) {
            LogUtils.e(TAG, "Error adding contact", e);
            listener.onError();
        }
    }
}
