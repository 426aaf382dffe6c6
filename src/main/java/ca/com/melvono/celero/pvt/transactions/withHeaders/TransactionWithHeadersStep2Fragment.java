/*
 * Runs the confirmation step of a transaction whose details are grouped under headers. The details
 * list is shown through TransactionWithHeadersKeyValueAdapter. On confirm, the step asks the
 * transaction manager's authentication service whether execution is allowed and which credentials
 * it needs. If execution is allowed and no credentials are needed, the transaction runs at once
 * and the flow jumps to the last page. If credentials are requested, the flow moves to the next
 * page. If execution is refused, an error alert offers a way back to the homepage. Service
 * failures at either stage are shown as a top error message.
 */
package ca.com.melvono.celero.pvt.transactions.withHeaders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import ca.com.melvono.celero.utils.CollectionUtils;

public class TransactionWithHeadersStep2Fragment extends NewBaseTransactionStep2Fragment {



    @Override
    public void formatDetailsList(){

        // Relies on rootView already being inflated by the base class before this runs.
        RecyclerView detailsKeyValueLv = rootView.findViewById(R.id.details_key_value_lv);
        // The layout manager is set only while the fragment is attached to an activity; a
        // RecyclerView without one lays out no items.
        if(getActivity() != null){
            detailsKeyValueLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // The adapter casts each element of this list to ObjectDetailValuesWithHeader, so the
        // workflow must supply only that type here.
        TransactionWithHeadersKeyValueAdapter adapter =
                new TransactionWithHeadersKeyValueAdapter(transactionWorkflowObject.getDetailsList());

        detailsKeyValueLv.setAdapter(adapter);
    }

    @Override
    public void getConfirmButtonAction() {

        ResponseManagerResult<TransactionAuthenticationServiceOutput> responseManagerResult = new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
            @Override
            public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput output) {

                if (output.isAllowExecution()) {
                    // No requested credentials means no credential page is needed, so the
                    // transaction executes directly from this step.
                    if (CollectionUtils.isEmpty(output.getRequestedCredentials())) {
                        baseTransactionManagerFragment.executeTransactionWithoutCredentials(COMPONENT_TAG, transactionWorkflowObject, new ResponseManagerResult<BaseTransactionOutput>() {
                            @Override
                            public void onInterfaceResultSuccess(BaseTransactionOutput output) {
                                // The execution result is stored on the manager before navigating
                                // to the last page.
                                baseTransactionManagerFragment.setTransactionOutput(output);
                                baseTransactionManagerFragment.goToLastPage();
                            }

                            @Override
                            public void onInterfaceResultFailed(String errorMessage, ErrorObj genericErrorObject) {
                                showDialogTopErrorMessage(errorMessage, genericErrorObject);
                            }
                        });
                    } else {
                        // Credentials were requested, so the flow advances to the next page
                        // instead of executing here.
                        baseTransactionManagerFragment.nextPage();
                    }

                } else {
                    // Execution was refused; the single alert button takes the user to the
                    // homepage.
                    AlertButtonClickListener alertButtonClickListener = () -> goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
                    // The alert has no title, uses the generic server error text, and is of ERROR
                    // type.
                    showAlertWithOneButton(null, getResources().getString(R.string.error_generic_server_error_message),new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), alertButtonClickListener), AlertDialogFragment.AlertType.ERROR.getValue(),true);
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj genericErrorObject) {
                showDialogTopErrorMessage(errorMessage, genericErrorObject);
            }
        };

        // Starts the flow; nothing executes until this call reports back through
        // responseManagerResult.
        baseTransactionManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, responseManagerResult);
    }
}
