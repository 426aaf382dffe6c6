/*
 * The first page of the delete-payee flow: it shows the selected payee's name and masked account
 * number and lets the user continue or cancel. In onCreate it registers itself as the parent
 * DeletePayeeManager's base view and reads the payee from the page args' otherData under
 * "selectedPayee", storing it on the manager. Continue builds a TransactionWorkflowObject with the
 * name and masked number, hands it to the manager and moves to the next page.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;

public class DeletePayeeStep1Fragment extends NewBaseFragment {

    DeletePayeeManager deletePayeeManager;

    private PayeeObject payeeObject;

    public static DeletePayeeStep1Fragment newInstance() {
        return new DeletePayeeStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must be a DeletePayeeManager, or the cast fails. With a null parent the setup
        // is skipped and payeeObject stays null.
        deletePayeeManager = (DeletePayeeManager) getParentFragment();
        if (deletePayeeManager != null) {
            deletePayeeManager.setBaseView(this);
            Object pageArgs = deletePayeeManager.getPageArgs();
            if (pageArgs != null) {
                // The page args must be a PageData, and the "selectedPayee" entry must hold a
                // PayeeObject, or these casts fail.
                PageData _pageData = (PageData) pageArgs;
                if (_pageData.getOtherData() != null) {
                    deletePayeeManager.setPayeeObject((PayeeObject) _pageData.getOtherData().get("selectedPayee"));
                    // Read back from the manager, so both share the same object, now with its
                    // masked display number.
                    payeeObject = deletePayeeManager.getPayeeObject();
                }
            }
        }

        // Keeps this fragment instance across configuration changes, so payeeObject and the
        // manager reference survive.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.delete_payee_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_delete_payee_description, container, false);

        EbkButton deleteAccountDescriptionNextB = view.findViewById(R.id.delete_payee_description_continue_b);
        EbkButton deleteAccountDescriptionCancelB = view.findViewById(R.id.delete_payee_description_cancel_b);

        TextView deleteAccountDescriptionNameTv = view.findViewById(R.id.delete_payee_description_name_tv);
        TextView deleteAccountDescriptionAccountNumberTv = view.findViewById(R.id.delete_payee_description_account_number_tv);

        deleteAccountDescriptionNextB.setOnClickListener(getOnClickContinue());
        deleteAccountDescriptionCancelB.setOnClickListener(v -> showMessageCancel());

        // The name and account number fall back to "-" when there is no payee.
        deleteAccountDescriptionNameTv.setText(payeeObject != null ? payeeObject.getPayeeName() : "-");
        deleteAccountDescriptionAccountNumberTv.setText(payeeObject != null ? FormatterUtils.formatStringToMaskedCardNumber(payeeObject.getPayeeAccountNumber()) : "-");
        // Continue reads the payee, so without one there is nothing to go on with.
        if (payeeObject == null) {
            deleteAccountDescriptionNextB.disable();
        }

        // The content description copies the visible masked text, so accessibility services read
        // the same masked number.
        deleteAccountDescriptionAccountNumberTv.setContentDescription(deleteAccountDescriptionAccountNumberTv.getText().toString());

        return view;
    }

    @Override
    public void onResume() {
        // The title is set again on every resume, and the bottom navigation is hidden only when
        // the coordinator is a PrivateCoordinator.
        setActionBarTitle(getString(R.string.delete_payee_title));
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
        super.onResume();
    }

    private View.OnClickListener getOnClickContinue() {

        return v -> {
            ArrayList<Object> transactionBodyList = new ArrayList<>();
            // These two rows, the name and the masked number, are the detail lines of the workflow
            // object.
            transactionBodyList.add(new ObjectDetailValue(getResources().getString(R.string.add_payee_desc_title), payeeObject.getPayeeName()));
            transactionBodyList.add(new ObjectDetailValue(getResources().getString(R.string.add_payee_desc_account_number), FormatterUtils.formatStringToMaskedCardNumber(payeeObject.getPayeeAccountNumber())));

            // Built from the manager's transaction id, the two detail rows, the upper-cased payee
            // name and the delete icon, with the other arguments null.
            TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(deletePayeeManager.getTransactionId(), null, null, transactionBodyList, null, payeeObject.getPayeeName().toUpperCase(), R.drawable.tr_payement_delete);

            deletePayeeManager.setActionBarTitle(getString(R.string.delete_payee_title));

            // Set before nextPage, so the workflow object is in place when the flow moves on.
            deletePayeeManager.setTransactionWorkflowObject(transactionWorkflowObject);

            deletePayeeManager.nextPage();

        };
    }
}
