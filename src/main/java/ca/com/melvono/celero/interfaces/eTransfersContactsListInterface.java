/*
 * Non-Serializable callback reporting which list position's button was clicked.
 */
package ca.com.melvono.celero.interfaces;

public interface eTransfersContactsListInterface {
    void onClickButton(int position);
}
