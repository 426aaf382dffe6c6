// Stand-in for the Ralderel SDK's UI configuration listener (vendor code, not served by any registry).
package com.ralderel.sdk.core.ui;

/**
 * Declares no methods; the core API hands none out.
 */
public interface RalderelUiListener {
}
