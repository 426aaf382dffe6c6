/*
 * Drives the app under Robolectric through turning fingerprint login on and then off, against a
 * local bank server that carries the app's HTTPS calls. setUp must build the device the flow
 * relies on before the test logs in: granted permissions, the fingerprint system feature, and a
 * sensor with hardware and one enrolled fingerprint. tearDown closes the server so the next test
 * starts its own. After each switch, the test checks both the screen texts and the keys the bank
 * holds for the customer.
 */
package ca.com.melvono.celero.pvt.settings.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/** Security settings from the "More" tab: fingerprint login turned on, then off again. */
@RunWith(AppRunner.class)
public class BiometricSettingsJobTest {

    /**
     * Started anew for each test; its state holds the customer whose fingerprint keys the
     * assertions read.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        Application phone = ApplicationProvider.getApplicationContext();
        // The user allowed the location at an earlier login; the fingerprint permissions are
        // granted at install.
        shadowOf(phone).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.USE_FINGERPRINT, Manifest.permission.USE_BIOMETRIC);
        // The phone has a fingerprint sensor with a fingerprint enrolled.
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // The shadow behind the system's FingerprintManager; the values set on it are what the
        // app's hardware and enrolment checks read.
        ShadowFingerprintManager sensor = Shadow.extract(phone.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // Sets the enrolled count to one, so the sensor reports both detected hardware and an
        // enrolled fingerprint.
        sensor.setDefaultFingerprints(1);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void fingerprintLoginIsTurnedOnAndOff() {
        Activity activity = App.logIn().get();
        // At the first login the dashboard offers fingerprint login; the user goes to set it.
        Screens.tapText(activity, "Set");
        Screens.waitForText(activity, "Turn on fingerprint login");
        Screens.show(activity, "settings-fingerprint");
        Screens.tap(activity, R.id.biometric_details_activate_button);
        // The terms of fingerprint login: the user accepts them.
        Screens.tap(activity, R.id.terms_dialog_accept_bt);
        List<String> on = Screens.waitForText(activity, "Fingerprint login is on.");
        Screens.show(activity, "settings-fingerprint-on");
        // The status reads Activated only after the terms were accepted and the switch to on went
        // through.
        assertTrue(on.contains("Activated"));
        // The bank keeps the phone's fingerprint key for its logins.
        assertEquals(1, server.state.customer(App.USER).biometricKeys.size());

        // Opens the fingerprint details again from the settings list to reach the deactivate
        // button.
        Screens.tapText(activity, "Fingerprint");
        Screens.tap(activity, R.id.biometric_details_deactivate_button);
        List<String> off = Screens.waitForText(activity, "Fingerprint login is off.");
        Screens.show(activity, "settings-fingerprint-off");
        assertTrue(off.contains("Not activated"));
        // Turning off removes the key at the bank, so the count goes from one to none.
        assertTrue(server.state.customer(App.USER).biometricKeys.isEmpty());
    }
}
