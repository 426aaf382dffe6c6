// Stand-in for android-maps-extensions' ClusterOptionsProvider (library not served): gives the
// look of the marker that stands for a cluster of markers.
package com.androidmapsextensions;

import java.util.List;

public interface ClusterOptionsProvider {

    ClusterOptions getClusterOptions(List<Marker> markers);
}
