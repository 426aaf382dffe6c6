/*
 * Serializable callback with one no-argument method signalling a deletion made from details.
 */
package ca.com.melvono.celero.interfaces.messages;

import java.io.Serializable;

public interface MessagesInterface extends Serializable {
    void deletedFromDetails();
}
