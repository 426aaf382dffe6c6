// Stand-in for android-maps-extensions' ClusterOptionsProvider (the served 2.4.0 is built on the old
// support library, android.support.v4, which this AndroidX build lacks): gives the look of the marker that
// stands for a cluster of markers.
package com.androidmapsextensions;

import java.util.List;

public interface ClusterOptionsProvider {

    ClusterOptions getClusterOptions(List<Marker> markers);
}
