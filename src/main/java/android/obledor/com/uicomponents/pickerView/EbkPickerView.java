/*
 * A form field that shows a one-line summary of what has been picked: checked list items, checked
 * items across groups, items from a custom adapter, or a formatted date. XML attributes are read
 * before the layout is inflated, since one of them chooses the layout. formatPickerUI then
 * rebuilds the labels from the current fields. A tap opens a list dialog, a grouped dialog or a
 * date dialog, depending on the picker type. Results come back through applySelectedItems or the
 * date callback and are written into the label. A separate state holder (error, success, disabled)
 * is merged into the drawable state and also feeds the accessibility text.
 */
package android.obledor.com.uicomponents.pickerView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;
import android.content.Context;
import android.content.res.TypedArray;
import android.ebankit.com.uicomponents.pickerView.PickerDialogFragment;
import android.obledor.com.uicomponents.pickerView.adapters.BaseListAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionGroup;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.DrawableStateHolder;
import android.obledor.com.uicomponents.utils.PickerState;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ids.LayoutIds;
import app.ids.ResStyleable;
import app.ids.ResStyles;
import app.ids.ResourceIds;
import app.ids.StringResources;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import textutils.StringUtils2;

/**
 * Implements the dialog callback so that the view can pass itself to the selection dialog when no
 * other callback has been set.
 */
