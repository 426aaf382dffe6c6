/*
 * Drives one appcompat Toolbar, and optionally a TabLayout, AppBarLayout and Window, from a
 * ToolbarPageConfigs. updateToolbarResources resets the subtitle, applies the title, logo, menu
 * visibility, navigation icon, colours, tabs and elevation, and tears down collapse mode when the
 * page has no collapse animation. setupCollapseToolbar places a fragment in the collapse frame and
 * adds an offset listener that swaps between collapseStartTitle and collapseEndTitle.
 * updateActionViewCounter fills the messages badge from the session counter. The view references
 * are transient, so after deserialization they are null and only isExpanded and the counter
 * strings remain.
 */
package ca.com.melvono.celero.newbase.toolbar;

import android.content.Context;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.NewDashboardFragment;
import ca.com.melvono.celero.utils.CeleroWordUtils;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.model.database.SessionInformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.List;

import textutils.StringUtils2;

public class ToolbarHelper implements Serializable {

    /**
     * Counts above this value are shown as a plus-style string instead of the number.
     */
    private static final int MESSAGE_COUNTER_MAX_VALUE = 99;
    /**
     * Index of a toolbar child made non-clickable in Title mode.
     */
    private static final int TITLE = 3;

    private transient Toolbar toolbar;
    private transient TabLayout tabLayout;
    private transient AppBarLayout appBarLayout;
    private transient AppBarLayout.OnOffsetChangedListener collapseListener;
    private transient FragmentManager fragmentManager;
    private transient NewBaseFragment newBaseFragment;
    private transient Window window;
    /**
     * Titles shown when the app bar is fully expanded (start) or fully collapsed (end). The update
     * and collapse methods read and write both.
     */
    private transient SpannedString collapseStartTitle = null, collapseEndTitle = null;
    /**
     * Tracks the last state the offset listener saw, so setCollapseTitles can pick the matching
     * title straight away.
     */
    private boolean isExpanded = true;

    private String messageCounter, cartCounter;

    public ToolbarHelper(Toolbar toolbar, Window window) {
        this.toolbar = toolbar;
        this.window = window;
    }

    public ToolbarHelper(Toolbar toolbar, AppBarLayout appBarLayout, TabLayout tabLayout, Window window) {
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.window = window;
    }

    public ToolbarHelper(Toolbar toolbar, TabLayout tabLayout, Window window) {
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.window = window;
    }

    /**
     * Sets the back icon, then adjusts every AppCompatImageButton child of the toolbar. With touch
     * exploration on, each is made focusable, labelled and marked important for accessibility.
     * Otherwise each is only made non-focusable in touch mode.
     */
    public void setDisplayBackAsUpEnabled() {
        toolbar.setNavigationIcon(R.drawable.navbar_back_dark_grey);

        Boolean screenReaderModeEnabled = AccessibilityUtils.isTouchExplorationEnabled(toolbar.getContext());

        if (screenReaderModeEnabled) {
            if (toolbar != null) {
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    if (toolbar.getChildAt(i) != null && toolbar.getChildAt(i) instanceof AppCompatImageButton) {
                        View navButton = toolbar.getChildAt(i);

                        navButton.setFocusableInTouchMode(true);
                        navButton.setContentDescription(navButton.getResources().getString(R.string.accessibilityToolbar_backPressed));
                        navButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }
        } else {
            if (toolbar != null) {
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    if (toolbar.getChildAt(i) != null && toolbar.getChildAt(i) instanceof AppCompatImageButton) {
                        toolbar.getChildAt(i).setFocusableInTouchMode(false);
                    }
                }
            }
        }
    }

