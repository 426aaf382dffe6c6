/*
 * Robolectric tests of the dashboard shown after login. Each test starts its own BankServer in
 * setUp and closes it in tearDown, logs in through App.logIn, and checks both the texts on screen
 * and the requests the server recorded. Two tests skip the screens and call the two
 * operation-image helpers directly on bare ImageViews. The badge test uses a latch to hold back
 * one server answer until the dashboard has asked for the customer's picture.
 */
package ca.com.melvono.celero.pvt.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obledor.android.core.model.network.objects.operations.Operation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bankserver.BankServer;
import bankserver.Wire;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

/**
 * The dashboard after the login: the products slider, the shortcuts and the favourites; a tap on
 * an account's card opens the account's page.
 */
@RunWith(AppRunner.class)
public class DashboardJobTest {

    /**
     * A new server for each test, so the requests recorded by one test never show up in another.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // A phone with a tall screen: the account page's lists lie below its header.
        org.robolectric.RuntimeEnvironment.setQualifiers("+h1600dp");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void dashboardDetailsOpenTheAccount() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        List<String> dashboard = Screens.waitForText(activity, "You have no favourites yet.");
        Screens.show(activity, "acc-dashboard");
        assertTrue(dashboard.contains("Transfer"));
        // The server records each request as a "METHOD path" string, so the dashboard's favourites
        // call can be checked here.
        assertTrue(server.received().contains("POST /private/favorits/customerFavorits"));

        // The account's card at the top of the dashboard opens the account's page.
        Screens.tapText(activity, "Everyday Chequing");
        // Thirty calls to Screens.frame give the account's page time to open before it is captured
        // and read.
        for (int i = 0; i < 30; i++) Screens.frame();
        Screens.show(activity, "acc-dashboard-details");
        List<String> account = Screens.waitForText(activity, "Current balance");
        assertTrue(account.contains("****0001"));
        // This request proves the account's page asked for its transactions, not just that its
        // header is on screen.
        assertTrue(server.received().contains("POST /private/custom/accounts/transactions"));
    }

    /** An operation whose image is a source to load (property 2) shows that image once it is loaded. */
    @Test
    public void anOperationShowsItsLoadedImage() throws Exception {
        PrivateActivityWithNavigation activity = App.logIn().get();
        File png = new File(activity.getCacheDir(), "operation.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The PNG is 7 by 3, the exact size isLoadedImage checks for.
            Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The operation has transaction id 1 and one extended property with id 2, whose image URL
        // is the absolute path of the PNG just written.
        Operation operation = new Gson().fromJson("{\"TransactionId\":1,\"ExtendedPropertyList\":[{\"ExtendedPropertyId\":2,"
                + "\"ExtendedPropertyImageUrl\":\"" + png.getAbsolutePath() + "\"}]}", Operation.class);
        ImageView dashboardImage = new ImageView(activity);
        ImageView historyImage = new ImageView(activity);
        FavouriteOperationsHelper.setOperationImage(dashboardImage, operation);
        FavouriteOperationsUtils.setOperationImage(historyImage, activity, operation);
        // The image may not be set when setOperationImage returns, so the test waits until each
        // view holds the 7 by 3 bitmap.
        Screens.waitFor("the dashboard's operation image", () -> isLoadedImage(dashboardImage));
        Screens.waitFor("the history's operation image", () -> isLoadedImage(historyImage));
    }

    /** An operation without a transaction id gets the id 0 icon, plain or blurred, whatever its extended properties. */
    @Test
    public void anOperationWithoutATransactionIdShowsTheDefaultIcon() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        ImageView image = new ImageView(activity);
        // This operation has no TransactionId and its only property has id 3, not 2, so there is
        // no image source to load.
        FavouriteOperationsHelper.setOperationImage(image, new Gson().fromJson("{\"ExtendedPropertyList\":[{\"ExtendedPropertyId\":3}]}", Operation.class));
        assertNotNull(image.getDrawable());
        ImageView blurred = new ImageView(activity);
        // An empty JSON object gives an operation with no fields set.
        FavouriteOperationsHelper.setBluredOperationImage(blurred, activity, new Gson().fromJson("{}", Operation.class));
        assertNotNull(blurred.getDrawable());
        ImageView historyImage = new ImageView(activity);
        FavouriteOperationsUtils.setOperationImage(historyImage, activity, new Gson().fromJson("{\"ExtendedPropertyList\":[{\"ExtendedPropertyId\":3}]}", Operation.class));
        assertNotNull(historyImage.getDrawable());
    }

    private static boolean isLoadedImage(ImageView image) {
        // The instanceof test comes first, so a null or non-bitmap drawable returns false before
        // either cast runs.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 3;
    }

    @Test
    public void aLateNewMessageCountShowsOnTheBadge() {
        // The bank answers the new-message count only after the dashboard has shown the picture.
        CountDownLatch dashboardShown = new CountDownLatch(1);
        server.route("private/messaging/messageNewCount", call -> {
            try {
                // The wait is capped at 30 seconds; if it times out, the route still answers.
                dashboardShown.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the interruption is not lost.
                Thread.currentThread().interrupt();
            }
            return Wire.obj("Count", 1);
        });
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.waitFor("the customer's picture", () -> server.received().contains("POST /private/favorits/customerImage"));
        // Sixty frames give the dashboard time to settle with no count before the late answer
        // arrives.
        for (int i = 0; i < 60; i++) Screens.frame();
        // Releasing the latch lets the held route answer Count 1, after the dashboard is already
        // on screen.
        dashboardShown.countDown();

        // Screens.visible returns the badge's view, which the test reads as a TextView to check
        // the count it shows.
        TextView badge = (TextView) Screens.visible(activity, R.id.messages_badge_text);
        assertEquals("1", badge.getText().toString());
    }
}
