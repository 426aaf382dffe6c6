package android.obledor.com.uicomponents;

import android.app.Application;

/**
 * Custom application class for using global context.
 */
public class UIComponentsApplicationClass extends Application {

    /**
     * Set once in onCreate and never cleared, so it stays null until the platform has created the
     * application.
     */
    private static UIComponentsApplicationClass instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
