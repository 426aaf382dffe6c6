/*
 * Supplies the values the app reports about the device. The type and the name are worked out on
 * each call, and the id is only generated here, never stored.
 */
package com.obledor.android.core.utils;

import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;

import java.util.UUID;

/**
 * Identifies the device to the server: its form factor, its name and a generated id.
 */
public class DeviceIdentificationUtils {

    public static final String DEVICE_TYPE_PHONE = "Phone";
    public static final String DEVICE_TYPE_TABLET = "Tablet";

    /**
     * Phone or tablet, from the device type the application worked out at start-up.
     */
    public static String getDeviceType() {
        // Either tablet width class counts as a tablet; anything else is treated as a phone.
        return CoreApplicationClass.isDeviceTypeTabletSW600() || CoreApplicationClass.isDeviceTypeTabletSW720()
                ? DEVICE_TYPE_TABLET : DEVICE_TYPE_PHONE;
    }

    /**
     * Manufacturer and model, e.g. "Acme Phone 5"; the model alone when it already starts with the
     * manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Lower-casing both strings avoids repeating the brand: for example, manufacturer "acme"
        // with model "Acme Phone 5" gives "Acme Phone 5".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * A new random id; the caller keeps it (ConfigData.setDeviceId) so it is generated once.
     */
    public static String generateUniqueDeviceId() {
        // A random version-4 UUID, so each call returns a different id.
        return UUID.randomUUID().toString();
    }
}
