/*
 * Serializable callback with a single no-argument cancel action for password recovery.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface PasswordRecoveryCancelInterface extends Serializable {


    void actionCancel();
}
