/*
 * Holds one tab's fragment, title resource id and optional icon id; the two-argument constructor
 * leaves the icon null, and only the fragment and title have getters.
 */
package ca.com.melvono.celero.newbase.genericfragment.tabs;

import androidx.fragment.app.Fragment;

public class TabSetupInfo {
    private Fragment fragment;
    private Integer titleId;
    private Integer iconId;

    public TabSetupInfo(Integer titleId, Fragment fragment) {
        this.titleId = titleId;
        this.fragment = fragment;
    }

    public TabSetupInfo(Integer iconId, Integer titleId, Fragment fragment) {
        this.iconId = iconId;
        this.titleId = titleId;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Integer getTitleId() {
        return titleId;
    }
}
