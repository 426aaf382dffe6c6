// Stand-in for the Ralderel SDK's orientation callback (vendor code, not served by any registry).
package app.support;

import telemetry.ScreenOrientation;

public interface OrientationListener {

    void onOrientationChanged(ScreenOrientation orientation);
}
