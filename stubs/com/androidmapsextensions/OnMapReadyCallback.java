// Stand-in for android-maps-extensions' OnMapReadyCallback (library not served).
package com.androidmapsextensions;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
