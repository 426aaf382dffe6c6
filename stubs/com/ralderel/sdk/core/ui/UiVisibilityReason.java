// Stand-in for the Ralderel SDK's UI show reason (vendor code, not served by any registry).
package com.ralderel.sdk.core.ui;

public enum UiVisibilityReason {
    INCOMING_CALL
}
