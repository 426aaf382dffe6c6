/*
 * Holds the arguments for a favourites page: a callback that receives the chosen favourite and an
 * int transaction id. Both fields can be replaced through setters after construction.
 */
package ca.com.melvono.celero.newbase.basetransactions;

public class TransactionsFavouritePageArgs {

    /**
     * The callback type is Serializable, although this holder class does not implement
     * Serializable itself.
     */
    private TransactionFavouriteDetailInterface transactionFavouriteDetailInterface;
    private int transactionId;

    public TransactionsFavouritePageArgs(TransactionFavouriteDetailInterface transactionFavouriteDetailInterface, int transactionId) {
        this.transactionFavouriteDetailInterface = transactionFavouriteDetailInterface;
        this.transactionId = transactionId;
    }

    public TransactionFavouriteDetailInterface getTransactionFavouriteDetailInterface() {
        return transactionFavouriteDetailInterface;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionFavouriteDetailInterface(TransactionFavouriteDetailInterface transactionFavouriteDetailInterface) {
        this.transactionFavouriteDetailInterface = transactionFavouriteDetailInterface;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // The text includes the callback's own toString output, which shows the callback's
        // identity rather than its state.
        return "TransactionsFavouritePageArgs{" +
                "transactionFavouriteDetailInterface=" + transactionFavouriteDetailInterface +
                ", transactionId=" + transactionId +
                '}';
    }
}
