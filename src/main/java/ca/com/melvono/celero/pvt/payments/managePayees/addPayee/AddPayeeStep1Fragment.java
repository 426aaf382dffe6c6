/*
 * First step of adding a payee. It shows the payee's name, takes an account number and, once one
 * is entered, packs name and number into a TransactionWorkflowObject before moving to the next
 * page. The parent fragment, cast to AddPayeeManager, holds the state for the whole flow. It
 * supplies the payee object and transaction id, receives the workflow object and title, and
 * handles previous and next page navigation. onCreate must have found that parent before
 * onCreateView runs, since onCreateView reads the payee from it without a check.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;

public class AddPayeeStep1Fragment extends NewBaseFragment {

    AddPayeeManager payeeManager;
    private ConstraintLayout rootView;
    private EbkButton continueButton, cancelButton;
    private TextView payeeNameTv;
    private PayeeObject payeeObject;
    private CeleroEditText accountNumberCet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException if the parent fragment is some other type. It is null when
        // there is no parent, which the check below allows.
        payeeManager = (AddPayeeManager) getParentFragment();

        if (getActivity() != null && getActivity().getActionBar() != null)
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);

        if (payeeManager != null) {
            payeeManager.setBaseView(this);
            // Registers this fragment as the manager's current view and routes the toolbar
            // navigation icon to the manager's previous page.
            setCustomNavigationIconClickListener(view -> payeeManager.previousPage());
        }

        // Keeps this fragment instance, and so its fields, across configuration changes such as
        // rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ConstraintLayout) inflater.inflate(
                R.layout.fragment_add_payee_description, container, false);

        payeeObject = payeeManager.getPayeeObject();

        continueButton = rootView.findViewById(R.id.delete_payee_description_continue_b);
        cancelButton = rootView.findViewById(R.id.delete_payee_description_cancel_b);
        payeeNameTv = rootView.findViewById(R.id.add_payee_description_name_tv);
        accountNumberCet = rootView.findViewById(R.id.add_payee_description_account_cetv);

        continueButton.setOnClickListener(getOnClickContinue());
        cancelButton.setOnClickListener(view -> navigationGoBack());

        payeeNameTv.setText(payeeObject.getPayeeName());

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hideKeyboard();
    }

    private View.OnClickListener getOnClickContinue() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates before touching the payee. An empty account number only shows the
                // field's error and leaves payeeObject and the page unchanged.
                String accountNumber = accountNumberCet.getText();
                if (!hasErrorNumberAccount(accountNumber)) {
                    payeeObject.setPayeeAccountNumber(accountNumber);

                    // Builds two label/value rows in fixed order, payee name then account number,
                    // from the payeeObject just updated above.
                    ArrayList<Object> details = new ArrayList<>();
                    details.add(new ObjectDetailValue(getResources().getString(R.string.add_payee_desc_title), payeeObject.getPayeeName()));
                    details.add(new ObjectDetailValue(getResources().getString(R.string.add_payee_desc_account_number), payeeObject.getPayeeAccountNumber()));

                    TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject
                            .buildTransactionWorkflowObject(payeeManager.getTransactionId(), null, null, details, null, payeeObject.getPayeeName(), R.drawable.tr_payee_add);

                    payeeManager.setActionBarTitle(getString(R.string.add_payee_title));
                    payeeManager.setTransactionWorkflowObject(transactionWorkflowObject);

                    // The idling resource is incremented before nextPage, so anything waiting on
                    // it treats the page change as in progress.
                    UriIdlingResource.getUriIdlingResource().increment(getClass());
                    payeeManager.nextPage();
                } else {
                    accountNumberCet.showErrorMessage();
                }

            }
        };
    }

    /**
     * Only an empty string counts as an error; a value of spaces such as "  " passes and is stored
     * as is.
     */
    private boolean hasErrorNumberAccount(String accountNumber) {
        return accountNumber.isEmpty();
    }

    @Override
    public void onResume() {
        // The bottom navigation is hidden only when the coordinator is a PrivateCoordinator, and
        // this happens before super.onResume runs.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
        super.onResume();
    }

}
