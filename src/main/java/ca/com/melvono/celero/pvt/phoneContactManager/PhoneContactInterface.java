/*
 * Callbacks for a non-empty contact list or for an empty or failed load.
 */
package ca.com.melvono.celero.pvt.phoneContactManager;

import java.util.ArrayList;

public interface PhoneContactInterface {
    void onContactsLoaded(ArrayList<PhoneContactObject> list);

    void onContactsLoadFailed();
}
