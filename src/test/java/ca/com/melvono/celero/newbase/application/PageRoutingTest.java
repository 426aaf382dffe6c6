/*
 * Builds an ApplicationPageManager over five listed page tags and checks which fragment each tag
 * resolves to, given the transaction configuration held in the SessionInformation singleton. setUp
 * writes the configured ids and configuration items into that singleton before the manager is
 * built, because the manager reads the session when it is created or queried. The second test
 * replaces the items with null and builds a separate manager after that change. tearDown clears
 * the page list. The singleton is shared by every test, so each test relies on setUp writing it
 * again.
 */
package ca.com.melvono.celero.newbase.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ca.com.melvono.celero.newbase.genericfragment.noaccess.NoAccessFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.NewDashboardFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.payment.MoveMoneyPaymentsFragment;
import ca.com.melvono.celero.newbase.pvt.movemoney.transfer.NewTransferFundsManager;
import ca.com.melvono.celero.testsupport.TestMobileApplication;

/**
 * The private area's pages as the session's transaction configuration allows them: a page opens
 * when one of its transaction ids is configured and enabled (0 needs none), any other page gives
 * the no-access page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMobileApplication.class)
public class PageRoutingTest {

    /**
     * Only these tags are passed to the manager; a tag left out of this list, such as
     * GOTO_MDC_DEPOSIT, resolves to the no-access page even when its transaction is on.
     */
    private static final ApplicationPageTag[] LISTED = {
            ApplicationPageTag.GOTO_HOMEPAGE,
            ApplicationPageTag.GOTO_TRANSFER_FUNDS,
            ApplicationPageTag.PAY_BILLS_PAGE_TAG,
            ApplicationPageTag.GOTO_PAY_BILLS,
            ApplicationPageTag.GOTO_TRANSFERS_SCHEDULED_ORDERS
    };

    /**
     * The id fills both numeric slots and the code and name strings, and enabled fills the three
     * flags that go with it, so one boolean turns a whole transaction on or off; every other
     * argument stays null or false.
     */
    private static TransactionConfigurationItem transaction(int id, boolean enabled) {
        return new TransactionConfigurationItem(null, "T" + id, "Transaction " + id, null, id, null, null, false,
                false, enabled, false, false, false, null, null, id, false, null, enabled, enabled, false, false,
                false, null, null);
    }

    private ApplicationPageManager manager;

    @Before
    public void setUp() {
        // Each setUp overwrites the singleton's ids and items, so a value changed by an earlier
        // test does not carry over.
        SessionInformation session = SessionInformation.getSingleton();
        // 1000013 transfer, 1000023 pay a bill (turned off), 1000098 scheduled payments; 1000097
        // (scheduled transfers) is not configured, 43 (cheque deposit) is on but its page is not listed.
        session.setConfigsIds(new ArrayList<>(Arrays.asList(1000013, 1000023, 1000098, 43)));
        session.setTransactionConfigurationItems(new ArrayList<>(Arrays.asList(
                transaction(1000013, true), transaction(1000023, false), transaction(1000098, true),
                transaction(43, true))));
        // The manager takes the tags' string values, not the enum constants.
        List<String> identifiers = new ArrayList<>();
        for (ApplicationPageTag tag : LISTED) {
            identifiers.add(tag.value());
        }
        manager = new ApplicationPageManager(identifiers);
    }

    @After
    public void tearDown() {
        manager.clearApplicationPageList();
    }

    @Test
    public void aPageOpensOnlyWhenOneOfItsTransactionsIsEnabled() {
        assertEquals(NewDashboardFragment.class, manager.getApplicationPage(ApplicationPageTag.GOTO_HOMEPAGE).getFragmentClass());
        assertEquals(NewTransferFundsManager.class, manager.getApplicationPage(ApplicationPageTag.GOTO_TRANSFER_FUNDS).getFragmentClass());
        // 1000023 is off, but the hub also lists 1000098, which is on.
        assertEquals(MoveMoneyPaymentsFragment.class, manager.getApplicationPage(ApplicationPageTag.PAY_BILLS_PAGE_TAG).getFragmentClass());

        // Pay bills relies on 1000023 alone, which is configured but turned off.
        assertEquals(NoAccessFragment.class, manager.getApplicationPage(ApplicationPageTag.GOTO_PAY_BILLS).getFragmentClass());
        // 1000097 is neither among the configured ids nor among the items.
        assertEquals(NoAccessFragment.class, manager.getApplicationPage(ApplicationPageTag.GOTO_TRANSFERS_SCHEDULED_ORDERS).getFragmentClass());
        assertEquals(NoAccessFragment.class, manager.getApplicationPage(ApplicationPageTag.GOTO_MDC_DEPOSIT).getFragmentClass());
        // A null tag does not throw; it falls back to the no-access page.
        assertEquals(NoAccessFragment.class, manager.getApplicationPage(null).getFragmentClass());

        // hasGeneralAccess follows the same rule as getApplicationPage: the hub passes through
        // 1000098, and the pay-bills page fails.
        assertTrue(manager.hasGeneralAccess(ApplicationPageTag.PAY_BILLS_PAGE_TAG));
        assertFalse(manager.hasGeneralAccess(ApplicationPageTag.GOTO_PAY_BILLS));
        // The reverse lookup maps a transaction id back to the tag of the listed page that uses
        // it.
        assertEquals(ApplicationPageTag.GOTO_TRANSFER_FUNDS, manager.getApplicationPageTagFromTransactionId(1000013));
    }

    @Test
    public void withoutATransactionConfigurationOnlyPagesThatNeedNoneOpen() {
        // Items set to null while the configured ids from setUp stay in place, so this checks the
        // missing-items path alone.
        SessionInformation.getSingleton().setTransactionConfigurationItems(null);
        List<String> identifiers = new ArrayList<>();
        for (ApplicationPageTag tag : LISTED) {
            identifiers.add(tag.value());
        }
        // A new manager is built after the change so it reads the null configuration.
        ApplicationPageManager unconfigured = new ApplicationPageManager(identifiers);

        // The homepage needs no transaction, so it still opens; the transfer page needs 1000013
        // and gets the no-access page.
        assertEquals(NewDashboardFragment.class, unconfigured.getApplicationPage(ApplicationPageTag.GOTO_HOMEPAGE).getFragmentClass());
        assertEquals(NoAccessFragment.class, unconfigured.getApplicationPage(ApplicationPageTag.GOTO_TRANSFER_FUNDS).getFragmentClass());
    }
}
