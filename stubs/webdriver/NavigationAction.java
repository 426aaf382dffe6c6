// Stand-in for the Ralderel SDK's back navigation action (vendor code, not served by any registry).
package webdriver;

public enum NavigationAction {
    NAVIGATE_STACK_EMPTY,
    NAVIGATE_TO,
    NAVIGATE_BACK
}
