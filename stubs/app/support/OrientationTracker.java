// Stand-in for the Ralderel SDK's orientation tracker (vendor code, not served by any registry).
package app.support;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import telemetry.ScreenOrientation;

/**
 * Keeps the current screen orientation and tells its listeners when it changes.
 */
public final class OrientationTracker {

    private static OrientationTracker instance;

    private final List<OrientationListener> listeners = new ArrayList<>();
    private ScreenOrientation orientation;

    private OrientationTracker() {
        orientation = toScreenOrientation(Resources.getSystem().getConfiguration().orientation);
    }

    public static synchronized OrientationTracker getInstance() {
        if (instance == null) {
            instance = new OrientationTracker();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public synchronized ScreenOrientation getOrientation() {
        return orientation;
    }

    public synchronized void addOrientationListener(OrientationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeOrientationListener(OrientationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Takes a {@link Configuration#orientation} value; listeners hear only real changes.
     */
    public void updateOrientation(int configurationOrientation) {
        ScreenOrientation newOrientation = toScreenOrientation(configurationOrientation);
        List<OrientationListener> toNotify;
        synchronized (this) {
            if (newOrientation == orientation) {
                return;
            }
            orientation = newOrientation;
            toNotify = new ArrayList<>(listeners);
        }
        for (OrientationListener listener : toNotify) {
            listener.onOrientationChanged(newOrientation);
        }
    }

    private static ScreenOrientation toScreenOrientation(int configurationOrientation) {
        return configurationOrientation == Configuration.ORIENTATION_LANDSCAPE ? ScreenOrientation.LANDSCAPE : ScreenOrientation.PORTRAIT;
    }
}
