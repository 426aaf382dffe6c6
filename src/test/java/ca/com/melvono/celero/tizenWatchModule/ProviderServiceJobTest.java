package ca.com.melvono.celero.tizenWatchModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;

import androidx.test.core.app.ApplicationProvider;

import com.obledor.android.core.model.database.ConfigData;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;

import bankserver.BankServer;
import ca.com.melvono.celero.tizenWatchModule.spiceModule.CacheableSpringAndroidSpiceService;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * The Samsung watch asks the phone's provider service for the branches near it: the customer has
 * logged in on the phone (so the app knows its user), the watch connects over the accessory
 * service's channel (199, res/xml/accessoryservices.xml) and sends "REQUEST_NEAR_ME"; the service
 * fetches the bank's branches and answers on the same connection.
 */
@RunWith(AppRunner.class)
public class ProviderServiceJobTest {

    private static final int CHANNEL = 199;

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
    public void watchAskingForBranchesNearItGetsTheBanksBranches() throws Exception {
        App.logIn();
        // The watch settings page that turns the watch on is not in the tree: its flag is set as that page sets it.
        ConfigData.setWatchEnabled(true);
        spiceServiceBindable();
        Certificate certificate = appSignedWithACertificate();
        ProviderService service = Robolectric.buildService(ProviderService.class).create().get();

        SAPeerAgent watch = new SAPeerAgent(certificate.getPublicKey().getEncoded());
        watch.requestServiceConnection(service);
        watch.send(CHANNEL, SamsungRequestMapping.REQUEST_NEAR_ME.getBytes(StandardCharsets.UTF_8));

        JSONObject answer = answerTo(watch, SamsungRequestMapping.REQUEST_NEAR_ME);
        assertTrue(server.received().contains("POST /public/branches"));
        JSONArray branches = answer.getJSONArray("result");
        assertEquals(server.state.branches.size(), branches.length());
        JSONObject downtown = branches.getJSONObject(0);
        assertEquals("Downtown Branch", downtown.getString("name"));
        assertEquals("100 Main Street, Toronto", downtown.getString("address"));
        assertEquals("4165550100", downtown.getString("phoneNumber"));
        assertEquals(43.6510, downtown.getDouble("latitude"), 0.00001);
    }

    @Test
    public void watchAppSignedWithAnotherKeyIsNotConnected() throws Exception {
        App.logIn();
        ConfigData.setWatchEnabled(true);
        spiceServiceBindable();
        appSignedWithACertificate();
        ProviderService service = Robolectric.buildService(ProviderService.class).create().get();

        SAPeerAgent other = new SAPeerAgent(KeyPairGenerator.getInstance("EC").generateKeyPair().getPublic().getEncoded());
        other.requestServiceConnection(service);
        assertThrows(IOException.class, () -> other.send(CHANNEL, SamsungRequestMapping.REQUEST_NEAR_ME.getBytes(StandardCharsets.UTF_8)));
        assertTrue(other.received().isEmpty());
    }

    /**
     * The system's part: the installed app is signed; the certificate of the bank server stand-in's
     * trust store (surefire argLine) serves as its signing certificate.
     */
    private static Certificate appSignedWithACertificate() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        }
        Certificate certificate = store.getCertificate("bank");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate.getEncoded())};
        return certificate;
    }

    /**
     * The system's part: on a phone, binding the provider's RoboSpice service (a manifest entry)
     * creates it and hands its binder to the provider; Robolectric hands the binder it is given.
     */
    private static void spiceServiceBindable() {
        Application app = ApplicationProvider.getApplicationContext();
        CacheableSpringAndroidSpiceService spice = Robolectric.buildService(CacheableSpringAndroidSpiceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CacheableSpringAndroidSpiceService.class),
                spice.onBind(new Intent(app, CacheableSpringAndroidSpiceService.class)));
    }

    /** The first message the watch got with the given msgId. */
    private static JSONObject answerTo(SAPeerAgent watch, String msgId) {
        return Screens.waitFor("the watch's answer " + msgId, () -> {
            for (byte[] data : watch.received()) {
                JSONObject message = parse(new String(data, StandardCharsets.UTF_8));
                if (message != null && msgId.equals(message.optString("msgId"))) {
                    return message;
                }
            }
            return null;
        });
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
