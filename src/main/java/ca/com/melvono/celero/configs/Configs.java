package ca.com.melvono.celero.configs;

/**
 * Configuration file that includes attributes for settings and customizations that can be configured by the developer
 */
public class Configs {

    /**
     * Empty by default, so any code that indexes these arrays needs entries added first.
     */
    public static final String[] SERVER_URLS = new String[]{};

    public static final String[] SERVER_IDS_URLS = new String[]{};

    /**
     * Placeholder text that must be replaced with a real key.
     */
    public static final String API_KEY_MAPS = "YOUR_MAPS_API_KEY";

    //Flag used on the Remote Service Id generation to decide where to get the
    //Device id from.
    public static final boolean DEVICE_ID_FROM_PHONE = false;

    //Flag used to allow self signed CA certificates to be processed with success
    public static final boolean BYPASS_SELF_SIGNED_CA = false;

    public static final boolean WITH_INDENDED_USE = false;

    public static final boolean OAUTH_ENABLE = true;


    /**
     * These four switches are fixed at build time; changing one means rebuilding the app.
     */
    public static final boolean SHOULD_DETECT_ROOTED = false;
    public static final boolean SHOULD_CHECK_EMULATOR_DETECTION = false;
    public static final boolean USE_CERTIFICATE_PINNING = true; //Enable or disable certificate pinning
    public static final boolean SHOULD_CHECK_FINGERPRINT_CHANGE = true;
}
