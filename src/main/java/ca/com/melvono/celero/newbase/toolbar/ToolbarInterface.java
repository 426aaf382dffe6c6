/*
 * Callback contract for pushing toolbar configuration and back-navigation changes.
 */
package ca.com.melvono.celero.newbase.toolbar;

public interface ToolbarInterface {
    void onToolbarResourcesUpdate(ToolbarPageConfigs toolbarPageConfigs);
    void onToolbarNavigationUpdate(boolean hasBackNavigation);
}
