/*
 * Decides whether the app is running on an emulator by running independent probes: Build
 * constants, system properties read by reflection, /proc/cpuinfo, QEMU marker files, network
 * interface names and the build type. Each probe returns a boolean and appends a "| name =
 * true/false" entry to the shared static report string, so the report grows with every probe that
 * runs. isEmulator stops at the first probe that reports an emulator, while isEmulatorWithReport
 * runs every probe and returns the verdict together with the accumulated report.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Checks if the running environment is an emulator.
 */
public class EmulatorDetection {

    /**
     * Taken from the application singleton at construction; needed only by the instance methods
     * that read system properties.
     */
    public final Context context;
    /**
     * Shared by all instances and static probes and only ever appended to, so entries from earlier
     * calls stay in front of later ones.
     */
    public static String report = "";

    public EmulatorDetection() {
        context = CoreApplicationClass.getInstance().getContext();
    }

    /**
     * Reads android.os.SystemProperties.get(key) through reflection, using the caller's class
     * loader to load the class. Any failure (class or method not found, invocation error) is
     * logged and yields the empty string, so callers see a missing property and a failed lookup
     * alike.
     */
    public static String getSystemProperty(Context ctx, String key) {
        String systemPropertyValue = "";
        try {
            ClassLoader classLoader = ctx.getClassLoader(); // ClassLoader
            Class<?> systemProperties = classLoader.loadClass("android.os.SystemProperties"); // Get system properties
            Method get = systemProperties.getMethod("get", new Class[]{String.class}); // Get the getter method "get"
            Object[] params = new Object[1];
            params[0] = key; // Set the parameters
            // The receiver argument is ignored by invoke because get is static; the Class object
            // is passed only to fill the slot.
            systemPropertyValue = (String) get.invoke(systemProperties, params); // Get the value from the system properties object
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        return systemPropertyValue;
    }

    /**
     * Runs every Build field test without short-circuiting, so the report always gets one entry
     * per test; the result is true if any single test matched.
     */
    public static boolean checkBuildProperties() {
        boolean emulator = false;

        String FINGERPRINT = Build.FINGERPRINT;
        if (FINGERPRINT.startsWith("generic")) {
            emulator = true;
            report = appendStrings(report, "Build.FINGERPRINT starts with generic = true");
        } else
            report = appendStrings(report, "Build.FINGERPRINT starts with generic = false");
        if (FINGERPRINT.startsWith("unknown")) {
            emulator = true;
            report = appendStrings(report, "| Build.FINGERPRINT starts with unknown = true");
        } else
            report = appendStrings(report, "| Build.FINGERPRINT starts with unknown = false");

        String MODEL = Build.MODEL;
        if (MODEL.contains("google_sdk")) {
            emulator = true;
            report = appendStrings(report, "| Build.MODEL contains google_sdk = true");
        } else
            report = appendStrings(report, "| Build.MODEL contains google_sdk = false");
        // Also matches any model already caught by the google_sdk test, so such a model logs two
        // true entries; the x86 test below differs because it checks uppercase "SDK".
        if (MODEL.contains("sdk")) {
            emulator = true;
            report = appendStrings(report, "| Build.MODEL contains sdk = true");
        } else
            report = appendStrings(report, "| Build.MODEL contains sdk = false");
        if (MODEL.contains("Emulator")) {
            emulator = true;
            report = appendStrings(report, "| Build.MODEL contains Emulator = true");
        } else
            report = appendStrings(report, "| Build.MODEL contains Emulator = false");
        if (MODEL.contains("Android SDK built for x86")) {
            emulator = true;
            report = appendStrings(report, "| Build.MODEL contains Android SDK built for x86 = true");
        } else
            report = appendStrings(report, "| Build.MODEL contains Android SDK built for x86 = false");

        String MANUFACTURER = Build.MANUFACTURER;
        if (MANUFACTURER.contains("Genymotion")) {
            emulator = true;
            report = appendStrings(report, "| Build.MANUFACTURER contains Genymotion = true");
        } else
            report = appendStrings(report, "| Build.MANUFACTURER contains Genymotion = false");

        String BOARD = Build.BOARD;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        // Both fields must start with "generic"; a generic brand on a non-generic device does not
        // count.
        if (BRAND.startsWith("generic") && DEVICE.startsWith("generic")) {
            emulator = true;
            report = appendStrings(report, "| Build.BRAND and Build.DEVICE starts with generic = true");
        } else
            report = appendStrings(report, "| Build.BRAND and Build.DEVICE starts with generic = false");

        String PRODUCT = Build.PRODUCT;
        if (PRODUCT.contains("google_sdk")) {
            emulator = true;
            report = appendStrings(report, "| Build.PRODUCT contains google_sdk = true");
        } else
            report = appendStrings(report, "| Build.PRODUCT contains google_sdk = false");
        if (PRODUCT.contains("sdk")) {
            emulator = true;
            report = appendStrings(report, "| Build.PRODUCT contains sdk = true");
        } else
            report = appendStrings(report, "| Build.PRODUCT contains sdk = false");

        String HARDWARE = Build.HARDWARE;
        if (HARDWARE.contains("goldfish")) {
            emulator = true;
            report = appendStrings(report, "| Build.HARDWARE contains goldfish = true");
        } else
            report = appendStrings(report, "| Build.HARDWARE contains goldfish = false");
        if (HARDWARE.contains("ranchu")) {
            emulator = true;
            report = appendStrings(report, "| Build.HARDWARE contains ranchu = true");
        } else
            report = appendStrings(report, "| Build.HARDWARE contains ranchu = false");

        if (BOARD.contains("unknown")) {
            emulator = true;
            report = appendStrings(report, "| Build.BOARD contains unknown = true");
        } else
            report = appendStrings(report, "| Build.BOARD contains unknown = false");

        String ID = Build.ID;
        if (ID.contains("FRF91")) {
            emulator = true;
            report = appendStrings(report, "| Build.ID contains FRF91 = true");
        } else
            report = appendStrings(report, "| Build.ID contains FRF91 = false");

        if (MANUFACTURER.contains("unknown")) {
            emulator = true;
            report = appendStrings(report, "| Build.MANUFACTURER contains unknown = true");
        } else
            report = appendStrings(report, "| Build.MANUFACTURER contains unknown = false");

        String SERIAL = Build.SERIAL;
        // Only a null serial counts; an empty or placeholder serial string passes as false.
        if (SERIAL == null) {
            emulator = true;
            report = appendStrings(report, "| Build.SERIAL is null = true");
        } else
            report = appendStrings(report, "| Build.SERIAL is null = false");


        String TAGS = Build.TAGS;
        if (TAGS.contains("test-keys")) {
            emulator = true;
            report = appendStrings(report, "| Build.TAGS contains test-keys = true");
        } else
            report = appendStrings(report, "| Build.TAGS contains test-keys = false");

        // A summary entry is written only for the negative outcome; a positive outcome is shown by
        // the individual true entries.
        if (!emulator) {
            report = appendStrings(report, "| Emulator Build Prop = false");
        }

        return emulator;
    }

    /**
     * Returns true as soon as an interface named exactly "eth0" is listed. A SocketException while
     * listing is logged and treated as "not found", which falls through to the false entry.
     */
    public static boolean checkNetworkInterfaces() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (intf.getName().equals("eth0")) {
                    // Appended directly rather than through appendStrings; both produce the same
                    // concatenation.
                    report += "| interface eth0 = true";
                    return true;
                }
            }
        } catch (SocketException ex) {
            LogUtils.e("EmulatorDetection", ex.toString());
        }
        report = appendStrings(report, "| interface eth0 = false");
        return false;
    }


    /**
     * Scans /proc/cpuinfo line by line for the case-sensitive text "Goldfish" and stops at the
     * first match. If the file cannot be opened or read, the exception is logged and the result is
     * false.
     */
    public static boolean checkCpuInfo() {
        boolean emulator = false;
        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));

            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("Goldfish")) {
                    emulator = true;
                    report += "| /proc/cpuinfo file contains Goldfish = true";
                    return emulator;
                }
            }
        } catch (Exception ex) {
            LogUtils.e("EmulatorDetection", ex.toString());
        }
        report = appendStrings(report, "| /proc/cpuinfo file contains Goldfish = false");
        return false;
    }

    /**
     * Checks the two paths in order and returns on the first one that exists, naming it in the
     * report; the report does not say which paths were checked when none exist.
     */
    public static boolean checkQemuFiles() {
        String stringPaths[] =
                {
                        "/system/lib/libc_malloc_debug_qemu.so",
                        "/sys/qemu_trace"
                };
        boolean emulator = false;
        for (String path : stringPaths) {
            if (new File(path).exists()) {
                emulator = true;
                report += "| Qemu File " + path + " was found = true";
                return emulator;
            }
        }
        report = appendStrings(report, "| Qemu File was found = false");
        return false;
    }

    /**
     * Compares five system properties against exact values; every comparison runs, so the report
     * always has five entries. Because failed lookups return "", a property that cannot be read
     * never matches.
     */
    public final boolean checkQemuBuildProps() {
        boolean emulator = false;

        // ro.hardware is fetched again for the ranchu test below rather than cached; both lookups
        // go through reflection.
        if ("goldfish".equals(getSystemProperty(context, "ro.hardware"))) {
            emulator = true;
            report = appendStrings(report, "| Qemu Build Props value goldfish was found on prop ro.hardware = true");
        } else
            report = appendStrings(report, "| Qemu Build Props value goldfish was found on prop ro.hardware = false");

        if ("ranchu".equals(getSystemProperty(context, "ro.hardware"))) {
            emulator = true;
            report = appendStrings(report, "| Qemu Build Props value ranchu was found on prop ro.hardware = true");
        } else
            report = appendStrings(report, "| Qemu Build Props value ranchu was found on prop ro.hardware = false");

        if ("generic".equals(getSystemProperty(context, "ro.product.device"))) {
            emulator = true;
            report = appendStrings(report, "| Qemu Build Props value generic was found on prop ro.product.device = true");
        } else
            report = appendStrings(report, "| Qemu Build Props value generic was found on prop ro.product.device = false");

        if ("1".equals(getSystemProperty(context, "ro.kernel.qemu"))) {
            emulator = true;
            report = appendStrings(report, "| Qemu Build Props value 1 was found on prop ro.kernel.qemu = true");
        } else
            report = appendStrings(report, "| Qemu Build Props value 1 was found on prop ro.kernel.qemu = false");

        if ("0".equals(getSystemProperty(context, "ro.secure"))) {
            emulator = true;
            report = appendStrings(report, "| Qemu Build Props value 0 was found on prop ro.secure = true");
        } else
            report = appendStrings(report, "| Qemu Build Props value 0 was found on prop ro.secure = false");

        if (!emulator) {
            report = appendStrings(report, "| Qemu Build Props = false");
        }

        return emulator;
    }

    /**
     * Checks run cheapest-first and return on the first positive, so the report holds entries only
     * up to and including the probe that fired. For example, if checkBuildProperties finds a
     * generic fingerprint, no property, file or network entries are added.
     */
    public boolean isEmulator() {
        boolean emulator = checkBuildProperties();
        if (emulator) {
            return true;
        }
        emulator = checkQemuBuildProps();
        if (emulator) {
            return true;
        }
        emulator = checkCpuInfo();
        if (emulator) {
            return true;
        }
        emulator = checkQemuFiles();
        if (emulator) {
            return true;
        }
        emulator = checkNetworkInterfaces();
        if (emulator) {
            return true;
        }
        // The fallback treats any build type other than exactly "user" as an emulator, including
        // the empty string returned when the property lookup fails.
        emulator = !"user".equals(getSystemProperty(context, "ro.build.type"));
        if (emulator) {
            report = appendStrings(report, "| isNotUserBuild = true, prop ro.build.type different from user.");
        } else
            report = appendStrings(report, "| isNotUserBuild = false");

        return emulator;
    }

    /**
     * Unlike isEmulator, every probe runs even after a positive one, so the returned report always
     * covers all probes; the boolean is the OR of all results.
     */
    public EmulatorDetectionResult isEmulatorWithReport() {
        boolean emulator = checkBuildProperties();
        if (checkQemuBuildProps()) {
            emulator = true;
        }
        if (checkCpuInfo()) {
            emulator = true;
        }
        if (checkQemuFiles()) {
            emulator = true;
        }
        if (checkNetworkInterfaces()) {
            emulator = true;
        }

        boolean isNotUserBuild = !"user".equals(getSystemProperty(context, "ro.build.type"));
        if (isNotUserBuild) {
            emulator = true;
            report = appendStrings(report, "| isNotUserBuild = true, prop ro.build.type different from user.");
        } else
            report = appendStrings(report, "| isNotUserBuild = false");

        // The report string is captured as it stands now; later appends to the static field create
        // new strings and do not change this result.
        return new EmulatorDetectionResult(emulator, report);
    }

    // Appends a report entry to the accumulated report text
    private static String appendStrings(String base, String text) {
        return base + text;
    }

    /**
     * Serializable holder pairing the verdict with the report text, so it can be passed in a
     * Bundle or Intent; the boxed Boolean allows null if a caller sets it.
     */
    public static class EmulatorDetectionResult implements Serializable {
        public Boolean emulator;
        public String report;


        public EmulatorDetectionResult(Boolean emulator, String report) {
            this.emulator = emulator;
            this.report = report;
        }

        public Boolean getEmulator() {
            return emulator;
        }

        public String getReport() {
            return report;
        }

        public void setEmulator(Boolean emulator) {
            this.emulator = emulator;
        }

        public void setReport(String report) {
            this.report = report;
        }

        @Override
        public String toString() {
            return "EmulatorDetectionResult{" +
                    "isEmulator=" + emulator +
                    ", report='" + report + '\'' +
                    '}';
        }
    }

}
