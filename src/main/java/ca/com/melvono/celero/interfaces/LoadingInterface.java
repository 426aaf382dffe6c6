/*
 * Serializable pair of callbacks to show and to hide a loading indicator.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface LoadingInterface extends Serializable {
    void onShowLoading();

    void onHideLoading();
}
