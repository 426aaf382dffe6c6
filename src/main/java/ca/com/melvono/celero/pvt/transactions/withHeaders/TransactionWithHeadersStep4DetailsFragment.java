/*
 * Shows the final-step transaction details with the header-grouped adapter. A factory method
 * passes the workflow object and transaction tag in as fragment arguments.
 */
package ca.com.melvono.celero.pvt.transactions.withHeaders;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.transactionsEngine.GenericTransactionStep4DetailsFragment;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;

@Deprecated
public class TransactionWithHeadersStep4DetailsFragment extends GenericTransactionStep4DetailsFragment {


    /**
     * The values go into the arguments Bundle, which Android restores when it recreates the
     * fragment. The workflow object must therefore be Serializable, and it is stored under the key
     * genericOperationBundleObject.
     */
    public static TransactionWithHeadersStep4DetailsFragment newInstance(String transactionTag, TransactionWorkflowObject transactionWorkflowObject) {

        TransactionWithHeadersStep4DetailsFragment fragment = new TransactionWithHeadersStep4DetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        bundle.putString("transactionTag",transactionTag);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void formatDetailsList() {

        // Assigns the inherited detailsKeyValueLv field instead of a local, so other members of
        // the class see the same view.
        detailsKeyValueLv = rootView.findViewById(R.id.details_key_value_lv);
        if (getActivity() != null) {
            detailsKeyValueLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Elements of the details list are cast to ObjectDetailValuesWithHeader during binding.
        TransactionWithHeadersKeyValueAdapter adapter = new TransactionWithHeadersKeyValueAdapter(transactionWorkflowObject.getDetailsList());
        detailsKeyValueLv.setAdapter(adapter);
    }
}
