/*
 * Holds the arguments for the restricted default page: an optional toolbar title and whether the
 * toolbar's navigation icon is hidden. RestrictedDefaultPageFragment reads both when it builds its
 * view. Both fields are plain mutable values with setters, and the class is Serializable so an
 * instance can be serialized with them.
 */
package ca.com.melvono.celero.newbase.pvt.restrictedDefaultPage;

import java.io.Serializable;

public class RestrictedDefaultPageArgs implements Serializable {
    private String pageTitle;
    private boolean hideNavigationIcon;

    public RestrictedDefaultPageArgs(String pageTitle, boolean hideNavigationIcon) {
        this.pageTitle = pageTitle;
        this.hideNavigationIcon = hideNavigationIcon;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public boolean isHideNavigationIcon() {
        return hideNavigationIcon;
    }

    public void setHideNavigationIcon(boolean hideNavigationIcon) {
        this.hideNavigationIcon = hideNavigationIcon;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public String toString() {
        return "RestrictedDefaultPageArgs{" +
                "pageTitle='" + pageTitle + '\'' +
                ", hideNavigationIcon=" + isHideNavigationIcon() +
                '}';
    }
}
