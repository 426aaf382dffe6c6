// Stand-in for the Ralderel SDK's layer type (vendor code, not served by any registry).
package layers;

public enum LayerType {
    MOBILE_COBROWSING,
    UNKNOWN
}
