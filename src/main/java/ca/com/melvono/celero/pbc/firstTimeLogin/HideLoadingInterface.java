/*
 * Declares one callback and holds no state, so each host decides for itself how the hide-loading
 * result is set.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

/**
 * Implemented by the activity hosting a first-time login or on-boarding flow: it sets the result
 * that tells the login screen to hide its loading view when the flow returns.
 */
public interface HideLoadingInterface {
    void setResultToHideLoading();
}
