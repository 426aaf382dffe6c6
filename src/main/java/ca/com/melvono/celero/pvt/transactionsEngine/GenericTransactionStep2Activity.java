/*
 * Hosts the second step of a generic transaction flow. onCreate sets up the layout and toolbar,
 * then reads the TransactionWorkflowObject passed in the intent extra
 * "genericOperationBundleObject". createStep2UI later builds a GenericTransactionStep2Fragment
 * from that object and a title, and places it in the layout's container. The activity also serves
 * as the button listener for the step 2 and step 3 fragments.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;

public class GenericTransactionStep2Activity extends SessionActivity implements
        GenericTransactionStep2Fragment.ConfirmationButtonListener,
        GenericTransactionStep3Fragment.GenericStep3ButtonsListener {

    private static final String TAG = "GenericTransactionStep2Activity";
    /**
     * Class does not override hashCode, so this is an identity hash that stays fixed during a
     * process run but can differ between runs.
     */
    private static final Integer COMPONENT_TAG = GenericTransactionStep2Activity.class.hashCode();
    private TransactionWorkflowObject transactionWorkflowObject;
    private GenericTransactionStep2Fragment genericTransactionStep2Fragment;
    private GenericTransactionStep3Fragment genericTransactionStep3Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_transaction_step2);

        startToolbar(false);
        formatToolbarIcons();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null) {
            // The cast assumes the extra holds a TransactionWorkflowObject. If the extra is
            // missing, the field stays null and createStep2UI passes null to the fragment.
            transactionWorkflowObject = (TransactionWorkflowObject) getIntent().getSerializableExtra("genericOperationBundleObject");
        }
    }

    protected void createStep2UI(String titleText) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        genericTransactionStep2Fragment = GenericTransactionStep2Fragment.newInstance(titleText, transactionWorkflowObject);
        // replace removes any fragment already in the container, so a second call swaps in a new
        // fragment instead of stacking one. commit schedules the change rather than running it at
        // once.
        fragmentManager.beginTransaction().replace(R.id.generic_transaction_step_2_fragment_fl, genericTransactionStep2Fragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onConfirmationButtonClicked() {

    }

    @Override
    public void onConfirmationButtonClicked(String sourceAccountCurrency, String destinationAccountCurrency) {

    }
}