    /**
     * Sets the subtitle only when one is configured, using the configured style or the default
     * toolbar title appearance.
     */
    private void createSubTitle(ToolbarPageConfigs toolbarPageConfigs) {
        if (StringUtils2.isNotEmpty(toolbarPageConfigs.getSubTitle())) {
            toolbar.setSubtitle(toolbarPageConfigs.getSubTitle());

            if (toolbarPageConfigs.getSubTitleStyle() != null) {
                toolbar.setSubtitleTextAppearance(MobileApplicationClass.getInstance().getContext(), toolbarPageConfigs.getSubTitleStyle());
            } else {
                toolbar.setSubtitleTextAppearance(MobileApplicationClass.getInstance().getContext(), R.style.EbkToolbarTitleDefaultAppearance);
            }
        }
    }

    /**
     * Hides the fixed set of ten known action ids. Ids absent from the inflated menu are skipped
     * by hideOptionsItem.
     */
    private void hideAllOptionsMenu() {
        hideOptionsItem(R.id.action_favourite);
        hideOptionsItem(R.id.action_messages);
        hideOptionsItem(R.id.action_options);
        hideOptionsItem(R.id.action_search);
        hideOptionsItem(R.id.action_view_list);
        hideOptionsItem(R.id.action_view_timeline);
        hideOptionsItem(R.id.action_close);
        hideOptionsItem(R.id.action_add);
        hideOptionsItem(R.id.action_branch_list);
        hideOptionsItem(R.id.action_branch_map);
    }

    private void hideOptionsItem(Integer idItem) {
        if (toolbar.getMenu().findItem(idItem) != null) {
            toolbar.getMenu().findItem(idItem).setVisible(false);
        }
    }

