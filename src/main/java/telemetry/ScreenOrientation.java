/*
 * The four screen orientations: upright and inverted portrait and landscape.
 */
package telemetry;

@SuppressWarnings("unused")
public enum ScreenOrientation {
 PORTRAIT,
 PORTRAIT_INVERSE,
 LANDSCAPE,
 LANDSCAPE_INVERSE
}
