/*
 * Checks ConfigData's settings against the rows of the config table. Login accounts are added one
 * at a time but kept in a single row, and the pinning mode reads back what was set until a null
 * clears it. rows counts the rows for a key directly through the database helper, without going
 * through ConfigData.
 */
package com.obledor.android.core.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.testsupport.TestCoreApplication;

import net.sqlcipher.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The device settings are rows of the encrypted "config" table: objects as JSON, and a null value
 * removes the row so the setting reads as its default again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class ConfigDataTest {

    @Test
    public void settingsAreKeptAsRowsAndANullRemovesThem() {
        ConfigData.addLoginAccount(new LoginAccount("111", true, true, null));
        ConfigData.addLoginAccount(new LoginAccount("222", false, false, null));

        List<LoginAccount> accounts = ConfigData.getLoginAccounts().getAccounts();
        assertEquals(2, accounts.size());
        assertEquals("222", accounts.get(1).getAccountNumber());
        assertFalse(accounts.get(1).getIncluded());
        // Both accounts live in one loginAccounts row, so adding an account appends to the stored
        // list instead of inserting a row.
        assertEquals(1, rows("loginAccounts"));

        ConfigData.setPinningMode(CoreConfigurationObject.PinningMode.Certificate);
        assertEquals(CoreConfigurationObject.PinningMode.Certificate, ConfigData.getPinningMode());
        ConfigData.setPinningMode(null);
        assertEquals(0, rows("pinningMode"));
        // With the row gone, the getter returns PinningMode.None.
        assertEquals(CoreConfigurationObject.PinningMode.None, ConfigData.getPinningMode());
    }

    /**
     * The try-with-resources block closes the cursor even if the query result cannot be counted.
     */
    private static int rows(String key) {
        try (Cursor cursor = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafely()
                .query("config", null, "key = ?", new String[]{key}, null, null, null)) {
            return cursor.getCount();
        }
    }
}
