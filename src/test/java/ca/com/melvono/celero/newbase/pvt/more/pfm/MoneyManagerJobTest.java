package ca.com.melvono.celero.newbase.pvt.more.pfm;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/** More > Money manager: a money manager page shows the bank's widget for it. */
@RunWith(AppRunner.class)
public class MoneyManagerJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
        // The next test starts as a new process does, without this one's session.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.obledor.android.core.model.database.SessionInformation.class, "singleton", null);
    }

    @Test
    public void spendingWidget() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.waitForText(activity, "Profile");
        // The entry is further down the list: the user scrolls to it.
        scrollDown(activity.getWindow().getDecorView());
        Screens.frame();
        Screens.tapText(activity, "Money manager");
        Screens.show(activity, "acc-money-manager");
        Screens.tapText(activity, "Spending");
        for (int i = 0; i < 60; i++) Screens.frame();
        Screens.show(activity, "acc-pfm-spending");
        assertTrue(server.received().contains("POST /private/custom/pfm/widgets"));
    }

    private static void scrollDown(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getVisibility() == android.view.View.VISIBLE) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                scrollDown(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
