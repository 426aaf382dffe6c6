/*
 * Serializable callbacks to delete a chat item identified by a string and to refresh lists.
 */
package ca.com.melvono.celero.interfaces.messages;

import java.io.Serializable;

public interface MessagesTabInterface extends Serializable {
    void onDeleteButton(String deleteItemChat);

    void refreshLists();
}
