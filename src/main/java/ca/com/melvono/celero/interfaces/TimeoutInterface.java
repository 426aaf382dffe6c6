/*
 * Serializable callback notified of a timeout, receiving a NewBaseActivity instance as its
 * argument.
 */
package ca.com.melvono.celero.interfaces;

import ca.com.melvono.celero.newbase.NewBaseActivity;

import java.io.Serializable;

public interface TimeoutInterface extends Serializable {
    void onTimeOut(NewBaseActivity newBaseActivity);
}
