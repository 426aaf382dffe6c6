// Stand-in for the Ralderel SDK's UI transition steps (vendor code, not served by any registry).
package com.ralderel.sdk.core.ui;

public enum UiVisibilityTransition {
    FADE_IN,
    FADED_IN,
    FADE_OUT,
    FADED_OUT
}
