/*
 * Hosts a minimal subclass of NewBaseTransactionManagerFragment in a real AppCompatActivity and
 * exercises the rules it inherits: whether the transaction may be stored and sent later, what the
 * conclusion page's top message is, and what the workflow object keeps from each bank answer. The
 * subclass has one page and empty execution methods, so no request ever leaves it; outcomes are
 * fed in directly with setTransactionOutput. The configuration helper builds a transfer
 * configuration that differs only in its store-and-forward flag. The output helper builds a bank
 * answer with a chosen progress status and messages. setUp must attach the fragment before the
 * workflow object is set, because getString and the presenter need an attached fragment.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.testsupport.TestMobileApplication;

/**
 * The rules the shared transaction manager applies to a transaction's outcome: when it may be
 * stored and sent later, what the conclusion page says, and what it keeps of the bank's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMobileApplication.class)
public class TransactionOutcomeRulesTest {

    /** A transaction with one empty step; the rules under test live in the shared manager. */
    public static class Manager extends NewBaseTransactionManagerFragment {
        /**
         * A single page means the step stack can only ever hold index 0.
         */
        @Override
        public List<Class<? extends NewBaseFragment>> getPages() {
            return Collections.singletonList(NewBaseFragment.class);
        }

        @Override
        public int getTransactionId() {
            // Matches the id in the configuration built below, so the configuration is for this
            // same transaction.
            return 1000013;
        }

        @Override
        public String getTransactionTag() {
            return "transfer";
        }

        @Override
        public HashMap<String, String> getHashMapForTransactionAuthentication() {
            return new HashMap<>();
        }

        @Override
        public HashMap<String, String> getHashMapForSmsToken() {
            return new HashMap<>();
        }

        @Override
        public void executeTransactionWithCredentials(Integer issuerId, String credentialId, String credentialValue, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        }

        @Override
        public void executeTransactionWithoutCredentials(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        }

        @Override
        public void setTransactionInput(List<ContactDetailValue> transactionContactDetailsValues) {
        }

        @Override
        public void addToStoreAndForward(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, Date storeAndForwardDate, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        }

        @Override
        public void addToCart(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        }

        @Override
        public void editCart(Integer issuerId, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        }

        @Override
        public FloatingActionShortcutsManager getFloatingButtonOptions() {
            // Null is enough here; nothing in these tests uses shortcuts.
            return null;
        }
    }

    private Manager manager;

    /**
     * The boolean goes into the ninth argument; the id 1000013 is repeated in the code, id and
     * second id slots.
     */
    private static TransactionConfigurationItem configuration(boolean allowToStoreAndForward) {
        return new TransactionConfigurationItem(null, "1000013", "Transfer", null, 1000013, null, null, false,
                allowToStoreAndForward, true, false, false, false, null, null, 1000013, true, null, true, true,
                false, false, true, null, null);
    }

    /**
     * Each message is wrapped as an ApiMessages with code "MSG". The status goes into a
     * ProgressObj by its numeric code, and the operation id is always "OP-1".
     */
    private static BaseTransactionOutput output(ProgressStatusCode status, String... messages) {
        List<ApiMessages> apiMessages = new ArrayList<>();
        for (String message : messages) {
            apiMessages.add(new ApiMessages("MSG", message));
        }
        return new BaseTransactionOutput(new ResponseObject(null, apiMessages, null, "OK", "OP-1",
                new ProgressObj(status.getCode(), "P-1"), false, null));
    }

    @Before
    public void setUp() {
        // setup() moves the activity through its lifecycle to resumed, so the fragment added next
        // is attached to a live host.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager = new Manager();
        // commitNow attaches the fragment synchronously; a plain commit would leave it detached
        // when setTransactionWorkflowObject and the assertions run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        // Amount "250.00" in CAD with no contact details; the id again matches getTransactionId.
        manager.setTransactionWorkflowObject(TransactionWorkflowObject.buildTransactionWorkflowObject(1000013, "250.00", "CAD",
                new ArrayList<>(), "Transfer", R.drawable.tr_other));
    }

    @Test
    public void storeAndForwardNeedsTheConfigurationAndAStoredOutcome() {
        // Without a configuration store-and-forward is refused, even though no outcome exists yet.
        assertFalse("no configuration yet", manager.allowToStoreAndForward());

        manager.getTransactionWorkflowPresenter().setConfiguration(configuration(true));
        // With the flag set and no outcome yet, store-and-forward is allowed.
        assertTrue("allowed and not sent yet", manager.allowToStoreAndForward());

        manager.setTransactionOutput(output(ProgressStatusCode.STORE_AND_FORWARD, "Stored, it will be sent later."));
        // A STORE_AND_FORWARD outcome keeps it allowed; only a different progress status, as on
        // the next line, ends it.
        assertTrue(manager.allowToStoreAndForward());
        manager.setTransactionOutput(output(ProgressStatusCode.SUCCESS));
        assertFalse("executed", manager.allowToStoreAndForward());
        // A null ProgressObj counts as not stored.
        manager.setTransactionOutput(new BaseTransactionOutput(new ResponseObject(null, new ArrayList<>(), null, "OK", "OP-1",
                null, false, null)));
        assertFalse("an answer without progress", manager.allowToStoreAndForward());

        manager.getTransactionWorkflowPresenter().setConfiguration(configuration(false));
        // The output is cleared, so only the configuration flag can be the reason for refusing.
        manager.setTransactionOutput(null);
        assertFalse("not allowed for this transaction", manager.allowToStoreAndForward());
    }

    @Test
    public void continuingOnTheLastStepKeepsTheStepStack() {
        // The transaction has one step: continuing again stays on it, and back goes to the host.
        manager.nextPage();
        // The step stack still holds just index 0.
        assertEquals(Collections.singletonList(0), manager.getPageIndex());
        // false means the fragment does not consume back, leaving it to the activity.
        assertFalse(manager.onBackPressed());
    }

    @Test
    public void theConclusionShowsTheBanksFirstMessageAndKeepsItsProgress() {
        // Before any answer the default success string from resources is shown.
        assertEquals(manager.getString(R.string.transactions_done_successful_operation), manager.getConclusionTopMessage());

        // Of two messages only the first becomes the top message; the progress code and operation
        // id are copied into the workflow object.
        manager.setTransactionOutput(output(ProgressStatusCode.PENDING_AUTHORIZATION, "Waiting for approval.", "Second"));
        // The same workflow object instance is read again after later outputs, so the checks below
        // see updates made to it in place.
        TransactionWorkflowObject transaction = manager.getTransactionWorkflowObject();
        assertEquals("Waiting for approval.", manager.getConclusionTopMessage());
        assertEquals(ProgressStatusCode.PENDING_AUTHORIZATION.getCode(), transaction.getProgressStatusCode());
        assertEquals("OP-1", transaction.getOperationId());

        // An answer without messages keeps the earlier ones; no answer clears the operation id.
        manager.setTransactionOutput(output(ProgressStatusCode.SUCCESS));
        // An empty message list leaves the stored messages as they were, while the progress code
        // is still updated.
        assertEquals(Arrays.asList("Waiting for approval.", "Second"), transaction.getMessages());
        assertEquals(ProgressStatusCode.SUCCESS.getCode(), transaction.getProgressStatusCode());
        manager.setTransactionOutput(null);
        // A null output resets the operation id to null.
        assertNull(transaction.getOperationId());
    }
}
