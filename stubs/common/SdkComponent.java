// Stand-in for the Ralderel SDK's component holder (vendor code, not served by any registry).
package common;

/**
 * Marks an initialised SDK; SdkLifecycle keeps one from init until shutdown.
 */
public class SdkComponent {
}
