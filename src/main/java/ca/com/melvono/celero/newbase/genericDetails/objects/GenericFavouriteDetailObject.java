/*
 * Carries a received transaction object, a page title and two display flags as one Serializable
 * value.
 */
package ca.com.melvono.celero.newbase.genericDetails.objects;

import java.io.Serializable;

public class GenericFavouriteDetailObject implements Serializable {

    /**
     * Typed as Object, so serializing the holder only succeeds when the object stored here is
     * itself Serializable.
     */
    private Object receivedTransaction;
    private String pageTitle;
    private boolean color;
    private boolean showFloatingActionButtons;

    /**
     * This constructor turns the floating action buttons on by default.
     */
    public GenericFavouriteDetailObject(Object receivedTransaction, String pageTitle, boolean color) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.color = color;
        this.showFloatingActionButtons = true;
    }

    public GenericFavouriteDetailObject(Object receivedTransaction, String pageTitle, boolean color, boolean showFloatingActionButtons) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.color = color;
        this.showFloatingActionButtons = showFloatingActionButtons;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public Object getReceivedTransaction() {
        return receivedTransaction;
    }

    public boolean isColor() {
        return color;
    }

    public boolean isShowFloatingActionButtons() {
        return showFloatingActionButtons;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setReceivedTransaction(Object receivedTransaction) {
        this.receivedTransaction = receivedTransaction;
    }

    public void setShowFloatingActionButtons(boolean showFloatingActionButtons) {
        this.showFloatingActionButtons = showFloatingActionButtons;
    }

    @Override
    public String toString() {
        // Uses the transaction's own toString, so the output is only as readable as that object's
        // text.
        return "GenericFavouriteDetailObject{" +
            "receivedTransaction=" + receivedTransaction +
            ", pageTitle='" + pageTitle + '\'' +
            ", color=" + color +
            ", showFloatingActionButtons=" + showFloatingActionButtons +
            '}';
    }
}
