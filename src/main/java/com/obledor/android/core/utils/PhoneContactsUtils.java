/*
 * Reads and writes the device address book through the application context's ContentResolver,
 * which both the static insert and the instance read get from CoreApplicationClass. The insert
 * builds three operations and applies them as one batch, so the name row and the number row attach
 * to the raw contact created first. The read runs on its own worker thread and hands its result to
 * the main looper. Neither path throws: a failed insert ends in onError, and a read that fails
 * partway returns the rows it collected before the failure.
 */
package com.obledor.android.core.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsListInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers of the device's address book (needs READ_CONTACTS) and writes contacts
 * to it (needs WRITE_CONTACTS).
 */
public class PhoneContactsUtils {

    /**
     * Serves as the log tag and also as the name of the worker thread that execute starts.
     */
    private static final String TAG = "PhoneContactsUtils";

    /**
     * addContactToDevice calls exactly one of these, on the thread that called it, before it
     * returns.
     */
    public interface AddNewContactListener {
        void onError();

        void onSuccess();
    }

    /**
     * Adds a contact with the name and a mobile number, then tells the listener.
     */
    public static void addContactToDevice(AddNewContactListener listener, PhoneContact contact) {
        // The order of this list matters: the two data rows below refer back to index 0, so the
        // raw contact insert must stay first.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Null account type and name leave the new raw contact without a sync account, so it is
        // stored only on the device.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // withValueBackReference fills RAW_CONTACT_ID with the id returned by operation 0 when the
        // batch runs, because that id does not exist yet while the list is built.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                .build());
        // The number is always stored as TYPE_MOBILE, whatever kind of number the PhoneContact
        // holds.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getNumber())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            // applyBatch is synchronous, so the provider work and the listener call both happen on
            // the caller's thread.
            ContentResolver resolver = CoreApplicationClass.getInstance().getContext().getContentResolver();
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
            listener.onSuccess();
        } catch (Exception e) {
            // Catching Exception also covers the SecurityException raised when WRITE_CONTACTS is
            // not granted, so that case reaches onError as well.
            LogUtils.e(TAG, "Error adding contact", e);
            listener.onError();
        }
    }

    /**
     * Reads every phone number of the address book (one contact per number, with the contact's id,
     * name and thumbnail) off the main thread, then hands the list to the listener on the main
     * thread; an unreadable address book gives an empty list.
     */
    public void execute(final SocialBankingContactsListInterface listener) {
        // Each call starts a new thread, and nothing can cancel it; the listener is called even if
        // its owner has gone away in the meantime.
        new Thread(() -> {
            final List<PhoneContact> phoneContacts = readPhoneContacts();
            // Posting to a Handler on the main looper makes onGetContactsFinished run on the UI
            // thread; the worker thread does not touch the list after this point.
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetContactsFinished(phoneContacts));
        }, TAG).start();
    }

    private static List<PhoneContact> readPhoneContacts() {
        List<PhoneContact> phoneContacts = new ArrayList<>();
        // The column order here fixes the indexes 0 to 3 that the loop below reads, so reordering
        // this array would put values into the wrong constructor arguments.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        };
        // Rows come back sorted by display name, ascending. Try-with-resources closes the cursor
        // even when reading fails partway.
        try (Cursor cursor = CoreApplicationClass.getInstance().getContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // A null cursor skips the loop, so the method returns the empty list.
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows with a blank number are skipped. A contact with two numbers gives two
                // entries with the same contact id; for example, a contact with both a mobile and
                // a work number appears twice.
                if (number == null || number.trim().isEmpty()) {
                    continue;
                }
                // The arguments are, in order, the contact id, the number, the display name and
                // the thumbnail URI, which can be null when the contact has no photo.
                phoneContacts.add(new PhoneContact(cursor.getString(0), number, cursor.getString(2), cursor.getString(3)));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "Error reading contacts", e);
        }
        return phoneContacts;
    }
}
