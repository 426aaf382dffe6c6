package ca.com.melvono.celero.newbase.pbc.preLogin.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * Branches and ATMs before login: from the pre-login options the user opens the branches page and
 * switches to its list, which shows the bank's branch and ATM.
 */
@RunWith(AppRunner.class)
public class BranchesJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void listsTheBranchesAndAtms() {
        LoginActivity login = App.start().get();
        Screens.tap(login, R.id.options_iv);
        Screens.tapText(login, login.getString(R.string.preLogin_branchesTitle));
        Screens.tapText(login, login.getString(R.string.branches_branches));
        Screens.waitForText(login, "Downtown Branch");
        Screens.waitForText(login, "Harbour ATM");
        Screens.show(login, "branches");
        assertTrue(server.received().contains("POST /public/custom/getATMs"));
        assertTrue(server.received().contains("POST /public/custom/getBranches"));
    }

    @Test
    public void tappingABranchInTheListOpensThatBranch() {
        // An ATM whose name comes before the branch's: the list shows branches first all the same.
        server.state.branches.add(new BankState.Branch("B-3", "Airport ATM", "1 Airport Road", "Toronto", "4165550300", 43.6777, -79.6248, true));
        LoginActivity login = App.start().get();
        Screens.tap(login, R.id.options_iv);
        Screens.tapText(login, login.getString(R.string.preLogin_branchesTitle));
        Screens.tapText(login, login.getString(R.string.branches_branches));
        Screens.waitForText(login, "Airport ATM");
        Screens.tapText(login, "Downtown Branch");
        assertEquals("Downtown Branch", Screens.nextActivity(login).getStringExtra("branchTitle"));
    }
}
