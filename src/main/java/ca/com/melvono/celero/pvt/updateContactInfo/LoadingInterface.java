/*
 * Contract for showing and hiding a loading indicator.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

public interface LoadingInterface {
    void showLoading();

    void hideLoading();
}
