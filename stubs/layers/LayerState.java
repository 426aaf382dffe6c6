// Stand-in for the Ralderel SDK's layer state (vendor code, not served by any registry).
package layers;

public enum LayerState {
    INITIAL,
    ACTIVE
}
