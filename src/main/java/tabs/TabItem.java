/*
 * Immutable holder that pairs a tab title resource with the fragment shown on that page, plus a
 * highlighted flag.
 */
package tabs;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed ViewPager2: the tab's title (string resource, may be null for no title) and
 * the page's fragment.
 */
public class TabItem {

    /**
     * Integer rather than int, so that null can mean no title.
     */
    private final Integer titleRes;
    private final Fragment fragment;
    private final boolean highlighted;

    /**
     * The two-argument form marks the tab as highlighted.
     */
    public TabItem(Integer titleRes, Fragment fragment) {
        this(titleRes, fragment, true);
    }

    public TabItem(Integer titleRes, Fragment fragment, boolean highlighted) {
        this.titleRes = titleRes;
        this.fragment = fragment;
        this.highlighted = highlighted;
    }

    public Integer getTitleRes() {
        return titleRes;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
