/*
 * Hosts the third transaction step. onCreate sets the layout and a toolbar with the up arrow. It
 * then reads the workflow object and a string map from the launching intent's extras. Loading
 * requests from the step 3 fragment's button listener are forwarded to the
 * genericTransactionStep3Fragment field.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.os.Bundle;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;

import java.util.HashMap;

public class GenericTransactionStep3Activity extends SessionActivity implements GenericTransactionStep3Fragment.GenericStep3ButtonsListener {
    private static final String TAG = GenericTransactionStep3Activity.class.getSimpleName();

    private static final Integer COMPONENT_TAG = GenericTransactionStep3Activity.class.hashCode();
    private TransactionWorkflowObject transactionWorkflowObject;
    protected GenericTransactionStep3Fragment genericTransactionStep3Fragment;

    private HashMap<String, String> hashMapForSmsToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_transaction_step3);
        startToolbar(false);
        formatToolbarIcons();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each extra that is missing from the intent leaves its field null.
        if (getIntent() != null) {
            transactionWorkflowObject = (TransactionWorkflowObject) getIntent().getSerializableExtra("genericOperationBundleObject");
            // The cast is unchecked; a map with other value types would only fail when an entry is
            // read as a String.
            hashMapForSmsToken = (HashMap<String, String>) getIntent().getSerializableExtra("HASH_MAP_SMS_TOKEN_TAG");
        }
    }

    @Override
    public void onConfirmationButtonClicked(String username, String password) {
    }

    @Override
    public void showLoading() {
        // Delegates to the fragment held in genericTransactionStep3Fragment, which must be set
        // before this is called.
        genericTransactionStep3Fragment.showLoading();
    }

    @Override
    public void hideLoading() {
        genericTransactionStep3Fragment.hideLoading();
    }
}