    /**
     * The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is added first because the window must draw the
     * system bar background for setStatusBarColor to take effect. colorId is a colour resource id,
     * not a colour value.
     */
    private void setStatusBarColor(int colorId) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(MobileApplicationClass.getInstance().getContext().getResources().getColor(colorId));
    }

    private void showOptionsItem(Integer idItem) {
        if (toolbar.getMenu().findItem(idItem) != null) {
            toolbar.getMenu().findItem(idItem).setVisible(true);
        }
    }

    /**
     * Hiding everything first makes the list exhaustive: an item not listed stays hidden even if
     * an earlier page showed it.
     */
    private void updateOptionsMenuVisibility(List<Integer> listOptionsToShow) {
        hideAllOptionsMenu();

        for (Integer optionId : listOptionsToShow) {
            showOptionsItem(optionId);
        }
    }

    /**
     * Applies a whole page configuration. It returns early, changing nothing, if the context,
     * toolbar, configuration or title type is null.
     */
    public void updateToolbarResources(ToolbarPageConfigs toolbarPageConfigs) {
        Context context = MobileApplicationClass.getInstance().getContext();

        if (context == null || toolbar == null || toolbarPageConfigs == null || toolbarPageConfigs.getToolbarTitleType() == null) {
            return;
        }
        // Clears any subtitle from the previous page. createSubTitle sets it again only for custom
        // titles.
        toolbar.setSubtitle(null);

        if (window != null && window.getDecorView() != null) {
            // The AND keeps only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and only if it was already set.
            // Every other system UI visibility flag is cleared.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        switch (toolbarPageConfigs.getToolbarTitleType()) {
            case Icon:
                toolbar.setTitle(null);
                toolbar.setLogo(toolbarPageConfigs.getIconIdRes());
                break;
            case None:
                toolbar.setTitle(null);
                toolbar.setLogo(null);
                break;
            // Custom title wins over title. With a custom title it is shown as-is, always replaces
            // collapseStartTitle and brings the subtitle.
            case Title:
                if (toolbar.getChildAt(TITLE) != null) {
                    toolbar.getChildAt(TITLE).setClickable(false);
                }

                if (TextUtils.isEmpty(toolbarPageConfigs.getCustomTitle())) {
                    if (!TextUtils.isEmpty(toolbarPageConfigs.getTitle())) {

                        String finalTitle;
                        // Titles equal to the e-statements title, or containing any of the four
                        // e-transfer search titles, keep their exact casing. All other titles go
                        // through capitalizeSentence.
                        if (toolbarPageConfigs.getTitle().equalsIgnoreCase(context.getString(R.string.e_statements_view_title))
                                || toolbarPageConfigs.getTitle().contains(context.getString(R.string.business_alerts_search_title_etransfer))
                                || toolbarPageConfigs.getTitle().contains(context.getString(R.string.business_alerts_search_title_fulfill_etransfer))
                                || toolbarPageConfigs.getTitle().contains(context.getString(R.string.business_alerts_search_title_fulfill_e_transfer))
                                || toolbarPageConfigs.getTitle().contains(context.getString(R.string.business_alerts_search_title_fulfill_e_transfers))) {
                            finalTitle = toolbarPageConfigs.getTitle();
                        } else {
                            finalTitle = CeleroWordUtils.capitalizeSentence(toolbarPageConfigs.getTitle(), 1);
                        }

                        // The profile title uses the string resource's own text, which keeps its
                        // styling. Other titles are parsed as HTML.
                        if (toolbarPageConfigs.getTitle().equalsIgnoreCase(context.getString(R.string.etransfers_profile_page_title))) {
                            toolbar.setTitle(context.getText(R.string.etransfers_profile_page_title));
                        } else {
                            toolbar.setTitle(FormatterUtils.getHTMLText(finalTitle));
                        }

                        // Only the first title seen becomes the expanded title, and it uses the
                        // raw configured title, not the capitalized one.
                        if (collapseStartTitle == null) {
                            collapseStartTitle = new SpannedString(toolbarPageConfigs.getTitle());
                        }
                    }
                } else {
                    toolbar.setTitle(toolbarPageConfigs.getCustomTitle());
                    collapseStartTitle = new SpannedString(toolbarPageConfigs.getCustomTitle());

                    createSubTitle(toolbarPageConfigs);
                }

                // Without an explicit end title, the collapsed state shows the same text as the
                // expanded one.
                if (collapseEndTitle == null) {
                    collapseEndTitle = collapseStartTitle;
                }

                if (toolbarPageConfigs.getTitleStyle() != null) {
                    toolbar.setTitleTextAppearance(context, toolbarPageConfigs.getTitleStyle());
                } else {
                    toolbar.setTitleTextAppearance(context, R.style.EbkToolbarTitleDefaultAppearance);
                }
                toolbar.setLogo(null);

                break;
            default:
                break;
        }

        // Menu visibility, navigation icon, colours, tabs, collapse state and elevation are
        // applied for every title type.
        updateOptionsMenuVisibility(toolbarPageConfigs.getListMenuIds());

        // Only a custom bitmap replaces the icon. Otherwise the current navigation icon stays.
        if (toolbarPageConfigs.getCustomNavigationIcon() != null) {
            toolbar.setNavigationIcon(new BitmapDrawable(MobileApplicationClass.getInstance().getResources(), toolbarPageConfigs.getCustomNavigationIcon()));
        }

        // The status bar always gets the same colour resource as the toolbar, falling back to
        // appBackgroundColor.
        if (toolbarPageConfigs.getBackgroundColor() != null) {
            toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, toolbarPageConfigs.getBackgroundColor()));
            setStatusBarColor(toolbarPageConfigs.getBackgroundColor());
        } else {
            toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.appBackgroundColor));
            setStatusBarColor(R.color.appBackgroundColor);
        }

        if (tabLayout != null && toolbarPageConfigs.isShowTabs()) {
            tabLayout.setVisibility(View.VISIBLE);
        } else if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }

        // Pages without a collapse animation remove the fragment that setupCollapseToolbar placed
        // and detach the title-swapping listener. Removal is skipped after the state is saved,
        // because committing then throws IllegalStateException.
        if (!toolbarPageConfigs.hasCollapseAnimation()) {
            if (fragmentManager != null && !fragmentManager.isStateSaved() && newBaseFragment != null) {
                fragmentManager.beginTransaction().remove(newBaseFragment).commit();
            }

            if (collapseListener != null) {
                appBarLayout.removeOnOffsetChangedListener(collapseListener);
                collapseListener = null;
            }
        }

        if (appBarLayout != null && toolbarPageConfigs.isHasElevation()) {
            appBarLayout.setElevation(MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.toolbarElevation));
        } else if (appBarLayout != null) {
            appBarLayout.setElevation(0);
        }
    }

    public void clearNavigationIcon() {
        toolbar.setNavigationIcon(null);
    }

    /**
     * Shows whichever of the two new titles matches the last expanded or collapsed state seen by
     * the listener.
     */
    public void setCollapseTitles(SpannedString collapseStartTitle, SpannedString collapseEndTitle) {
        this.collapseEndTitle = collapseEndTitle;
        this.collapseStartTitle = collapseStartTitle;

        SpannedString newTitle = isExpanded ? collapseStartTitle : collapseEndTitle;
        toolbar.setTitle(newTitle);
    }

    /**
     * The fragment replacement is committed on every call, but the listener is created and
     * registered only once. A later call while a listener exists just swaps the fragment.
     * appBarLayout must be set, because the listener is added to it.
     */
    public void setupCollapseToolbar(FragmentManager fragmentManager, NewBaseFragment newBaseFragment) {
        this.fragmentManager = fragmentManager;
        this.newBaseFragment = newBaseFragment;

        fragmentManager.beginTransaction().replace(R.id.collapseFrameLayout, this.newBaseFragment).commit();

        if (collapseListener == null) {
            toolbar.setTitle(collapseStartTitle);

            collapseListener = new AppBarLayout.OnOffsetChangedListener() {
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The total scroll range is read once and kept in scrollRange on the first
                    // callback.
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }

                    // Offset zero means the app bar is fully expanded.
                    if (verticalOffset == 0) {
                        isExpanded = true;
                        toolbar.setTitle(collapseStartTitle);
                    } else {
                        // Partial scrolls return early and leave the title as it is. For example,
                        // with a total range of 200 an offset of -120 changes nothing, while -200
                        // sets isExpanded to false and shows collapseEndTitle.
                        if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                            return;
                        }

                        isExpanded = false;
                        toolbar.setTitle(collapseEndTitle);
                    }
                }
            };

            appBarLayout.addOnOffsetChangedListener(collapseListener);
        }
    }

    private enum CounterType {Cart, Message}

    /**
     * Does nothing if the menu has no messages item, and it assumes that item has an action view
     * containing messages_badge_text.
     */
    public void updateActionViewCounter() {
        MenuItem item = toolbar.getMenu().findItem(R.id.action_messages);
        if (item != null) {
            View mMsgView = item.getActionView();
            TextView mTextView = mMsgView.findViewById(R.id.messages_badge_text);

            Integer messageCounter = SessionInformation.getSingleton().getMessagesCounter();

            int visibility = View.GONE;
            // A null or non-positive count hides the badge. A count from 1 to 99 shows the number,
            // and 100 or more shows the plus string, for example 150.
            if (messageCounter != null && messageCounter > 0) {
                if (messageCounter > MESSAGE_COUNTER_MAX_VALUE)
                    mTextView.setText(R.string.dashboard_message_counter_plus);
                else
                    mTextView.setText(String.valueOf(messageCounter));
                visibility = View.VISIBLE;
            }
            mTextView.setVisibility(visibility);

            // The action view's click is sent to the first NewDashboardFragment in the top
            // activity's support fragment manager. If none is present, the click does nothing.
            mMsgView.setOnClickListener(v -> {
                int count = MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().getFragments().size();
                for (int i = 0; i < count; i++) {
                    if (MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().getFragments().get(i) instanceof NewDashboardFragment) {
                        MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().getFragments().get(i).onOptionsItemSelected(item);
                        break;
                    }
                }
            });
        }
    }
}
