/*
 * Application subclass that keeps a static reference to itself and process-wide login and sign-out
 * flags. It also stores the current product view and top activity for other code to read. onCreate
 * stores the instance and starts the SDK lifecycle and Firebase messaging auto-init before calling
 * the base onCreate. getKeys copies endpoint values from BuildConfig into the session singleton
 * after the base keys are set. Many getters are native and implemented outside Java.
 */
package ca.com.melvono.celero;

import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.configs.ProductView;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralderel.sdk.core.SdkLifecycle;

import features.AppFeatureFlags;

public class MobileApplicationClass extends CoreApplicationClass {

    /**
     * Static flags are shared across the process: they are written through instance setters and
     * read through static getters.
     */
    private static boolean isLoggedIn = false;

    @SuppressWarnings("CanBeFinal")
    public static boolean isSignOut = false;

    private ProductView mProductView;
    private static MobileApplicationClass mobileApplicationClass;
    private FragmentActivity topActivity;

    public static MobileApplicationClass getInstance() {
        // Returns null until onCreate has run.
        return mobileApplicationClass;
    }

    public static boolean getIsLoggedIn() {
        return isLoggedIn;
    }

    public static boolean getIsSignOut() {
        return isSignOut;
    }

    private void logsForAppCenter() {
    }

    public String getEndpoint() {
        // Always returns the release endpoint from native code, whatever the build type.
        return getProjectEndpointRelease();
    }

    public String getEndpointIds() {
        return getProjectEndpointIdsRelease();
    }

    public native String getGoogleProjectNumber();

    @Override
    public void getKeys() {
        super.getKeys();
        // Runs after super.getKeys, so these BuildConfig URLs are the last values this method
        // writes to the session.
        SessionInformation.getSingleton().setProjectEndpoint(BuildConfig.END_POINT_NAME);
        SessionInformation.getSingleton().setOauthIdentityBaseUrl(BuildConfig.END_POINT_IDS_NAME);
    }

    public ProductView getProductView() {
        return mProductView;
    }

    public native String getProjectEndpointDebug();

    public native String getProjectEndpointIdsDebug();

    public native String getProjectEndpointIdsQa();

    public native String getProjectEndpointIdsQaInt();

    public native String getProjectEndpointIdsRelease();

    public native String getProjectEndpointQa();

    public native String getProjectEndpointQaInt();

    public native String getProjectEndpointRelease();

    public native String getRsaServerAdress();

    public native String getStorePackageName();

    @Override
    public FragmentActivity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onCreate() {
        // Assigned before any other setup, so getInstance is non-null for the rest of onCreate.
        mobileApplicationClass = this;

        logsForAppCenter();

        SdkLifecycle.init(this, AppFeatureFlags.getInstance());
        
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // The base onCreate runs last, after the SDK and messaging are set up.
        super.onCreate();
    }

    public void setIsLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    @SuppressWarnings({"SameParameterValue", "unused"})
    public void setIsSignOut(boolean loggedIn) {
        // Despite the parameter name, this sets the sign-out flag.
        isSignOut = loggedIn;
    }

    public void setProductView(ProductView configsObject) {
        this.mProductView = configsObject;
    }

    public void setTopActivity(FragmentActivity topActivity) {
        this.topActivity = topActivity;
    }
}
