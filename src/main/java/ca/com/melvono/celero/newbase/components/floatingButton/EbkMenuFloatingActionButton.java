/*
 * A RelativeLayout that inflates a main floating action button and an options area, styles that
 * button from optional XML attributes, and toggles a column of shortcut items open and closed with
 * animations. Each constructor stores the context and attributes, then calls initializeView.
 * setMenuItems builds one row per item through addMenuAction and attaches the toggle listener, so
 * the main button does nothing on click until it has been called. openMenu and closeMenu share
 * isFabOpen and actionsViews, and isFabOpen also drives the accessibility click label.
 */
package ca.com.melvono.celero.newbase.components.floatingButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.DrawableStateHolder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import ca.com.melvono.celero.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import floatingmenu.FloatingShortcutItem;

import features.AppFeatureFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this class when you want to create a floating button that has a menu of actions to be performed when
 * button is pressed
 */
public class EbkMenuFloatingActionButton extends RelativeLayout {

    /**
     * Kept so later setters and item creation can resolve drawables, colors and strings.
     */
    private Context context;
    private int mMainButtonIcon;
    private int mMainButtonColor;

    /**
     * The two rotation animations are replaced by setMainButtonRotationType, and the item
     * animations are shared by every item view.
     */
    private Animation itemFabOpen, itemFabClose, mainFabRotateClock, mainFabRotateAntiClock;
    private FloatingActionButton mFloatingActionButton;
    private LinearLayout mMenuOptionsArea;
    /**
     * A color resource id, where 0 keeps the layout's default tint; it is read only when an item
     * row is created.
     */
    private int mMenuItemBackgroundColor;

    private View mRootView;
    private AttributeSet mAttributeSet;
    private String mMainButtonContentDescription;
    /**
     * Holds two entries per item, its button and then its label, not the row that contains them;
     * three items give six entries.
     */
    private List<View> actionsViews;
    /**
     * Read by the main button's click listener and by the accessibility delegate, so both reflect
     * the same open state.
     */
    private boolean isFabOpen;
    /**
     * Each constant carries a numeric id so a stored integer can be mapped back to a rotation
     * choice.
     */
    public enum MainButtonRotationType {

        /**
         * Main Button uses the default rotation
         */
        Unspecified(0),

        Degress45(1),

        /**
         * Main Button will rotate 90 degrees
         */
        Degress90(2);

        private int mValue;

        MainButtonRotationType(int mValue) {
            this.mValue = mValue;
        }

        public int id() {
            return mValue;
        }

        /**
         * Scans every constant for a matching id; fromId(2) gives Degress90, and an unknown id
         * such as 7 falls back to Unspecified instead of failing.
         */
        public static MainButtonRotationType fromId(int id) {
            for (MainButtonRotationType type : values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return Unspecified;
        }
    }

    private MainButtonRotationType mainButtonRotationType;

    /**
     * Extra drawable states merged into this layout's own state when non-null; initializeView
     * resets it to null.
     */
    private DrawableStateHolder actualState;

    /**
     * Reserves room for the holder's states before merging them; with two held states, the base
     * array is sized extraSpace + 2 so mergeDrawableStates has free slots.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if (actualState != null) {
            drawableState = super.onCreateDrawableState(extraSpace + actualState.getStates().length);
            mergeDrawableStates(drawableState, actualState.getStates());
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    /**
     * Leaves mAttributeSet null, so no XML attributes are read and the layout defaults stay.
     */
    public EbkMenuFloatingActionButton(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkMenuFloatingActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    public EbkMenuFloatingActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    public EbkMenuFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    /**
     * Values are read by position in the EbkMenuFloatingActionButton styleable, so the positions
     * must match its declared attribute order; absent attributes give 0 or null, which
     * initializeView treats as "not set".
     */
    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray customAttributes = context.obtainStyledAttributes(mAttributeSet, R.styleable.EbkMenuFloatingActionButton);
        mMainButtonColor = customAttributes.getResourceId(1, 0);
        mMainButtonIcon = customAttributes.getResourceId(3, 0);
        mMenuItemBackgroundColor = customAttributes.getResourceId(0, 0);
        mMainButtonContentDescription = customAttributes.getString(2);
        customAttributes.recycle();
    }


    /**
     * Order matters here: the layout is inflated before its children are looked up, and attributes
     * are read before they are applied.
     */
    private void initializeView() {
        actualState = null;
        //Inflates the view into this ViewGroup
        mRootView = LayoutInflater.from(context).inflate(R.layout.ebk_menu_floating_action_button, this, true);

        //Take our main components
        mFloatingActionButton = mRootView.findViewById(R.id.mainFloatingAction);
        mMenuOptionsArea = mRootView.findViewById(R.id.menuOptionsArea);

        // Only the XML constructors set mAttributeSet; obtaining styled attributes is skipped for
        // the code-only constructor.
        if (mAttributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
        }

        if (mMainButtonColor != 0) {
            mFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(mMainButtonColor)));
        }

        if (mMainButtonIcon != 0) {
            mFloatingActionButton.setImageDrawable(context.getDrawable(mMainButtonIcon));
        }

        if (!TextUtils.isEmpty(mMainButtonContentDescription)) {
            mFloatingActionButton.setContentDescription(mMainButtonContentDescription);
        }

        // The spacer view is shown only when the feature flag asks for it; otherwise it keeps its
        // layout visibility.
        if (AppFeatureFlags.getInstance().shouldShowFloatingButtonSpace()) {
            View spaceFloatingButton = mRootView.findViewById(R.id.spaceFloatingButton);
            spaceFloatingButton.setVisibility(VISIBLE);
        }

