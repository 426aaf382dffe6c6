/*
 * Serializable callback that hands a card id string to its listener.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface CardInterface extends Serializable {
    void onGetCardId(String cardId);
}
