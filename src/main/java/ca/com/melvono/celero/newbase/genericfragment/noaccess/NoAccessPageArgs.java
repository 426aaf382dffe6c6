/*
 * Holds the arguments for NoAccessFragment: a toolbar title, the denial type that picks the
 * screen's content, and optional custom content. NoAccessFragment uses the title and type directly
 * when pageArgs is of this type. Otherwise it builds one itself from page data, with the custom
 * content left null.
 */
package ca.com.melvono.celero.newbase.genericfragment.noaccess;

import java.io.Serializable;

public class NoAccessPageArgs implements Serializable {

    private String pageTitle;
    private NoAccessFragment.AccessDeniedType accessDeniedType;
    private NoAccessCustom noAccessCustom;

    /**
     * The custom content matters only when the type is CUSTOM_TYPE. Other types ignore it, and
     * null is accepted.
     */
    public NoAccessPageArgs(String pageTitle, NoAccessFragment.AccessDeniedType accessDeniedType, NoAccessCustom noAccessCustom) {
        this.pageTitle = pageTitle;
        this.accessDeniedType = accessDeniedType;
        this.noAccessCustom = noAccessCustom;
    }

    public NoAccessFragment.AccessDeniedType getAccessDeniedType() {
        return accessDeniedType;
    }

    public NoAccessCustom getNoAccessCustom() {
        return noAccessCustom;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setAccessDeniedType(NoAccessFragment.AccessDeniedType accessDeniedType) {
        this.accessDeniedType = accessDeniedType;
    }

    public void setNoAccessCustom(NoAccessCustom noAccessCustom) {
        this.noAccessCustom = noAccessCustom;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * The custom content is printed through NoAccessCustom's own toString.
     */
    @Override
    public String toString() {
        return "NoAccessPageArgs{" +
                "pageTitle='" + pageTitle + '\'' +
                ", accessDeniedType=" + accessDeniedType +
                ", noAccessCustom=" + noAccessCustom +
                '}';
    }
}