        //load animations
        itemFabOpen = AnimationUtils.loadAnimation(context, R.anim.fab_open);
        itemFabClose = AnimationUtils.loadAnimation(context, R.anim.fab_close);
        mainFabRotateClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock);
        mainFabRotateAntiClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock);

        // The delegate is attached only if accessibility was on when the view was built. Its click
        // label is chosen each time node info is requested, so it reads "collapse" while open and
        // "expand" while closed.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            ViewCompat.setAccessibilityDelegate(mRootView.findViewById(R.id.mainFloatingAction), new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    CharSequence actionText = host.getResources().getText(isFabOpen ? R.string.accessibilityGeneral_collapse : R.string.accessibilityGeneral_expand);
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionText));
                }
            });
        }
    }

    /**
     * Each setter applies to the main button at once, overriding any XML value.
     */
    public void setMainButtonIcon(@DrawableRes int uid) {
        mMainButtonIcon = uid;
        mFloatingActionButton.setImageDrawable(context.getDrawable(uid));
    }

    public void setMainButtonColor(@ColorRes int color) {
        mMainButtonColor = color;
        mFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(mMainButtonColor)));
    }

    public void setMainButtonContentDescription(String contentDesc) {
        mMainButtonContentDescription = contentDesc;
        mFloatingActionButton.setContentDescription(contentDesc);
    }

    /**
     * Degress45 and Unspecified load the same default animations, so only Degress90 changes
     * behaviour; the animations are reloaded on every call.
     */
    public void setMainButtonRotationType(MainButtonRotationType type) {
        mainButtonRotationType = type;
        switch (mainButtonRotationType) {
            case Degress90:
                mainFabRotateClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock_90);
                mainFabRotateAntiClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock_90);
                break;
            case Unspecified:
            case Degress45:
            default:
                mainFabRotateClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock);
                mainFabRotateAntiClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock);
                break;
        }
    }

    /**
     * Only stores the id; rows already built keep their tint, so call this before setMenuItems.
     */
    public void setMenuItemBackgroundColor(@ColorRes int color) {
        mMenuItemBackgroundColor = color;
    }

    /**
     * Store the array with all the different objects that defines the float menu items
     *
     * @param menuArray List with the objects that we will use to populate the items menu
     */
    public void setMenuItems(final List<FloatingShortcutItem> menuArray) {

        // A fresh list is made each call; item views added by an earlier call are removed from the
        // options area first, so only the newest set is shown and animated.
        if (actionsViews != null && mMenuOptionsArea != null) {
            // The button and label sit in the same row, so each row is handed to removeView once
            // for each of its two entries.
            for (View view : actionsViews) {
                mMenuOptionsArea.removeView((View) view.getParent());
            }
        }
        actionsViews = new ArrayList<>();

        for (final FloatingShortcutItem menuObject : menuArray) {
            addMenuAction(menuObject);
        }
        // Requests a new layout pass so the added rows are measured and placed.
        mRootView.requestLayout();
        // The listener is replaced on each call, and it flips between closeMenu and openMenu based
        // on isFabOpen.
        mFloatingActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFabOpen) {
                    closeMenu();
                } else {
                    openMenu();
                }
            }
        });
    }

    /**
     * Method that takes a menu item object and use it to load inflate it on our view widget
     */
    private void addMenuAction(final FloatingShortcutItem menuObject) {

        // If the options area is missing from the layout, the item is skipped and nothing is added
        // to actionsViews.
        if (mMenuOptionsArea != null) {
            // Inflating with this layout as parent but without attaching gives the row layout
            // params; it is then added to the options area instead.
            RelativeLayout menuItemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ebk_float_action_menu_item, this, false);

            FloatingActionButton floatingActionButton = menuItemView.findViewById(R.id.itemFloatingAction);
            TextView description = menuItemView.findViewById(R.id.itemDescription);

            //Set item background color is not 0
            if (mMenuItemBackgroundColor != 0) {
                floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(mMenuItemBackgroundColor)));
            }

            // getIcon and getTitle are resource ids, resolved here into a drawable and a string.
            floatingActionButton.setImageDrawable(context.getDrawable(menuObject.getIcon()));
            floatingActionButton.setContentDescription(context.getString(menuObject.getTitle()));
            description.setText(menuObject.getTitle());

            floatingActionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the item's action; the menu stays in its current open or closed state.
                    menuObject.getAction().execute();
                }
            });

            // The button is added before the label, so index 0 is the first item's button, which
            // openMenu focuses.
            actionsViews.add(floatingActionButton);
            actionsViews.add(description);

            mMenuOptionsArea.addView(menuItemView);
        }
    }

    /**
     * Each entry starts the shared close animation and is then hidden; the options area itself
     * stays visible after the first open.
     */
    private void closeMenu() {
        isFabOpen = false;
        for (View view : actionsViews) {
            view.startAnimation(itemFabClose);
            view.setVisibility(GONE);
        }
        mFloatingActionButton.startAnimation(mainFabRotateAntiClock);
    }

    /**
     * With no items the loop does not run, so actionsViews.get(0) is never reached and only the
     * area and main button change.
     */
    private void openMenu() {
        isFabOpen = true;
        mMenuOptionsArea.setVisibility(VISIBLE);

        for (View view : actionsViews) {
            view.startAnimation(itemFabOpen);
            view.setVisibility(VISIBLE);
            // Only the first item's button is compared true here, so a screen reader lands on the
            // first option when the menu opens.
            if (view == actionsViews.get(0)) {
                //First menu option when open, will gain focus
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            }
        }
        // Rotates the main button clockwise, mirroring the anticlockwise rotation in closeMenu.
        mFloatingActionButton.startAnimation(mainFabRotateClock);
    }
}
