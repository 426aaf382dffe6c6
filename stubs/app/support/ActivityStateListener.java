// Stand-in for the Ralderel SDK's app state callback (vendor code, not served by any registry).
package app.support;

import telemetry.AppState;

public interface ActivityStateListener {

    void onStateChanged(AppState state);
}
