// Stand-in for the Ralderel SDK's UI hide reason (vendor code, not served by any registry).
package com.ralderel.sdk.core.ui;

public enum UiHideReason {
    OTHER
}