public class EbkPickerView extends LinearLayout
        implements PickerDialogFragment.PickerDialogCallback, Serializable {

    public static final String TAG = EbkPickerView.class.getSimpleName();


    /**
     * Chooses what showPicker opens: the list or group dialog for singleOption and multiOption, or
     * the date dialog for date.
     */
    private PickerType mPickerType;/*Single option = zero, multi option = one*/
    /**
     * Selects the default date, date-time or time formatter when dateFormatter is null. It is also
     * passed to PickerDialog as the dialog mode.
     */
    private PickerDateType mPickerDateType;
    private String mPickerFloatingLabelText;
    private String mContentDescription;
    private boolean showSearchBar;
    private boolean showSelectAllButton;
    /**
     * Flat source of items; showPicker checks it before listGroupItems.
     */
    private ArrayList<SelectionItem> listItems;
    /**
     * Grouped source of items; checkAndSetLabelText prefers it over listItems whenever it is
     * non-null.
     */
    private ArrayList<SelectionGroup> listGroupItems;
    /**
     * Last-resort source for the label and the flat dialog, used only when neither list is set.
     */
    private BaseListAdapter customAdapter;
    private String mPickerErrorMessageText;
    private String mPickerDialogToolbarTitle;
    private String mPickerDialogTopLabelText;
    private String mPickerDialogSearchEditTextHint;
    /**
     * Layout that gets inflated; the pickerLayout XML attribute can replace it.
     */
    private int mPickerLayout = LayoutIds.picker_view;
    private String mPickerOutsideLabelText;
    private String mButtonDialogText;
    /**
     * When not empty, replaces the general "all" string shown when every item is checked.
     */
    private String mLabelTextForAllSelection;
    private WeekDay firstDayOfWeekEnum;
    /**
     * Alpha that disable() applies to the arrow and the calendar icon.
     */
    private float disabledAlpha = 0.4f;
    /**
     * Style resource ids where zero means "not set", so applyNewStyles leaves the layout's own
     * styling in place.
     */
    private int mLabelTextStyle;
    private int mTextStyle;
    private int mBoxBackground;

    private ImageButton tooltipIb;

    private final transient Context context;
    private transient TextView pickerLabel;
    private transient TextView pickerErrorLabel;
    private transient TextView pickerOutsideLabel;
    private transient TextView pickerFloatingLabelOriginal;/*Label over center text */
    private transient TextView pickerFloatingLabelFloating;/*Label while center of view */
    private transient LinearLayout pickerMainLayout;
    private transient ImageButton pickerCalendarIcon;
    private transient ImageView pickerArrow;
    private transient AttributeSet mAttrs;
    private transient TextWatcher searchBarTextWatcher;
    /**
     * Cache of the current selection. getPickerLabelText, applySelectedItems and getSelectedItems
     * write it, and it becomes null when a label pass finds nothing checked.
     */
    private transient ArrayList<?> selectedItems;
    private transient FragmentManager fragmentManager;

    private transient PickerDialog.DateSelectionListener onDateSelectedListener;
    /**
     * Callback handed to the selection dialog; it falls back to this view the first time a dialog
     * is opened.
     */
    private PickerDialogFragment.PickerDialogCallback pickerDialogInterface;

    /**
     * Set while a selection dialog is open and cleared in applySelectedItems. While it is
     * non-null, the selection getters read from the dialog and the list setters also push data
     * into it.
     */
    private PickerDialogFragment ebkPickerSelectionDialog;
    /**
     * Created on first use and then reused. Once set, later changes to mPickerDateType or the
     * locale no longer affect date labels.
     */
    private SimpleDateFormat dateFormatter;
    private Date selectedDate;
    private Date minDate;
    private Date maxDate;
    /**
     * Passed into PickerDialog.show and replaced with its return value on each date dialog
     * opening.
     */
    private boolean datePickerDialogOpen;
    private int datePickerDialogStyle = ResStyles.DatePickerDialog;
    private transient View.OnClickListener pickerLayoutClickListener;
    /**
     * Extra drawable state merged in onCreateDrawableState; null means no extra state.
     */
    private DrawableStateHolder actualState;
    private PickerLabelChangeListener pickerLabelChangeListener;

    /**
     * Without attributes, no XML values are read and no minimum date is set.
     */
    public EbkPickerView(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Must be stored before initializeView, which reads it to load attributes and pick the
        // layout.
        this.mAttrs = attrs;
        initializeView();
    }

    public EbkPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.mAttrs = attrs;
        initializeView();
    }

    /**
     * Runs only when accessibility services are enabled. The delegate builds its text each time
     * node info is requested: the content description, then the label text if there is one, then
     * the general picker phrase, then the error message when the state is Error. For example, a
     * description "Account" with the label "Savings" becomes those two lines followed by the
     * picker phrase.
     */
    private void accessibilityHandler() {
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            pickerCalendarIcon.setContentDescription(mContentDescription + System.lineSeparator() + context.getResources().getString(StringResources.accessibilityGeneral_calendar));
            View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    String applyCd = readContentDescription(EbkPickerView.this);
                    String labelText = "";

                    if (getLabelView(EbkPickerView.this) != null && !getLabelView(EbkPickerView.this).getText().toString().isEmpty()) {
                        labelText = applyCd + System.lineSeparator() + getLabelView(EbkPickerView.this).getText().toString();
                    } else {
                        labelText = applyCd;
                    }

                    String contDesc = labelText + System.lineSeparator() + getResources().getString(StringResources.accessibilityGeneral_picker);

                    if (getActualState(EbkPickerView.this) == PickerState.Error) {
                        contDesc = contDesc + System.lineSeparator() + readPickerErrorMessage(EbkPickerView.this);
                    }
                    info.setText(contDesc);
                }
            };
            // Installed on the main layout, so the spoken text describes the whole field rather
            // than its child views.
            pickerMainLayout.setAccessibilityDelegate(accessibilityDelegate);
        }
    }

    /**
     * Applies only the non-zero style ids, so the setters can call it at any time without undoing
     * styles that were never set.
     */
    private void applyNewStyles() {
        if (mBoxBackground != 0) {
            pickerMainLayout.setBackground(context.getDrawable(mBoxBackground));
        }
        if (mLabelTextStyle != 0) {
            pickerFloatingLabelFloating.setTextAppearance(mLabelTextStyle);
        }
        if (mTextStyle != 0) {
            pickerLabel.setTextAppearance(mTextStyle);
        }
    }

    /**
     * Static readers of private fields, used by the accessibility delegate so that it sees the
     * values current at the time the node info is built.
     */
    static DrawableStateHolder getActualState(EbkPickerView ebkPickerView) {
        return ebkPickerView.actualState;
    }

    /**
     * Recomputes the summary label from the checked flags. hideError runs first, which also clears
     * any drawable state. A null result empties and hides the label. The change listener is
     * notified in both cases, but only when the label view exists.
     */
    private void checkAndSetLabelText() {
        hideError();
        // Passing null makes getPickerLabelText read listGroupItems. When there are no groups and
        // listItems is also null, the call falls through to the adapter branch.
        String stringForLabel = listGroupItems != null ? getPickerLabelText(null) : getPickerLabelText(listItems);

        if (pickerLabel != null) {
            if (stringForLabel == null) {
                pickerLabel.setText("");
                hideLabel();
            } else {
                pickerLabel.setText(stringForLabel);
                showLabel();
            }
            if (pickerLabelChangeListener != null) {
                pickerLabelChangeListener.onTextChanged();
            }
        }
    }

    static String readContentDescription(EbkPickerView ebkPickerView) {
        return ebkPickerView.mContentDescription;
    }

    static String readPickerErrorMessage(EbkPickerView ebkPickerView) {
        return ebkPickerView.mPickerErrorMessageText;
    }

    static TextView getLabelView(EbkPickerView ebkPickerView) {
        return ebkPickerView.pickerLabel;
    }

    /**
     * Rebuilds the whole field from the fields in this order: clear the state, apply styles, set
     * the floating and outside labels, set the summary, set the error text, then the date-specific
     * parts. Because cleanAllStates runs first, every caller (refreshUI, resetUI, selectOption,
     * selectGroupOption, setDisabledAlpha) drops any error, success or disabled state.
     */
    private void formatPickerUI() {

        cleanAllStates();

        applyNewStyles();

        // Handled only when both floating-label views exist; a null or empty text hides the
        // resting label.
        if (pickerFloatingLabelOriginal != null && pickerFloatingLabelFloating != null) {
            if (mPickerFloatingLabelText != null) {
                if (!mPickerFloatingLabelText.isEmpty()) {
                    pickerFloatingLabelOriginal.setVisibility(VISIBLE);
                    pickerFloatingLabelOriginal.setText(mPickerFloatingLabelText);
                    pickerFloatingLabelFloating.setText(mPickerFloatingLabelText);
                } else {
                    pickerFloatingLabelOriginal.setVisibility(GONE);
                }
            } else {
                pickerFloatingLabelOriginal.setVisibility(GONE);
            }
        }

        if (pickerOutsideLabel != null) {
            if (mPickerOutsideLabelText != null) {
                if (!mPickerOutsideLabelText.isEmpty()) {
                    pickerOutsideLabel.setVisibility(VISIBLE);
                    pickerOutsideLabel.setText(mPickerOutsideLabelText);
                } else {
                    pickerOutsideLabel.setVisibility(GONE);
                }
            } else {
                pickerOutsideLabel.setVisibility(GONE);
            }
        }

        checkAndSetLabelText();

        // Only the text is updated here; the error label stays hidden, because cleanAllStates
        // already set it to GONE.
        if (pickerErrorLabel != null) {
            if (mPickerErrorMessageText != null) {
                pickerErrorLabel.setText(mPickerErrorMessageText);
            }
        }

        // In date mode the arrow is hidden and the calendar icon gets the same click listener the
        // main layout uses.
        if (mPickerType != null) {
            if (mPickerType == PickerType.date) {
                setPickerLabelTextForDate();
                if (pickerArrow != null) {
                    pickerArrow.setVisibility(GONE);
                }
                if (pickerCalendarIcon != null) {
                    pickerCalendarIcon.setVisibility(VISIBLE);
                    if (pickerLayoutClickListener != null) {
                        pickerCalendarIcon.setOnClickListener(pickerLayoutClickListener);
                    } else {
                        pickerCalendarIcon.setOnClickListener(getPickerLayoutDefaultClickListener());
                    }
                }

                // Clamps the shown date into the range minDate to maxDate and reformats it. For
                // example, a date in 1900 with the XML default minimum becomes 1 January 1915.
                if (selectedDate != null) {
                    if (minDate != null && selectedDate.before(minDate)) {
                        selectedDate = minDate;
                        setPickerLabelTextForDate();
                    }
                    if (maxDate != null && selectedDate.after(maxDate)) {
                        selectedDate = maxDate;
                        setPickerLabelTextForDate();
                    }
                }
            }
        }
    }

    /**
     * Opens the flat list dialog. Any picker type other than singleOption maps to the dialog's
     * multiOption.
     */
    private void formatSelectionDialog() {
        PickerDialogFragment.PickerType mPickerType = this.mPickerType == PickerType.singleOption ? PickerDialogFragment.PickerType.singleOption : PickerDialogFragment.PickerType.multiOption;

        if (pickerDialogInterface == null) {
            pickerDialogInterface = this;
        }

        // The local variable named mPickerType hides the field here and holds the dialog's own
        // enum. Its integer value is what is passed on.
        ebkPickerSelectionDialog = PickerDialogFragment.newInstance(listItems, mPickerDialogToolbarTitle, mPickerDialogTopLabelText, mPickerDialogSearchEditTextHint, customAdapter, showSearchBar, 3, showSelectAllButton, mButtonDialogText, mPickerType.getValue(), pickerDialogInterface);
        ebkPickerSelectionDialog.setSearchTextWatcher(searchBarTextWatcher);
        // The fallback fragment manager comes from the context, so a view without an explicit
        // manager must live in a FragmentActivity, or the cast throws.
        if (fragmentManager == null) {
            fragmentManager = (((FragmentActivity) context)).getSupportFragmentManager();
        }
        ebkPickerSelectionDialog.show(fragmentManager, TAG);

    }

    /**
     * Opens the grouped dialog. Unlike the flat variant, no adapter or picker type is passed.
     */
    private void formatSelectionGroupDialog() {
        if (pickerDialogInterface == null) {
            pickerDialogInterface = this;
        }
        ebkPickerSelectionDialog = PickerDialogFragment.newGroupInstance(listGroupItems, mPickerDialogToolbarTitle, mPickerDialogTopLabelText, mPickerDialogSearchEditTextHint, showSearchBar, 3, showSelectAllButton, mButtonDialogText, pickerDialogInterface);
        ebkPickerSelectionDialog.setSearchTextWatcher(searchBarTextWatcher);
        if (fragmentManager == null) {
            fragmentManager = (((FragmentActivity) context)).getSupportFragmentManager();
        }
        ebkPickerSelectionDialog.show(fragmentManager, TAG);
    }

    /**
     * Loads every styleable value, using the given defaults for missing attributes. Type 0 maps to
     * singleOption, date type 0 maps to date, and the first day of the week defaults to -1 before
     * it goes to WeekDay.fromXmlValue.
     */
    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray typedArray = context.obtainStyledAttributes(mAttrs, ResStyleable.EbkPickerView);
        int pickerTypeInts = typedArray.getInt(ResStyleable.EbkPickerView_pickerType, 0); // if the attr not exists, return default value
        mPickerType = PickerType.fromValue(pickerTypeInts);
        int pickerDateTypeInts = typedArray.getInt(ResStyleable.EbkPickerView_pickerDateType, 0); // if the attr not exists, return default value
        mPickerDateType = PickerDateType.fromValue(pickerDateTypeInts);
        mPickerFloatingLabelText = typedArray.getString(ResStyleable.EbkPickerView_pickerFloatingLabelText);
        showSearchBar = typedArray.getBoolean(ResStyleable.EbkPickerView_showSearchBar, false);
        showSelectAllButton = typedArray.getBoolean(ResStyleable.EbkPickerView_showSelectAllButton, false);
        mPickerErrorMessageText = typedArray.getString(ResStyleable.EbkPickerView_pickerErrorMessageText);
        mPickerDialogToolbarTitle = typedArray.getString(ResStyleable.EbkPickerView_pickerDialogToolbarTitle);
        mPickerDialogTopLabelText = typedArray.getString(ResStyleable.EbkPickerView_pickerDialogTopLabelText);
        mPickerDialogSearchEditTextHint = typedArray.getString(ResStyleable.EbkPickerView_pickerDialogSearchEditTextHint);
        mPickerLayout = typedArray.getResourceId(ResStyleable.EbkPickerView_pickerLayout, LayoutIds.picker_view);
        disabledAlpha = typedArray.getFloat(ResStyleable.EbkPickerView_disabledAlpha, 0.4f);
        mLabelTextStyle = typedArray.getResourceId(ResStyleable.EbkPickerView_pickerViewLabelTextStyle, 0);
        mTextStyle = typedArray.getResourceId(ResStyleable.EbkPickerView_pickerViewTextStyle, 0);
        mBoxBackground = typedArray.getResourceId(ResStyleable.EbkPickerView_pickerViewBoxBackground, 0);
        datePickerDialogStyle = typedArray.getResourceId(ResStyleable.EbkPickerView_pickerDateDialogStyle, ResStyles.DatePickerDialog);
        mContentDescription = typedArray.getString(ResStyleable.EbkPickerView_pickerContentDescription);
        mPickerOutsideLabelText = typedArray.getString(ResStyleable.EbkPickerView_pickerOutsideLabel);
        mButtonDialogText = typedArray.getString(ResStyleable.EbkPickerView_pickerDialogButtonText);
        mLabelTextForAllSelection = typedArray.getString(ResStyleable.EbkPickerView_pickerLabelTextForAllSelection);

        int firstDayOfWeek = typedArray.getInt(ResStyleable.EbkPickerView_pickerDateFirstDayOfWeek, -1);
        firstDayOfWeekEnum = WeekDay.fromXmlValue(firstDayOfWeek);

        // All reads must come before recycle, because a recycled TypedArray must not be used
        // again.
        typedArray.recycle();
    }

    /**
     * Builds the summary from the first source that is present: the given list, then the groups,
     * then the adapter. All items checked gives the custom or general "all" label. Two or more but
     * not all gives the "multiple" label. Exactly one gives that item's text, and none gives null.
     * For example, with three items: two checked shows "multiple", three checked shows "all".
     */
    private String getPickerLabelText(ArrayList<SelectionItem> itemList) {
        ArrayList<String> listStringItemsChecked = new ArrayList<>();
        ArrayList<SelectionItem> listOfItems = null;

        if (itemList != null) {
            for (SelectionItem selectionItem : itemList) {
                if (selectionItem.isChecked) {
                    if (listOfItems == null) {
                        listOfItems = new ArrayList<>();
                    }
                    listOfItems.add(selectionItem);
                    listStringItemsChecked.add(selectionItem.textToShow);
                }
            }
            // Becomes null when nothing is checked, since listOfItems is only created on the first
            // checked item.
            selectedItems = listOfItems;
            if (!listStringItemsChecked.isEmpty()) {

                // Here listOfItems is non-null, because at least one checked text was added.
                int listSize = listOfItems.size();
                int length = itemList.size();
                // A one-item list that is checked shows the item's text instead of "all"; the
                // comparison uses the total size of the list.
                if (length == listSize) {
                    //all checked
                    if (length == 1) {
                        //for list with only one value showed-up and selected by default the label should be only the value and not "All"
                        return listStringItemsChecked.get(0);
                    }
                    return (StringUtils2.isNotEmpty(mLabelTextForAllSelection)) ?
                            mLabelTextForAllSelection :
                            getResources().getString(StringResources.general_pickerAllLabel);
                } else {
                    if (listStringItemsChecked.size() > 1) {
                        return getResources().getString(StringResources.general_pickerMultipleLabel);
                    }
                    //only one checked
                    StringBuilder abranger = new StringBuilder(listStringItemsChecked.remove(0));
                    if (!listStringItemsChecked.isEmpty()) {
                        for (String value : listStringItemsChecked) {
                            abranger.append(", ").append(value);
                        }
                    }
                    return abranger.toString();
                }
            }

        } else if (listGroupItems != null) {
            // Counts items across all groups. There is no single-item exception here, so one group
            // with one checked item shows the "all" label.
            int sizeFromAllTheGroup = 0;

            for (SelectionGroup selectionGroup : listGroupItems) {
                List<SelectionItem> selectionGroupItems = selectionGroup.items;

                for (SelectionItem selectionItem : selectionGroupItems) {
                    sizeFromAllTheGroup++;

                    if (selectionItem.isChecked) {
                        if (listOfItems == null) {
                            listOfItems = new ArrayList<>();
                        }

                        listOfItems.add(selectionItem);
                        listStringItemsChecked.add(selectionItem.textToShow);
                    }
                }
            }
            selectedItems = listOfItems;

            if (!listStringItemsChecked.isEmpty()) {
                int sizeOfFilteredItems = listOfItems.size();
                // "All" means every item in every group is checked. For example, 2 + 3 items with
                // all five checked gives "all", while four checked gives "multiple".
                if (sizeFromAllTheGroup == sizeOfFilteredItems) {
                    return (StringUtils2.isNotEmpty(mLabelTextForAllSelection)) ?
                            mLabelTextForAllSelection :
                            getResources().getString(StringResources.general_pickerAllLabel);
                } else {
                    if (listStringItemsChecked.size() > 1) {
                        return getResources().getString(StringResources.general_pickerMultipleLabel);
                    }
                    //only one checked
                    StringBuilder abranger = new StringBuilder(listStringItemsChecked.remove(0));
                    if (!listStringItemsChecked.isEmpty()) {
                        for (String value : listStringItemsChecked) {
                            abranger.append(", ").append(value);
                        }
                    }
                    return abranger.toString();
                }
            }

        } else if (customAdapter != null) {
            // Adapter branch. Any exception while reading or casting the adapter items is printed
            // to standard output, and the method goes on to return null.
            try {
                //get list from adapter's items
                ArrayList<SelectionItem> adapterItems = (ArrayList<SelectionItem>) customAdapter.getItems();
                for (SelectionItem adapterSelectionItem : adapterItems) {
                    if (adapterSelectionItem.isChecked) {
                        if (listOfItems == null) {
                            listOfItems = new ArrayList<>();
                        }
                        listOfItems.add(adapterSelectionItem);
                        listStringItemsChecked.add(adapterSelectionItem.textToShow);
                    }
                }
                selectedItems = listOfItems;
                if (!listStringItemsChecked.isEmpty()) {
                    int listSize = listOfItems.size();
                    int adapterItemsSize = adapterItems.size();
                    if (adapterItemsSize == listSize) {
                        //all checked
                        return (StringUtils2.isNotEmpty(mLabelTextForAllSelection)) ? mLabelTextForAllSelection : getResources().getString(StringResources.general_pickerAllLabel);
                    } else {
                        if (listStringItemsChecked.size() > 1) {
                            return getResources().getString(StringResources.general_pickerMultipleLabel);
                        }
                        //only one checked
                        StringBuilder abranger = new StringBuilder(listStringItemsChecked.remove(0));
                        if (!listStringItemsChecked.isEmpty()) {
                            for (String value : listStringItemsChecked) {
                                abranger.append(", ").append(value);
                            }
                        }
                        return abranger.toString();
                    }
                }
            } catch (Exception exception) {
                System.out.println(exception.getLocalizedMessage());
            }
        }
        return null;
    }

    /**
     * Creates a new listener on each call; it simply opens showPicker.
     */
    private View.OnClickListener getPickerLayoutDefaultClickListener() {
        return v -> showPicker();
    }

    /**
     * Returns the checked items of one group in their original order, as a new list.
     */
    private ArrayList<SelectionItem> getSelectedGroupItems(SelectionGroup selectionGroup) {
        ArrayList<SelectionItem> listSelectedItems = new ArrayList<>();

        for (int i = 0; i < selectionGroup.items.size(); i++) {
            if (selectionGroup.items.get(i).isChecked) {
                listSelectedItems.add(selectionGroup.items.get(i));
            }
        }

        return listSelectedItems;
    }

    /**
     * Moves the floating label back into its resting position, but only when the raised copy is
     * currently visible.
     */
    private void hideLabel() {
        if (pickerLabel != null) {
            pickerLabel.setVisibility(View.GONE);
        }
        if (pickerFloatingLabelOriginal != null && pickerFloatingLabelFloating != null) {
            if (pickerFloatingLabelFloating.getVisibility() == VISIBLE) {
                pickerFloatingLabelOriginal.setVisibility(VISIBLE);
                pickerFloatingLabelFloating.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The XML attributes have to be read before inflating, because they supply mPickerLayout.
     * Without attributes, mPickerLayout keeps the standard picker layout for the inflate.
     */
    private void initializeView() {
        // formatPickerUI below runs cleanAllStates, which sets this to null, so a freshly built
        // view carries no extra drawable state.
        actualState = PickerState.Default;

        if (mAttrs != null) {
            getAttributesFromXmlAndStoreLocally();
            // Derives the content description from the labels just read, before any accessibility
            // text is built.
            setContentDescription();
            // This minimum date is set only for views inflated from XML; views built in code start
            // with no minimum.
            setMinDate(new GregorianCalendar(1915, Calendar.JANUARY, 1).getTime());
        }
        // With attachToRoot true, the inflater returns this view, so these lookups search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(mPickerLayout, this, true);
        // cleanAllStates uses the main layout, calendar icon, error label and arrow without null
        // checks. Any layout given through pickerLayout must therefore contain those four ids.
        pickerMainLayout = view.findViewById(ResourceIds.picker_main_layout);
        pickerFloatingLabelOriginal = view.findViewById(ResourceIds.picker_floating_label_original_tv);
        pickerOutsideLabel = view.findViewById(ResourceIds.picker_outside_label_tv);
        tooltipIb = findViewById(ResourceIds.tooltip_ib);
        pickerFloatingLabelFloating = view.findViewById(ResourceIds.picker_floating_label_floating_tv);
        pickerLabel = view.findViewById(ResourceIds.picker_label_tv);
        pickerArrow = view.findViewById(ResourceIds.picker_arrow_iv);
        pickerErrorLabel = view.findViewById(ResourceIds.picker_error_label_tv);
        pickerCalendarIcon = view.findViewById(ResourceIds.calendar_ib);
        // At this point pickerLayoutClickListener is still null, so both the calendar icon and the
        // main layout get the default listener.
        formatPickerUI();

        if (pickerMainLayout != null) {
            pickerMainLayout.setOnClickListener(
                    pickerLayoutClickListener != null ? pickerLayoutClickListener : getPickerLayoutDefaultClickListener()
            );
        }

        accessibilityHandler();
    }

    /**
     * Fallback order: the explicit attribute, then the outside label, then the floating label;
     * otherwise it stays null.
     */
    private void setContentDescription() {
        if (mContentDescription == null) {
            if (mPickerOutsideLabelText != null) {
                mContentDescription = mPickerOutsideLabelText;
            } else if (mPickerFloatingLabelText != null) {
                mContentDescription = mPickerFloatingLabelText;
            }
        }
    }

    /**
     * Formats selectedDate with dateFormatter, or first builds a SHORT-style formatter for
     * mPickerDateType and the primary locale and keeps it. With no date, only hideError runs, and
     * the label and listener are left untouched.
     */
    private void setPickerLabelTextForDate() {
        hideError();
        if (selectedDate != null) {
            // Uses the first locale of the current configuration, so the format follows the device
            // language when the formatter is first built.
            Locale mLocale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
            String dateString = "";
            if (dateFormatter != null) {
                dateString = dateFormatter.format(selectedDate);
            } else {
                switch (mPickerDateType) {
                    case dateAndTime:
                        dateFormatter = (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, mLocale);
                        dateString = dateFormatter.format(selectedDate);
                        break;
                    case date:
                        dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, mLocale);
                        dateString = dateFormatter.format(selectedDate);
                        break;
                    case time:
                        dateFormatter = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, mLocale);
                        dateString = dateFormatter.format(selectedDate);
                        break;
                    default:
                        break;
                }
            }

            // Unlike the list path, the listener is notified even when there is no label view.
            if (pickerLabel != null) {
                pickerLabel.setText(dateString);
                showLabel();
            }
            if (pickerLabelChangeListener != null) {
                pickerLabelChangeListener.onTextChanged();
            }
        }
    }

    /**
     * Raises the floating label above the value, but only if its resting copy is visible.
     */
    private void showLabel() {
        if (pickerLabel != null) {
            pickerLabel.setVisibility(View.VISIBLE);
        }
        if (pickerFloatingLabelOriginal != null && pickerFloatingLabelFloating != null) {
            if (pickerFloatingLabelOriginal.getVisibility() == View.VISIBLE) {
                pickerFloatingLabelOriginal.setVisibility(View.GONE);
                pickerFloatingLabelFloating.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Updates only the main layout. The calendar icon picks up a new listener the next time
     * formatPickerUI runs.
     */
    private void updateMainLayoutClickListener() {
        if (pickerMainLayout != null) {
            pickerMainLayout.setOnClickListener(
                    pickerLayoutClickListener != null ? pickerLayoutClickListener : getPickerLayoutDefaultClickListener()
            );
        }
    }

    /**
     * Dialog callback; the list must be non-null. It drops the dialog reference, so later getters
     * read the lists again. For a single-option flat list, the position comes from indexOf, and a
     * missing item (-1) leaves every item unchecked. Otherwise only the label is recomputed from
     * the checked flags.
     */
    @Override
    public void applySelectedItems(ArrayList<?> selectedItems) {
        this.selectedItems = selectedItems;
        ebkPickerSelectionDialog = null;

        if (selectedItems.size() > 0 && mPickerType == PickerType.singleOption && listItems != null) {
            selectOption(listItems.indexOf(selectedItems.get(0)));
        } else {
            checkAndSetLabelText();
        }
    }

    /**
     * Clears the extra drawable state, enables the main layout and calendar icon again, hides the
     * error label and resets icon alpha to 1.
     */
    public void cleanAllStates() {
        actualState = null;
        pickerMainLayout.setEnabled(true);
        pickerCalendarIcon.setEnabled(true);

        pickerErrorLabel.setVisibility(GONE);

        pickerArrow.setAlpha(1);
        pickerCalendarIcon.setAlpha(1);
        refreshDrawableState();
    }

    /**
     * Dismisses the open dialog but keeps the reference; applySelectedItems is what clears it.
     */
    public void closeDialog() {
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.dismiss();
        }
    }

    /**
     * The error label's visibility is not changed. The next formatPickerUI enables the view again.
     */
    public void disable() {
        actualState = PickerState.Disabled;

        pickerMainLayout.setEnabled(false);
        pickerCalendarIcon.setEnabled(false);
        pickerArrow.setAlpha(disabledAlpha);
        pickerCalendarIcon.setAlpha(disabledAlpha);

        refreshDrawableState();
    }

    /**
     * Returns the field itself, or null when no groups were set.
     */
    public ArrayList<SelectionGroup> getAllGroups() {
        ArrayList<SelectionGroup> allGroups = null;
        if (listGroupItems == null) {
            return allGroups;
        } else {
            allGroups = listGroupItems;
        }
        return allGroups;
    }

    public WeekDay getFirstDayOfWeekEnum() {
        return firstDayOfWeekEnum;
    }

    public CharSequence getLabelText() {
        return pickerLabel.getText();
    }

    public ArrayList<SelectionItem> getListItems() {
        return listItems;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public Date getMinDate() {
        return minDate;
    }

    public TextView getPickerLabel() {
        return pickerLabel;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * Builds new groups that hold only the checked items, keeping each group's title and checked
     * flag. Groups with nothing checked are left out. For example, groups A{x✓, y} and B{z} give
     * [A{x}]. Returns null when no groups are set.
     */
    public ArrayList<SelectionGroup> getSelectedGroups() {
        ArrayList<SelectionGroup> listSelectedGroups;
        if (listGroupItems != null) {
            listSelectedGroups = new ArrayList<>();

            for (SelectionGroup selectionGroup : listGroupItems) {
                List<SelectionItem> groupSelectedItems = getSelectedGroupItems(selectionGroup);
                if (!groupSelectedItems.isEmpty()) {
                    listSelectedGroups.add(
                            new SelectionGroup(selectionGroup.title, selectionGroup.isChecked, groupSelectedItems)
                    );
                }
            }
            return listSelectedGroups;
        }
        return null;
    }

    /**
     * Priority order: the open dialog's selection if it is not empty, then the checked flat items,
     * then the checked group items. When listItems exists but nothing in it is checked, the groups
     * are not examined and the cached selectedItems is returned, which may be null.
     */
    public ArrayList<?> getSelectedItems() {
        ArrayList<SelectionItem> listSelectedItemsTemp;

        if (ebkPickerSelectionDialog != null && !ebkPickerSelectionDialog.getSelectedItems().isEmpty()) {
            listSelectedItemsTemp = (ArrayList<SelectionItem>) ebkPickerSelectionDialog.getSelectedItems();
            selectedItems = listSelectedItemsTemp;
            return listSelectedItemsTemp;
        } else if (listItems != null) {
            listSelectedItemsTemp = new ArrayList<>();

            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).isChecked) {
                    listSelectedItemsTemp.add(listItems.get(i));
                }
            }

            if (!listSelectedItemsTemp.isEmpty()) {
                selectedItems = listSelectedItemsTemp;
                return listSelectedItemsTemp;
            }
        } else if (listGroupItems != null) {
            listSelectedItemsTemp = new ArrayList<>();

            for (int i = 0; i < listGroupItems.size(); i++) {
                for (int j = 0; j < listGroupItems.get(i).items.size(); j++) {
                    if (listGroupItems.get(i).items.get(j).isChecked) {
                        listSelectedItemsTemp.add(listGroupItems.get(i).items.get(j));
                    }
                }
            }

            if (!listSelectedItemsTemp.isEmpty()) {
                selectedItems = listSelectedItemsTemp;
                return listSelectedItemsTemp;
            }
        }

        return selectedItems;
    }

    /**
     * While a dialog is open and a selection is cached, positions are found by matching
     * descriptions against the dialog's items. For example, items [A, B, C] with C selected give
     * [2]. A cached entry that matches more than one index adds each of them. Otherwise positions
     * come from the checked flags in listItems, and groups are ignored.
     */
    public ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> listSelectedWithPositions = new ArrayList<>();

        //case is a dialog open and selecting an item
        if (ebkPickerSelectionDialog != null && selectedItems != null) {
            ArrayList<SelectionItem> listFromPickerDialog = ebkPickerSelectionDialog.getItems();

            if (listFromPickerDialog != null && !ebkPickerSelectionDialog.getItems().isEmpty()) {
                for (int i = 0; i < listFromPickerDialog.size(); i++) {
                    for (int j = 0; j < selectedItems.size(); j++) {
                        // The cached selection must hold SelectionItem objects here, or the cast
                        // fails.
                        if (((SelectionItem) selectedItems.get(j)).description.equals(listFromPickerDialog.get(i).description)) {
                            listSelectedWithPositions.add(i);
                        }
                    }
                }
            }
        } else {
            //case dialog is not open or is going to be opened
            if (listItems != null) {
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i).isChecked) {
                        listSelectedWithPositions.add(i);
                    }
                }
            }
        }
        return listSelectedWithPositions;
    }

    public String getmContentDescription() {
        return mContentDescription;
    }

    /**
     * Also clears the drawable state through cleanAllStates, so calling it removes success and
     * disabled states too.
     */
    public void hideError() {
        cleanAllStates();
        if (pickerErrorLabel != null) {
            pickerErrorLabel.setVisibility(GONE);
        }
    }

    /**
     * Looked up under the main layout on each call; layouts without the warning image are ignored.
     */
    public void hideWarningIcon() {
        ImageView warningImage = pickerMainLayout.findViewById(ResourceIds.picker_warning_iv);
        if (warningImage != null) {
            warningImage.setVisibility(View.GONE);
        }
    }

    /**
     * Reserves room for the holder's states before merging them. For example, a holder with one
     * state asks for extraSpace + 1 slots. accessibilityHandler runs here, so the delegate is
     * rebuilt on every drawable-state refresh.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        accessibilityHandler();
        int[] drawableState = super.onCreateDrawableState(extraSpace + (actualState != null ? actualState.getStates().length : 0));
        if (actualState != null) {
            mergeDrawableStates(drawableState, actualState.getStates());
        }
        return drawableState;
    }

    public void refreshUI() {
        formatPickerUI();
    }

    /**
     * Unchecks every item in both sources and clears the date. The rebuild that follows finds
     * nothing checked and sets the cached selection to null.
     */
    public void resetUI() {
        if (listItems != null) {
            for (SelectionItem item : listItems) {
                item.isChecked = false;
            }
        }
        if (listGroupItems != null) {
            for (SelectionGroup group : listGroupItems) {
                for (SelectionItem item : group.items) {
                    item.isChecked = false;
                }
            }
        }
        selectedDate = null;
        formatPickerUI();
    }

    /**
     * Only affects an open dialog; it does nothing when none is showing.
     */
    public void selectElementByPosition(Integer position) {
        if (ebkPickerSelectionDialog != null)
            ebkPickerSelectionDialog.selectItem(position);
    }

    public void selectGroupElementByPosition(Integer groupPosition, Integer position) {
        if (ebkPickerSelectionDialog != null)
            ebkPickerSelectionDialog.selectGroupItem(groupPosition, position);
    }

    /**
     * Checks only the item at the given group and position and never unchecks others, whatever the
     * picker type. Out-of-range or null positions check nothing. listGroupItems must be non-null.
     */
    public void selectGroupOption(Integer groupPosition, Integer position) {
        for (Integer i = 0; i < listGroupItems.size(); i++) {
            for (Integer j = 0; j < listGroupItems.get(i).items.size(); j++) {
                if (i.equals(groupPosition) && j.equals(position)) {
                    listGroupItems.get(i).items.get(j).isChecked = true;
                }
            }
        }
        formatPickerUI();
    }

    /**
     * Single option: only the item at the position stays checked, and an out-of-range or null
     * position unchecks all. For example, three items and position 1 give [false, true, false].
     * Multi option: the item is added to the selection and nothing is unchecked. listItems must be
     * non-null.
     */
    public void selectOption(Integer position) {
        for (Integer i = 0; i < listItems.size(); i++) {

            if (mPickerType == PickerType.singleOption)
                listItems.get(i).isChecked = i.equals(position);
            else {
                if (i.equals(position))
                    listItems.get(i).isChecked = true;
            }
        }
        formatPickerUI();
    }

    /**
     * Replaces the extra drawable state and asks for a state refresh, which also refreshes the
     * accessibility text.
     */
    public void setActualState(DrawableStateHolder actualState) {
        this.actualState = actualState;
        refreshDrawableState();
    }

    public void setBoxBackground(int resourceId) {
        mBoxBackground = resourceId;
        applyNewStyles();
    }

    public void setContentDescription(String contentDescription) {
        this.mContentDescription = contentDescription;
    }

    public void setCustomAdapter(BaseListAdapter customAdapter) {
        this.customAdapter = customAdapter;
    }

    /**
     * Takes effect on the next date formatting and bypasses the mPickerDateType choice.
     */
    public void setDateFormatter(SimpleDateFormat dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    public void setDatePickerDialogOpen(boolean datePickerDialogOpen) {
        this.datePickerDialogOpen = datePickerDialogOpen;
    }

    /**
     * refreshUI resets the icons to full alpha, so the new value shows only at the next disable().
     */
    public void setDisabledAlpha(float disabledAlpha) {
        this.disabledAlpha = disabledAlpha;
        refreshUI();
    }

    public void setFirstDayOfWeekEnum(WeekDay firstDayOfWeekEnum) {
        this.firstDayOfWeekEnum = firstDayOfWeekEnum;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setLabelTextStyle(int resourceId) {
        mLabelTextStyle = resourceId;
        applyNewStyles();
    }

    /**
     * Also pushed into an open dialog. The label is not recomputed until formatPickerUI runs, for
     * example through refreshUI.
     */
    public void setListGroupItems(ArrayList<SelectionGroup> listGroupItems) {
        this.listGroupItems = listGroupItems;
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.setListGroupItems(listGroupItems);
        }
    }

    /**
     * Same as the group setter: the open dialog is updated, and the label waits for the next
     * rebuild.
     */
    public void setListItems(ArrayList<SelectionItem> listItems) {
        this.listItems = listItems;
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.setListItems(listItems);
        }
    }

    /**
     * Bounds are enforced in formatPickerUI and on date selection, not when they are set.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setOnDateSelectedListener(PickerDialog.DateSelectionListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setPickerDateType(PickerDateType mPickerDateType) {
        this.mPickerDateType = mPickerDateType;
    }

    /**
     * The dialog receives this callback instead of the view, so applySelectedItems here is no
     * longer the receiver of dialog results.
     */
    public void setPickerDialogInterface(PickerDialogFragment.PickerDialogCallback pickerDialogInterface) {
        this.pickerDialogInterface = pickerDialogInterface;
    }

    public void setPickerDialogToolbarTitle(String mPickerDialogToolbarTitle) {
        this.mPickerDialogToolbarTitle = mPickerDialogToolbarTitle;
    }

    public void setPickerDialogTopLabelText(String mPickerDialogTopLabelText) {
        this.mPickerDialogTopLabelText = mPickerDialogTopLabelText;
    }

    public void setPickerErrorMessageText(String mPickerErrorMessageText) {
        this.mPickerErrorMessageText = mPickerErrorMessageText;
    }

    public void setPickerFloatingLabelText(String mPickerFloatingLabelText) {
        this.mPickerFloatingLabelText = mPickerFloatingLabelText;
    }

    public void setPickerLabelChangeListener(PickerLabelChangeListener listener) {
        this.pickerLabelChangeListener = listener;
    }

    /**
     * Replaces the default listener that opens showPicker; the main layout is updated at once.
     */
    public void setPickerLayoutClickListener(View.OnClickListener pickerLayoutClickListener) {
        this.pickerLayoutClickListener = pickerLayoutClickListener;
        updateMainLayoutClickListener();
    }

    public void setPickerOutsideLabel(String pickerOutsideLabelText) {
        mPickerOutsideLabelText = pickerOutsideLabelText;
    }

    /**
     * Arrow and calendar visibility for date mode is applied only inside formatPickerUI.
     */
    public void setPickerType(PickerType mPickerType) {
        this.mPickerType = mPickerType;
    }

    public void setSearchBarTextWatcher(TextWatcher textWatcher) {
        this.searchBarTextWatcher = textWatcher;
    }

    /**
     * Not clamped or displayed until formatPickerUI runs or the date dialog returns.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setShowSearchBar(boolean showSearchBar) {
        this.showSearchBar = showSearchBar;
    }

    public void setShowSelectAllButton(boolean showSelectAllButton) {
        this.showSelectAllButton = showSelectAllButton;
    }

    public void setTextStyle(int resourceId) {
        mTextStyle = resourceId;
        applyNewStyles();
    }

    /**
     * The message must be non-null; an empty one leaves the button as it was. The button's
     * description uses the content description as it is at call time. Each click creates a new
     * alert with the centered message and one OK button whose handler does nothing.
     */
    public void setToolTip(String tooltipMessage, FragmentManager fragmentManager) {
        if (!tooltipMessage.isEmpty()) {
            if (tooltipIb != null) {
                tooltipIb.setVisibility(View.VISIBLE);

                tooltipIb.setContentDescription(mContentDescription + System.lineSeparator()
                        + getResources().getString(StringResources.accessibilityGeneral_tooltip));

                tooltipIb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertButtonClickListener alertButtonClickListener = new AlertButtonClickListener() {

                            @Override
                            public void buttonClicked() {

                            }
                        };

                        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.OTHER.getValue());
                        DialogMessage dialogMessage = new DialogMessage(tooltipMessage);
                        dialogMessage.setGravity(Gravity.CENTER);
                        alertDialogFragment.secondMessage = dialogMessage;
                        alertDialogFragment.firstButtonData = new AlertButtonObject(getResources().getString(StringResources.general_ok), alertButtonClickListener);
                        alertDialogFragment.show(fragmentManager, AlertDialogFragment.TAG);
                    }
                });

            }
        }
    }

    /**
     * Requires the layout to contain the tooltip button.
     */
    public void setTooltipImage(Drawable icon) {
        tooltipIb.setImageDrawable(icon);
    }

    /**
     * Sets the Error state. The error label is shown only when it already has text, so text given
     * through setPickerErrorMessageText appears only after formatPickerUI or showError(String)
     * writes it.
     */
    public void showError() {
        actualState = PickerState.Error;
        pickerErrorLabel.setVisibility(pickerErrorLabel.getText().toString().isEmpty() ? GONE : VISIBLE);
        refreshDrawableState();
    }

    /**
     * Stores the message, writes it into the label, then applies the Error state.
     */
    public void showError(String errorMessage) {
        mPickerErrorMessageText = errorMessage;
        if (pickerErrorLabel != null) {
            pickerErrorLabel.setText(mPickerErrorMessageText);
        }
        showError();
    }

    /**
     * List modes: non-empty listItems open the flat dialog and an empty list does nothing.
     * Otherwise non-empty groups open the grouped dialog, and with neither list present only an
     * adapter opens the flat dialog. Date mode refreshes the label, then opens the date dialog.
     */
    public void showPicker() {
        if (mPickerType == PickerType.singleOption || mPickerType == PickerType.multiOption) {
            if (listItems != null) {
                if (listItems.isEmpty()) {
                    return;
                }
            } else if (listGroupItems != null) {
                if (!listGroupItems.isEmpty()) {
                    formatSelectionGroupDialog();
                }
                return;
            } else if (customAdapter == null) {
                return;
            }
            formatSelectionDialog();

        } else if (mPickerType == PickerType.date) {
            setPickerLabelTextForDate();
            // The picked date is clamped into the allowed range before it is shown. The listener
            // receives the date as picked, before clamping, so getSelectedDate is where the
            // clamped value can be read.
            PickerDialog datePickerDialog = new PickerDialog(mPickerDateType, (date) -> {
                selectedDate = date;
                if (minDate != null && selectedDate.before(minDate)) {
                    selectedDate = minDate;
                }
                if (maxDate != null && selectedDate.after(maxDate)) {
                    selectedDate = maxDate;
                }
                setPickerLabelTextForDate();

                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(date);
                }
            }, selectedDate, minDate, maxDate, getFirstDayOfWeekEnum());
            datePickerDialog.setDialogTheme(datePickerDialogStyle);
            // The stored flag is passed into show and replaced with what show returns.
            setDatePickerDialogOpen(datePickerDialog.show(context, datePickerDialogOpen));
        }
    }

    /**
     * Does not hide the error label; only the drawable state changes.
     */
    public void showSuccess() {
        actualState = PickerState.Success;
        refreshDrawableState();
    }

    /**
     * Shows the given drawable resource in the warning image, if the layout has one.
     */
    public void showWarningIcon(int icon) {
        ImageView warningImage = pickerMainLayout.findViewById(ResourceIds.picker_warning_iv);
        if (warningImage != null) {
            warningImage.setVisibility(View.VISIBLE);
            warningImage.setImageResource(icon);
        }
    }

    /**
     * Changes only the open dialog's data; the field, and so the summary label, stays as it was.
     */
    public void updateAdapterListGroupItems(ArrayList<SelectionGroup> groupItems) {
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.setListGroupItems(groupItems);
        }
    }

    public void updateAdapterListItems(ArrayList<SelectionItem> items) {
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.setListItems(items);
        }
    }

    /**
     * Integer codes used by the pickerDateType attribute; fromValue maps any unknown code, such as
     * 7, to date.
     */
    public enum PickerDateType {
        date(0),
        dateAndTime(1),
        time(2);

        private final int mValue;


        PickerDateType(int value) {
            mValue = value;
        }

        public static PickerDateType fromValue(int value) {
            for (PickerDateType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return date;
        }
    }

    /**
     * Integer codes used by the pickerType attribute; fromValue maps any unknown code to
     * singleOption.
     */
    public enum PickerType {
        singleOption(0),
        multiOption(1),
        date(2);

        private final int mValue;

        PickerType(int value) {
            mValue = value;
        }

        public static PickerType fromValue(int value) {
            for (PickerType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }

            return singleOption;
        }
    }

    /**
     * Called after the summary or date label text has been set.
     */
    public interface PickerLabelChangeListener extends Serializable {
        void onTextChanged();
    }
}
