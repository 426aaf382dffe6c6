/*
 * Holds shared state and setters for the make and recurring bill-payment fragments: frequency
 * list, payees, favourite, chosen product and a continue callback. A hosting fragment pushes data
 * in through the setters, and the hook methods return neutral defaults: do nothing, a null request
 * and an empty details list. PayBillsOperationInterface is the single callback through which an
 * operation hands its TransactionWorkflowObject back to the host. setRecurringFrequencyList sorts
 * the list it is given in place, ascending, before storing it.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.CollectionUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PayBillsOperationBaseFragment extends NewBaseFragment {

    protected List<GenericItem> mRecurringFrequencyList;

    protected List<PayeeObject> mPayeesList;

    /**
     * Continue callback set by the host fragment, used for both payment modes despite its name.
     */
    protected PayBillsOperationInterface mPayBillsOperationMakeInterface;

    protected FavouriteInput mFavoriteInput;

    protected CustomerProduct mChosenProduct;


    /**
     * Default does nothing.
     */
    protected void setInitialState() {

    }

    /**
     * Default returns null, so a caller must handle a missing request.
     */
    protected PayBillsRequest createPayBillsRequest() {
        return null;
    }

    protected ArrayList<Object> generateDetailsList() {
        return new ArrayList<>();
    }

    public void setChosenProduct(CustomerProduct mChosenProduct) {
        this.mChosenProduct = mChosenProduct;
    }

    public void setPayBillsOperationInterface(PayBillsOperationInterface mPayBillsOperationMakeInterface) {
        this.mPayBillsOperationMakeInterface = mPayBillsOperationMakeInterface;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    protected void setPayeesList(List<PayeeObject> mPayeesList) {
        this.mPayeesList = mPayeesList;
    }

    protected void setFavoriteInput(FavouriteInput favoriteInput) {
        mFavoriteInput = favoriteInput;
    }

    public void setRecurringFrequencyList(List<GenericItem> mRecurringFrequencyList) {
        //pre sort
        if(CollectionUtils.isNotEmpty(mRecurringFrequencyList)) {
            // Sorts the caller's list in place by each item's getValue in ascending order, so the
            // caller sees the new order too.
            Collections.sort(mRecurringFrequencyList, new Comparator<GenericItem>() {
                @Override
                public int compare(GenericItem obj1, GenericItem obj2)
                {

                    return obj1.getValue().compareTo(obj2.getValue()); //ascending
                }
            });
        }

        this.mRecurringFrequencyList = mRecurringFrequencyList;
    }

    /**
     * The host implements this to receive the workflow object when the user continues.
     */
    public interface PayBillsOperationInterface {
        void onMakeOperationContinue(TransactionWorkflowObject transactionWorkflowObject);
    }

}
