/*
 * Logs an app_screen_view analytics event that carries the page title and a login status taken
 * from a static flag, which setIsLogged updates.
 */
package ca.com.melvono.celero.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalitics {

    private static final String APP_SCREEN_VIEW = "app_screen_view";
    private static final String LABEL_PAGE_TITLE = "page_title";
    private static final String LABEL_LOGGED_STATUS = "loggedInStatus";
    private static final String VALUE_LOGGED_IN = "logged in";
    private static final String VALUE_LOGGED_OUT = "not logged in";
    /**
     * A process-wide flag, false until setIsLogged(true) is called. Every later event reports
     * "logged in" until the flag is set back to false.
     */
    private static boolean isLoggedIn = false;

    public static void sendEvent(FirebaseAnalytics firebaseAnalytics, String pageTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(LABEL_PAGE_TITLE, pageTitle);
        bundle.putString(LABEL_LOGGED_STATUS, isLoggedIn ? VALUE_LOGGED_IN : VALUE_LOGGED_OUT);

        firebaseAnalytics.logEvent(APP_SCREEN_VIEW, bundle);

    }

    public static void setIsLogged(boolean logged) {
        isLoggedIn = logged;
    }
}
