// Stand-in for android-maps-extensions' MarkerOptions (the served 2.4.0 is built on the old support
// library, android.support.v4, which this AndroidX build lacks): the options of a marker, handed on to the
// Google Maps marker options.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions {

    final com.google.android.gms.maps.model.MarkerOptions real = new com.google.android.gms.maps.model.MarkerOptions();

    public MarkerOptions position(LatLng position) {
        real.position(position);
        return this;
    }

    public MarkerOptions title(String title) {
        real.title(title);
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        real.snippet(snippet);
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        real.icon(icon);
        return this;
    }
}
