/*
 * Serializable callback passing one boolean flag about a personal account change.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface PersonalAccountInterface extends Serializable {
    void hasChangedPersonalAccount(boolean b);
}
