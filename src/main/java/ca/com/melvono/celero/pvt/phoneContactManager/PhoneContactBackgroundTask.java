/*
 * Loads device contacts on a background thread. It queries all contacts sorted by display name,
 * then runs one query per contact for e-mails and, when the contact is flagged as having a phone,
 * another for phone numbers. Only contacts with a qualifying e-mail or at least one number are
 * kept. The result is delivered on the main thread to the interface; an empty list or an exception
 * is reported as a load failure.
 */
package ca.com.melvono.celero.pvt.phoneContactManager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import ca.com.melvono.celero.utils.CollectionUtils;

import java.util.ArrayList;

import ca.com.melvono.celero.utils.CollectionUtils;

public class PhoneContactBackgroundTask extends AsyncTask<Void, Void, ArrayList<PhoneContactObject>> {

    /**
     * Used only to get the content resolver in doInBackground.
     */
    private Context context;
    private PhoneContactInterface phoneContactInterface;

    public PhoneContactBackgroundTask(Context context, PhoneContactInterface phoneContactInterface) {
        this.context = context;
        this.phoneContactInterface = phoneContactInterface;
    }

    /**
     * Binds contactId to the "key = ?" selection and returns the given column's value from every
     * matching row, in cursor order. It returns an empty list when there are no rows or the cursor
     * is null.
     */
    private ArrayList<String> getContactInfoFromQuery(ContentResolver cr, String contactId, Uri contentUri, String contactIdKey, String contactInfoKey) {
        ArrayList<String> contactInfoList = new ArrayList<>();
        Cursor cursor = cr.query(contentUri, null, contactIdKey + " = ?", new String[]{contactId}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String contactInfo = cursor.getString(cursor.getColumnIndex(contactInfoKey));
                contactInfoList.add(contactInfo);
            } while (cursor.moveToNext());
        }

        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }
        return contactInfoList;
    }

    @Override
    protected ArrayList<PhoneContactObject> doInBackground(Void... voids) {
        try {
            ArrayList<PhoneContactObject> contactList = new ArrayList<>();
            ContentResolver cr = context.getContentResolver();
            // A null projection returns all columns, and the sort order keeps the result list
            // alphabetical by display name.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, "display_name ASC");
            if (cur != null && cur.moveToFirst()) {
                do {
                    String id = cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur.getString(cur.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME));
                    // E-mails are queried for every contact, but phone numbers only when this flag
                    // is positive; otherwise phoneNumbers stays an empty list.
                    Integer phoneFlag = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

                    ArrayList<String> phoneNumbers = new ArrayList<>();
                    ArrayList<String> emails = getContactInfoFromQuery(cr, id, ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.DATA1);
                    if (phoneFlag > 0)
                        phoneNumbers = getContactInfoFromQuery(cr, id, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER);

                    // Keep contacts with a valid e-mail address (other than the name itself) or at least one phone number
                    if (((!CollectionUtils.isEmpty(emails) && android.util.Patterns.EMAIL_ADDRESS.matcher(emails.get(0)).matches() && !emails.get(0).equalsIgnoreCase(name)) || !CollectionUtils.isEmpty(phoneNumbers))) {
                        PhoneContactObject obj = new PhoneContactObject();
                        obj.setName(name);
                        obj.setEmails(emails);
                        obj.setPhoneNumbers(phoneNumbers);
                        contactList.add(obj);
                    }
                } while (cur.moveToNext());
                cur.close();
            }
            return contactList;
        } catch (Exception e) {
            // Any exception yields null, which onPostExecute treats the same as an empty list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<PhoneContactObject> contacts) {
        // A null result and an empty list both trigger onContactsLoadFailed, so a device with no
        // qualifying contacts reports failure.
        if (CollectionUtils.isNotEmpty(contacts)) {
            phoneContactInterface.onContactsLoaded(contacts);
        } else {
            phoneContactInterface.onContactsLoadFailed();
        }
    }
}
