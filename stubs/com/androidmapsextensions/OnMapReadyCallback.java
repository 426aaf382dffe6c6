// Stand-in for android-maps-extensions' OnMapReadyCallback (the served 2.4.0 is built on the old support
// library, android.support.v4, which this AndroidX build lacks).
package com.androidmapsextensions;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
