/*
 * Bundles a favourite, its operation detail and a flag into one Serializable object for the
 * details page; all three are set once in the constructor and only read afterwards.
 */
package ca.com.melvono.celero.utils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

import java.io.Serializable;

/**
 * A favourite and the details of the operation it repeats, passed to the details page.
 */
public class FavouriteDetailsHelper implements Serializable {
    /**
     * Serialising the helper also serialises this field and operationDetail, so their types must
     * be serializable or writing the object throws NotSerializableException.
     */
    private Favourite favourite;
    private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;
    private boolean isDashboardIcon;

    public FavouriteDetailsHelper(Favourite favourite, boolean isDashboardIcon, ResponseOperationDetail.ResponseOperationsDetailResult responseOperationsDetailResult) {
        this.favourite = favourite;
        this.isDashboardIcon = isDashboardIcon;
        this.operationDetail = responseOperationsDetailResult;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
        return operationDetail;
    }

    public boolean isDashboardIcon() {
        return isDashboardIcon;
    }
}
