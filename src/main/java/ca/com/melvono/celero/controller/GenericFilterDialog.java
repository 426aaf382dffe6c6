/*
 * Shows a dialog that turns a list of GenericFilterObject rows into filter inputs and hands the
 * user's choices back as GenericFilterResult values. A showGenericFilter factory packs the
 * listener, rows and options into the arguments, onCreate unpacks them, onCreateView wires the
 * header and buttons, and onViewCreated calls constructFilter to inflate one row per object by
 * inputType. On apply, getDataFromFilter reads each row back by its container position and fills
 * the date strings and pay-bills error count that the checks then read. Only if every check passes
 * does the listener get the results and the dialog close.
 */
package ca.com.melvono.celero.controller;

import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.components.DialogContainer;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import textutils.StringUtils2;

public class GenericFilterDialog extends DialogContainer {

    /**
     * Public and non-final; used as the log tag by filterSelected and by the statement case of
     * getDataFromFilter.
     */
    public static String TAG = "GenericFilterDialog";

    /**
     * Argument keys. Each factory writes some of them and onCreate reads them back; a key a
     * factory leaves out reads back as null, or as false for the two flags.
     */
    private static final String FILTER_DIALOG_INTERFACE_TAG = "FILTER_DIALOG_INTERFACE_TAG";
    private static final String FILTER_OBJECTS_TAG = "FILTER_OBJECTS_TAG";
    private static final String DEFAULT_FILTER_OBJECTS_TAG = "DEFAULT_FILTER_OBJECTS_TAG";
    private static final String IS_SCHEDULED_ORDERS_TAG = "IS_SCHEDULED_ORDERS_TAG";
    private static final String TITLE_TAG = "TITLE_TAG";
    private static final String WITH_CLEAR_TAG = "WITH_CLEAR_TAG";
    private static final String BUTTON_TEXT_TAG = "BUTTON_TEXT_TAG";

    /**
     * Row kinds. Each GenericFilterObject carries one of these in inputType, and both
     * constructFilter and getDataFromFilter switch on it to pick the row layout and the shape of
     * the result, so a new kind needs a case in both methods. Results also carry them back to the
     * caller as the filter type.
     */
    public static final int INPUT_TYPE_STRING = 136598;
    public static final int INPUT_TYPE_SECTION = 216670;
    public static final int INPUT_TYPE_MULTICHOICE = 216679;
    public static final int INPUT_TYPE_RADIO_GROUP = 235341;
    public static final int INPUT_TYPE_DATE_RANGE = 654986;
    public static final int INPUT_TYPE_DATE = 654987;
    public static final int INPUT_TYPE_SPINNER = 659874;
    public static final int INPUT_TYPE_AMOUNT_RANGE = 678968;
    public static final int INPUT_TYPE_AMOUNT = 678969;
    public static final int INPUT_TYPE_PAY_BILLS = 678970;
    public static final int INPUT_TYPE_STATEMENT = 678971;
    public static final int INPUT_TYPE_PICKER = 679023;
    public static final int INPUT_TYPE_SECTION_TITLE = 679025;

    /**
     * Boxed flags. The constructor sets both to false so they are not null before onCreate
     * overwrites them from the arguments.
     */
    private Boolean isScheduledOrders, withClear;
    private String title;
    private String buttonText;
    /**
     * Rows to build and read back. defaultFilterObjects is what the clear button rebuilds from;
     * onCreate points it at filterObjects itself when no default list was passed.
     */
    private List<GenericFilterObject> filterObjects;
    private List<GenericFilterObject> defaultFilterObjects;
    /**
     * Receives the results on apply. It travels through the arguments Bundle, which is why the
     * interface below must be Serializable.
     */
    private GenericFilterDialogInterface genericFilterDialogInterface;

    /**
     * Holds one inflated row per built object, in list order; getDataFromFilter relies on child i
     * belonging to filterObjects.get(i).
     */
    private LinearLayout filterObjectsContainerLL;

    /**
     * Set by the date-range case of constructFilter. If several date-range rows were built, only
     * the last one's pickers are kept, and both validation and result reading use these references
     * rather than looking inside a row.
     */
    private CeleroPickerView pickerStartDate;
    private CeleroPickerView pickerEndDate;

    /**
     * Views of the pay-bills row, kept for validation in getDataFromFilter.
     * inputPaymentNumberOfErrors is the number of failed pay-bills checks found by the last read
     * and stays zero when the dialog has no such row.
     */
    private CeleroPickerView payBillsPayToPicker;
    private CeleroAmountEditText payBillsAmount;
    private CeleroPickerView payBillsDate;
    private int inputPaymentNumberOfErrors;

    private TopAlertView topAlertView;
    /**
     * Statement row inputs. At most one of them is shown at a time, switched by filterSelected and
     * showEditTextFilter; a null description field means there is no statement row, and
     * descriptionValidate then passes.
     */
    private CeleroAmountEditText filterAmount;
    private CeleroEditText statementFilterDescription;

    // Date range filter
    private String startDate = null;
    /**
     * Like startDate, rewritten as a display string by the date-range case of getDataFromFilter
     * and read afterwards by dateValidations; while either is null, the date checks do nothing.
     */
    private String endDate = null;

    /**
     * Serializable so the factories can store the listener in the arguments with putSerializable.
     * onSearchClicked receives the list built by getDataFromFilter, in row order.
     */
    public interface GenericFilterDialogInterface extends Serializable {
        void onSearchClicked(ArrayList<GenericFilterResult> filters);
    }

    /**
     * Fragments are recreated through a public no-argument constructor, which is why every setting
     * travels in the arguments Bundle instead of constructor parameters.
     */
    public GenericFilterDialog() {
        isScheduledOrders = withClear = false;
    }

    /**
     * Each factory only builds the fragment and its arguments; the caller still has to show the
     * returned dialog. This form passes no title, so the header shows the cancel text, and the
     * apply button keeps its layout text.
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity activity, GenericFilterDialogInterface listener, ArrayList<GenericFilterObject> filterObjects) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * Basic form plus a title, which onCreateView shows in the header instead of the cancel text.
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity activity, GenericFilterDialogInterface listener, String title, ArrayList<GenericFilterObject> filterObjects) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putString(TITLE_TAG, title);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * Adds the clear button when withClear is true. No default list is passed, so clear rebuilds
     * the rows from filterObjects itself.
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity activity, GenericFilterDialogInterface listener, ArrayList<GenericFilterObject> filterObjects, String title, boolean withClear) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putBoolean(WITH_CLEAR_TAG, withClear);
        bundle.putString(TITLE_TAG, title);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * Title-and-clear form plus custom apply-button text; an empty or null buttonText leaves the
     * layout's text.
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity activity, GenericFilterDialogInterface listener, ArrayList<GenericFilterObject> filterObjects, String title, boolean withClear, String buttonText) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putBoolean(WITH_CLEAR_TAG, withClear);
        bundle.putString(TITLE_TAG, title);
        bundle.putString(BUTTON_TEXT_TAG, buttonText);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * The only factory that passes isScheduledOrders, which turns off the second date check in
     * dateValidations, and a separate default list for the clear button. It sets no title.
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity activity, GenericFilterDialogInterface listener, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putBoolean(WITH_CLEAR_TAG, withClear);
        // Stored as a Serializable Boolean; onCreate reads it with getBoolean, which yields false
        // when the value is null or missing.
        bundle.putSerializable(IS_SCHEDULED_ORDERS_TAG, isScheduledOrders);
        bundle.putSerializable(DEFAULT_FILTER_OBJECTS_TAG, defaultFilterObjects);


        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * Title and button text in one call, without an activity parameter.
     */
    public static GenericFilterDialog showGenericFilter(GenericFilterDialogInterface listener, String title, String buttonText, ArrayList<GenericFilterObject> filterObjects) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putString(TITLE_TAG, title);
        bundle.putString(BUTTON_TEXT_TAG, buttonText);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    public static GenericFilterDialog showGenericFilter(GenericFilterDialogInterface listener, ArrayList<GenericFilterObject> filterObjects) {
        GenericFilterDialog newFragment = new GenericFilterDialog();

        // The listener is put in the arguments, like the other factories, and also set on this
        // instance through the setter below.
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_DIALOG_INTERFACE_TAG, listener);
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        newFragment.setArguments(bundle);
        // Setting the field directly makes the listener available on this instance at once, before
        // onCreate reads it back from the arguments.
        newFragment.setGenericFilterDialogInterface(listener);

        return newFragment;
    }

    /**
     * * * * * * * * * * * * * * *
     * BEGIN: Override
     * * * * * * * * * * * * * * *
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applies the DialogSlideUp animation style to the dialog window's attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment needs setStyle before its dialog is created, so it is called here: no
        // frame, with the MyDialogFragment theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);

        // Each value is copied only when present, so missing keys leave the constructor defaults;
        // the two flags are read every time and come back false when absent.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.getSerializable(FILTER_DIALOG_INTERFACE_TAG) != null)
                genericFilterDialogInterface = (GenericFilterDialogInterface) arguments.getSerializable(FILTER_DIALOG_INTERFACE_TAG);
            if (arguments.getString(TITLE_TAG) != null)
                title = arguments.getString(TITLE_TAG);
            if (arguments.getSerializable(FILTER_OBJECTS_TAG) != null)
                filterObjects = (List<GenericFilterObject>) arguments.getSerializable(FILTER_OBJECTS_TAG);
            if (arguments.getString(BUTTON_TEXT_TAG) != null)
                buttonText = arguments.getString(BUTTON_TEXT_TAG);
            withClear = arguments.getBoolean(WITH_CLEAR_TAG);
            isScheduledOrders = arguments.getBoolean(IS_SCHEDULED_ORDERS_TAG);
            // Without a default list both fields refer to the same list, so clear rebuilds from
            // the current row objects.
            defaultFilterObjects = arguments.getSerializable(DEFAULT_FILTER_OBJECTS_TAG) != null ? (List<GenericFilterObject>) arguments.getSerializable(DEFAULT_FILTER_OBJECTS_TAG) : filterObjects;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is what gets returned; this class's own layout is added to the inherited
        // containerViewGroup further down.
        View parentView = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated unattached so it can be added to containerViewGroup. The loading view is hidden
        // straight away, and tapping the root closes the soft keyboard.
        SuperRelativeLayout ll = (SuperRelativeLayout) inflater.inflate(R.layout.generic_filter_dialog_layout, container, false);
        ll.hideLoadingView();
        ll.findViewById(R.id.generic_filter_root_cl).setOnClickListener(v -> hideKeyboard());

        //<editor-fold desc="Title Cancel">
        if (StringUtils2.isEmpty(title)) {
            // Without a title the header reads as cancel, both visually and for screen readers.
            titleTextView.setText(getString(R.string.celero_cancel));
            titleTextView.setContentDescription(getString(R.string.celero_cancel));
        } else {
            titleTextView.setText(title);
            titleTextView.setContentDescription(title.toLowerCase());
        }
        //</editor-fold>

        //<editor-fold desc="Apply Button">
        Button button = ll.findViewById(R.id.generic_filter_dialog_apply_bt);
        if (!TextUtils.isEmpty(buttonText))
            button.setText(buttonText);
        // Starts at zero; only the pay-bills case of getDataFromFilter changes it, so a dialog
        // without that row never fails on this count.
        inputPaymentNumberOfErrors = 0;
        button.setOnClickListener(v -> {
            // Must run before the checks below, because getDataFromFilter is what fills startDate,
            // endDate and inputPaymentNumberOfErrors.
            ArrayList<GenericFilterResult> filterResults = getDataFromFilter();
            // Short-circuit order matters: a date error keeps descriptionValidate from running, so
            // the description's mandatory message only appears once the dates pass. Any failure
            // keeps the dialog open.
            if (dateValidations() || descriptionValidate() || inputPaymentNumberOfErrors != 0) {
                // The summary warning alert only appears with accessibility enabled; otherwise the
                // inline errors set by the checks are the only feedback.
                if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                    AlertButtonClickListener alertButtonClickListener = new AlertButtonClickListener() {
                        @Override
                        public void buttonClicked() {
                            if (getActivity() instanceof NewBaseActivity) {
                                ((NewBaseActivity) getActivity()).closeBaseDialog();
                            }
                        }
                    };
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.WARNING.getValue());
                    alertDialogFragment.secondMessage = new DialogMessage(getString(R.string.warning_incorrect_fields));

                    AlertButtonObject firstButton = new AlertButtonObject(getString(R.string.celero_ok), alertButtonClickListener);
                    firstButton.setButtonLayoutDrawable(R.drawable.selector_main_button);
                    firstButton.setTextColor(R.color.white);
                    alertDialogFragment.firstButtonData = firstButton;
                    alertDialogFragment.visibleFlag = true;
                    // Shown through the child fragment manager, so the alert belongs to this
                    // dialog.
                    alertDialogFragment.show(getChildFragmentManager(), AlertDialogFragment.TAG);
                }
            } else {
                // Needs a listener; every factory puts one in the arguments. The results go out
                // before the dialog is dismissed.
                genericFilterDialogInterface.onSearchClicked(filterResults);
                dismiss();
            }
        });
        //</editor-fold>

        //<editor-fold desc="Clear Button">
        if (withClear) {
            Button clearButton = ll.findViewById(R.id.generic_filter_dialog_clear_bt);
            clearButton.setVisibility(View.VISIBLE);
            // Rebuilds every row from the defaults, discarding edits. Results are still read
            // against filterObjects by position, so the default list must keep the same order of
            // input types.
            clearButton.setOnClickListener(v -> constructFilter(defaultFilterObjects));
        }
        //</editor-fold>

        filterObjectsContainerLL = ll.findViewById(R.id.generic_filter_dialog_container_ll);

        containerViewGroup.addView(ll);
        containerViewGroup.invalidate();

        return parentView;
    }

    @Override
    public void onDestroyView() {
        // Closes the keyboard while the views still exist, before the base class tears them down.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, when filterObjectsContainerLL has already been found.
        constructFilter(filterObjects);
    }

    /**
     * Clears the container and inflates one row per object in list order, so getDataFromFilter
     * later finds row i at child i. A non-null category overwrites the object's selectedItemIndex
     * before the switch, so the object itself changes. The default case returns at once, leaving
     * an unknown kind and every later object without a row.
     */
    private void constructFilter(List<GenericFilterObject> filterObjects) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Needed because the clear button calls this again on a container that already has rows.
        filterObjectsContainerLL.removeAllViews();

        for (int i = 0; i < filterObjects.size(); i++) {
            GenericFilterObject obj = filterObjects.get(i);
            if (obj.category != null) {
                // Example: category "checks" gives index 3, which the statement row then
                // preselects; an unmatched category gives -1.
                obj.selectedItemIndex = getIndexForCategory(obj.category);
            }
            LinearLayout ll;
            switch (obj.inputType) {
                // Generic picker: a date picker seeded from obj.date, or a list picker fed
                // pickerAdapterItemsIdList.
                case INPUT_TYPE_PICKER:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_picker_layout, filterObjectsContainerLL, false);
                    CeleroPickerView picker = ll.findViewById(R.id.generic_filter_dialog_picker);
                    picker.setPickerFloatingLabelText(obj.titleText);
                    picker.setPickerDialogToolbarTitle(obj.titleText);
                    picker.setPickerType(obj.pickerType);
                    picker.getPickerLabel().setText(obj.pickerLabel);
                    picker.setListItems(obj.pickerAdapterItemsIdList);
                    picker.setContentDescription(obj.titleText);
                    if (obj.pickerType == EbkPickerView.PickerType.date) {
                        picker.setSelectedDate(obj.date);
                    } else {
                        // List pickers: with a startValue, the first item whose isChecked is true
                        // is selected and the loop stops; with no startValue the first item is
                        // selected; an empty list selects nothing.
                        if (CollectionUtils.isNotEmpty(obj.pickerAdapterItemsIdList)) {
                            if (StringUtils2.isNotEmpty(obj.startValue)) {
                                for (int j = 0; j < obj.pickerAdapterItemsIdList.size(); j++) {
                                    if (obj.pickerAdapterItemsIdList.get(j).isChecked) {
                                        picker.selectOption(j);
                                        break;
                                    }
                                }
                            } else {
                                picker.selectOption(0);
                            }
                        }
                    }
                    break;

                // Heading row. An empty title hides the label, but the row itself stays so
                // container positions still match the object list.
                case INPUT_TYPE_SECTION_TITLE:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_section_title_layout, filterObjectsContainerLL, false);
                    TextView titleLabel = ll.findViewById(R.id.generic_filter_dialog_section_title_label_tv);

                    if (!TextUtils.isEmpty(obj.titleText)) {
                        titleLabel.setText(obj.titleText);
                    } else {
                        titleLabel.setVisibility(View.GONE);
                    }
                    break;

                // Single-choice picker over itemsNameList. Only the item at selectedItemIndex
                // starts checked, and null checks none. Example: names [Any, Open, Closed] with
                // index 1 starts with Open checked.
                case INPUT_TYPE_SPINNER:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);
                    CeleroPickerView spinner = ll.findViewById(R.id.generic_filter_dialog_picker);

                    ArrayList<SelectionItem> multichoiceList = new ArrayList<>();
                    for (int j = 0; j < obj.itemsNameList.size(); j++) {
                        if (obj.selectedItemIndex != null && obj.selectedItemIndex == j) {
                            multichoiceList.add(new SelectionItem(obj.itemsNameList.get(j), true));
                        } else {
                            multichoiceList.add(new SelectionItem(obj.itemsNameList.get(j)));
                        }
                    }

                    spinner.setPickerType(EbkPickerView.PickerType.singleOption);
                    spinner.setListItems(multichoiceList);
                    spinner.setPickerFloatingLabelText(obj.titleText);
                    spinner.setPickerDialogToolbarTitle(obj.titleText);
                    spinner.setContentDescription(obj.titleText);
                    spinner.refreshUI();
                    break;

                // Coloured section header. The white header is always shown; the grey one only
                // when this is not the first row, that is when i is greater than 0.
                case INPUT_TYPE_SECTION:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_section_layout, filterObjectsContainerLL, false);
                    View whiteHeader = ll.findViewById(R.id.generic_filter_dialog_section_white_header_view);
                    View grayHeader = ll.findViewById(R.id.generic_filter_dialog_section_gray_header_view);

                    whiteHeader.setVisibility(View.VISIBLE);

                    if (i == 0) {
                        grayHeader.setVisibility(View.GONE);
                    } else {
                        grayHeader.setVisibility(View.VISIBLE);
                    }

                    // obj.color is used directly as a colour value, not a resource id.
                    ll.setBackgroundColor(obj.color);
                    TextView label = ll.findViewById(R.id.generic_filter_dialog_section_label_tv);

                    if (!TextUtils.isEmpty(obj.titleText)) {
                        label.setText(obj.titleText);
                    } else {
                        label.setVisibility(View.GONE);
                    }
                    break;

                // Two date pickers whose references are kept in fields, since dateValidations and
                // getDataFromFilter use them directly.
                case INPUT_TYPE_DATE_RANGE:

                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_date_range_layout, filterObjectsContainerLL, false);

                    // A non-empty row title also replaces the dialog header set in onCreateView.
                    if (!TextUtils.isEmpty(obj.titleText)) {
                        titleTextView.setText(obj.titleText);
                        titleTextView.setContentDescription(obj.titleText.toLowerCase());
                    }

                    pickerStartDate = ll.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    pickerStartDate.setContentDescription(obj.firstOptionLabel);

                    pickerEndDate = ll.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                    pickerEndDate.setContentDescription(obj.secondOptionLabel);

                    if (StringUtils2.isNotEmpty(obj.startValue)) {
                        // A parse failure is only logged, and the start picker is left without a
                        // preselected date.
                        try {
                            pickerStartDate.setSelectedDate(MobileDateUtils.formatStartDateTypeRange(obj.startValue));
                        } catch (Exception e) {
                            Log.e("Generic Filter Dialog --> ", Log.getStackTraceString(e));
                        }
                    }

                    // Both pickers share one lower bound: obj.minDate when given, otherwise a date
                    // MobileDateUtils derives from the host's server date; a host of any other
                    // type sets no lower bound.
                    if (obj.minDate != null) {
                        pickerStartDate.setMinDate(obj.minDate);
                        pickerEndDate.setMinDate(obj.minDate);
                    } else if (getActivity() instanceof PrivateActivityWithNavigation) {
                        Date serverCurrentDate = ((PrivateActivityWithNavigation) getActivity()).getCoreDate();
                        pickerStartDate.setMinDate(MobileDateUtils.dateMinusYears(serverCurrentDate, -1));
                        pickerEndDate.setMinDate(MobileDateUtils.dateMinusYears(serverCurrentDate, -1));
                    }

                    // The upper bound is the device clock, not the server date used for the lower
                    // bound.
                    pickerStartDate.setMaxDate(new Date());
                    pickerStartDate.setPickerFloatingLabelText(obj.firstOptionLabel);
                    pickerStartDate.refreshUI();

                    if (StringUtils2.isNotEmpty(obj.endValue)) {
                        try {
                            // Same handling as the start date: a failure is logged and nothing is
                            // preselected.
                            pickerEndDate.setSelectedDate(MobileDateUtils.formatEndDateTypeRange(obj.endValue));
                        } catch (Exception e) {
                            Log.e("Generic Filter Dialog --> ", Log.getStackTraceString(e));
                        }
                    }

                    pickerEndDate.setMaxDate(new Date());
                    pickerEndDate.setPickerFloatingLabelText(obj.secondOptionLabel);
                    pickerEndDate.refreshUI();
                    break;

                // Single date picker. A zero from DateUtils.getMillisFromDisplayString counts as
                // no date, and nothing is preselected.
                case INPUT_TYPE_DATE:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);
                    EbkPickerView singleDate = ll.findViewById(R.id.generic_filter_dialog_picker);

                    singleDate.setPickerType(EbkPickerView.PickerType.date);

                    if (DateUtils.getMillisFromDisplayString(obj.startValue) != 0) {
                        singleDate.setSelectedDate(new Date(DateUtils.getMillisFromDisplayString(obj.startValue)));
                    }
                    singleDate.setPickerFloatingLabelText(obj.firstOptionLabel);
                    break;

                // Min and max amount fields seeded from startValue and endValue; reading back
                // turns empty text into null.
                case INPUT_TYPE_AMOUNT_RANGE:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_amount_range_layout, filterObjectsContainerLL, false);

                    CeleroAmountEditText minEditText = ll.findViewById(R.id.generic_filter_dialog_amount_min_cetv);
                    minEditText.setLabelText(obj.firstOptionLabel);
                    minEditText.setText(obj.startValue);

                    CeleroAmountEditText maxEditText = ll.findViewById(R.id.generic_filter_dialog_amount_max_cetv);
                    maxEditText.setLabelText(obj.secondOptionLabel);
                    maxEditText.setText(obj.endValue);
                    break;

                case INPUT_TYPE_AMOUNT:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_amount_layout, filterObjectsContainerLL, false);

                    CeleroAmountEditText singleEditText = ll.findViewById(R.id.generic_filter_dialog_amount_cetv);
                    singleEditText.setLabelText(obj.firstOptionLabel);
                    singleEditText.setText(obj.startValue);
                    break;

                // Pay-bills entry with payee picker, amount and date, kept in fields so
                // getDataFromFilter can validate them.
                case INPUT_TYPE_PAY_BILLS:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_pay_bills_add, filterObjectsContainerLL, false);
                    payBillsPayToPicker = ll.findViewById(R.id.generic_filter_dialog_pay_bills_pay_to);
                    payBillsAmount = ll.findViewById(R.id.generic_filter_dialog_pay_bills_amount);
                    payBillsDate = ll.findViewById(R.id.generic_filter_dialog_pay_bills_date);

                    // Each payee becomes an item labelled as name, dash, account number, in
                    // mPayeesList order, so a selected position indexes the same payee in
                    // mPayeesList.
                    if (obj.mPayeesList != null) {
                        ArrayList<SelectionItem> payToList = new ArrayList<>();
                        for (int j = 0; j < obj.mPayeesList.size(); j++) {
                            PayeeObject itemObj = obj.mPayeesList.get(j);
                            SelectionItem item = new SelectionItem(itemObj.getPayeeName() + " - " + itemObj.getPayeeAccountNumber());
                            payToList.add(item);
                        }
                        payBillsPayToPicker.setListItems(payToList);
                        payBillsPayToPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                            @Override
                            public void onTextChanged() {
                                ArrayList<SelectionItem> selectedIndexList = (ArrayList<SelectionItem>) payBillsPayToPicker.getSelectedItems();
                                if (selectedIndexList != null && !selectedIndexList.isEmpty()) {
                                    String accountNumber = selectedIndexList.get(0).description;
                                }
                            }
                        });
                        payBillsPayToPicker.setPickerFloatingLabelText(getString(R.string.pay_bills_generic_dialog_pay_to));
                    }

                    payBillsDate.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                        @Override
                        public void onTextChanged() {
                            ArrayList<SelectionItem> selectedIndexList = (ArrayList<SelectionItem>) payBillsDate.getSelectedItems();
                            if (selectedIndexList != null && !selectedIndexList.isEmpty()) {
                                String date = selectedIndexList.get(0).description;
                            }
                        }
                    });

                    payBillsDate.setPickerFloatingLabelText(getString(R.string.pay_bills_generic_dialog_date));

                    // Bounds and preselection need the server date, so they happen only when the
                    // host is a PrivateActivityWithNavigation: from that date up to two years
                    // later via datePlusYears.
                    if (getActivity() instanceof PrivateActivityWithNavigation) {
                        Date serverCurrentDate = ((PrivateActivityWithNavigation) getActivity()).getCoreDate();
                        payBillsDate.setMinDate(serverCurrentDate);
                        payBillsDate.setMaxDate(MobileDateUtils.datePlusYears(serverCurrentDate, 2));

                        // Restoring saved input: every payee whose account number matches is
                        // selected in turn, so with duplicates the last match wins; amount and
                        // date come from the saved input. Without saved input the date defaults to
                        // the server date.
                        if (obj.getmPayBillsInput() != null) {
                            for (int j = 0; j < obj.mPayeesList.size(); j++) {
                                if (obj.mPayeesList.get(j).getPayeeAccountNumber().equals(obj.getmPayBillsInput().getPayee().getPayeeAccountNumber())) {
                                    payBillsPayToPicker.selectOption(j);
                                }
                            }
                            payBillsAmount.setText(obj.getmPayBillsInput().getAmount());
                            payBillsDate.setSelectedDate(MobileDateUtils.formatStartDateTypeRange(obj.getmPayBillsInput().getDate()));
                        } else {
                            payBillsDate.setSelectedDate(serverCurrentDate);
                        }
                    }

                    payBillsDate.refreshUI();
                    break;

                // Two-option radio row. A label replaces the layout text only when non-empty;
                // selectedItemIndex 0 checks the first button, and any other value, null included,
                // checks the second.
                case INPUT_TYPE_RADIO_GROUP:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_radio_group_layout, filterObjectsContainerLL, false);

                    TextView radioTitle = ll.findViewById(R.id.generic_filter_dialog_radio_title_tv);
                    radioTitle.setText(obj.titleText);
                    radioTitle.setVisibility(View.VISIBLE);

                    radioTitle.setContentDescription(obj.titleText);

                    RadioButton radioButtonOne = ll.findViewById(R.id.generic_filter_dialog_radio_first_rb);
                    RadioButton radioButtonTwo = ll.findViewById(R.id.generic_filter_dialog_radio_second_rb);

                    if (!obj.firstOptionLabel.equals("")) {
                        radioButtonOne.setText(obj.firstOptionLabel);
                    }
                    if (!obj.secondOptionLabel.equals("")) {
                        radioButtonTwo.setText(obj.secondOptionLabel);
                    }
                    if (obj.selectedItemIndex != null && obj.selectedItemIndex == 0) {
                        radioButtonOne.setChecked(true);
                        radioButtonTwo.setChecked(false);
                    } else {
                        radioButtonOne.setChecked(false);
                        radioButtonTwo.setChecked(true);
                    }

                    break;

                // Free-text row whose label comes from titleText and whose starting text comes
                // from firstOptionLabel.
                case INPUT_TYPE_STRING:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_string_layout, filterObjectsContainerLL, false);

                    CeleroEditText stringEditText = ll.findViewById(R.id.generic_filter_dialog_string_cetv);
                    stringEditText.setLabelText(obj.titleText);
                    stringEditText.setText(obj.firstOptionLabel);
                    break;

                // Multi-choice picker with a select-all button, built from itemsNameList.
                case INPUT_TYPE_MULTICHOICE:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);
                    CeleroPickerView multichoice = ll.findViewById(R.id.generic_filter_dialog_picker);

                    ArrayList<SelectionItem> multichoiceIntList = new ArrayList<>();
                    for (int j = 0; j < obj.itemsNameList.size(); j++) {
                        multichoiceIntList.add(new SelectionItem(obj.itemsNameList.get(j)));
                    }

                    // Indices at or past the list size are skipped. Example: three names with [0,
                    // 5] start with only the first checked.
                    Integer[] multiChoiceIndexList = obj.selectedItemsIndexArray;
                    if (multiChoiceIndexList != null && multiChoiceIndexList.length != 0) {
                        for (int checkedIndex : multiChoiceIndexList) {
                            if (checkedIndex < multichoiceIntList.size()) {
                                multichoiceIntList.get(checkedIndex).isChecked = true;
                            }
                        }
                    }

                    multichoice.setPickerType(EbkPickerView.PickerType.multiOption);
                    multichoice.setShowSelectAllButton(true);
                    multichoice.setListItems(multichoiceIntList);
                    multichoice.setPickerFloatingLabelText(obj.titleText);
                    multichoice.setPickerDialogToolbarTitle(obj.titleText);
                    multichoice.refreshUI();

                    break;

                // Statement filter row: a picker over R.array.statement_filters plus a description
                // field and an amount field.
                case INPUT_TYPE_STATEMENT:
                    ll = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_statement_layout, filterObjectsContainerLL, false);
                    CeleroPickerView filterPicker = ll.findViewById(R.id.generic_filter_dialog_statement_filter);
                    statementFilterDescription = ll.findViewById(R.id.generic_filter_dialog_statement_filter_description);
                    filterAmount = ll.findViewById(R.id.generic_filter_dialog_amount);

                    ArrayList<SelectionItem> statementFilterList = new ArrayList<>();
                    for (String l : getResources().getStringArray(R.array.statement_filters)) {
                        SelectionItem statementFilter = new SelectionItem(l);
                        statementFilterList.add(statementFilter);
                    }

                    filterPicker.setListItems(statementFilterList);
                    // Each change of filter clears the description before filterSelected decides
                    // which input to show, so text typed for one filter does not carry over to the
                    // next.
                    filterPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                        @Override
                        public void onTextChanged() {
                            statementFilterDescription.setText("");
                            GenericFilterDialog.this.filterSelected(filterPicker);
                        }
                    });

                    // Caps the description at 30 characters.
                    statementFilterDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

                    // A stored index, which may come from category, preselects that filter and
                    // restores its description; otherwise the first entry is selected.
                    if (obj.selectedItemIndex != null) {
                        filterPicker.selectOption(obj.selectedItemIndex);
                        statementFilterDescription.setText(obj.filterDescription);
                        statementFilterDescription.refreshUI();
                    } else {
                        filterPicker.selectOption(0);
                    }
                    break;

                default:
                    // An unknown kind stops the whole build; rows already added stay in the
                    // container.
                    return;
            }
            // Reached by every handled kind, after its case has set up the row.
            filterObjectsContainerLL.addView(ll);
        }
    }

    /**
     * Chooses which input the statement row shows. The description field is hidden first; then
     * entry 1 of R.array.statement_filters shows the amount field, entry 7 free text, and entries
     * 4 or 5 whole numbers, while any other entry also hides the amount field, leaving neither
     * shown. Example: picking entry 3 shows no extra input.
     */
    private void filterSelected(CeleroPickerView filterPicker) {
        ArrayList<SelectionItem> selectedItems = (ArrayList<SelectionItem>) filterPicker.getSelectedItems();

        // With nothing selected both inputs are left as they are.
        if (CollectionUtils.isEmpty(selectedItems)) {
            return;
        }

        statementFilterDescription.setVisibility(View.GONE);
        try {
            if (selectedItems.get(0).description != null) {
                String filterType;
                EbkEditText.InputType inputType;

                // Indices follow the order of R.array.statement_filters
                if (selectedItems.get(0).description.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[1])) {
                    filterType = selectedItems.get(0).description;
                    inputType = EbkEditText.InputType.amount;
                } else if (selectedItems.get(0).description.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[7])) {
                    filterType = selectedItems.get(0).description;
                    inputType = EbkEditText.InputType.anyString;
                } else if (selectedItems.get(0).description.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[5])
                        || selectedItems.get(0).description.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[4])) {
                    filterType = selectedItems.get(0).description;
                    inputType = EbkEditText.InputType.wholeNumber;
                } else {
                    if (filterAmount != null) {
                        filterAmount.setVisibility(View.GONE);
                    }
                    return;
                }

                showEditTextFilter(filterType, inputType);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Reads startDate and endDate as last set by getDataFromFilter, so it must run after it; both
     * must be non-empty for any check. When DateUtils.compareDates(startDate, endDate) is true the
     * end picker shows the start-after-end message. Otherwise, unless isScheduledOrders is set,
     * GlobalizationDateUtils.compareDates(endDate, null) decides whether it shows the
     * end-after-today message. Returns true when either error was shown.
     */
    private Boolean dateValidations() {
        Boolean isError = false;

        if (StringUtils2.isNotEmpty(startDate) && StringUtils2.isNotEmpty(endDate)) {
            if (DateUtils.compareDates(startDate, endDate)) {
                isError = true;
                pickerEndDate.showError(getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
            }
            if (GlobalizationDateUtils.compareDates(endDate, null) && !isError && !isScheduledOrders) {
                isError = true;
                pickerEndDate.showError(getResources().getString(R.string.filter_error_end_date_bigger_than_todays_date));
            }
        }
        return isError;
    }

    /**
     * Checks only while the description field is visible: the mandatory-field message is set
     * first, and the result is true when the text is empty. A hidden or never-built field passes.
     */
    private boolean descriptionValidate() {
        if (statementFilterDescription != null && statementFilterDescription.getVisibility() == View.VISIBLE) {
            statementFilterDescription.showErrorMessage(getString(R.string.generic_mandatory_field));
            return TextUtils.isEmpty(statementFilterDescription.getText());
        } else
            return false;
    }

    /**
     * Builds one result per non-null object by reading child i of the container, which
     * constructFilter added for filterObjects.get(i). It also has side effects the apply button
     * relies on: it rewrites startDate and endDate and recounts inputPaymentNumberOfErrors. A null
     * object adds no result, and an unknown kind returns an empty list at once, dropping results
     * already gathered.
     */
    private ArrayList<GenericFilterResult> getDataFromFilter() {
        ArrayList<GenericFilterResult> resultObjects = new ArrayList<>();

        for (int i = 0; i < filterObjects.size(); i++) {
            GenericFilterObject obj = filterObjects.get(i);
            if (obj != null) {

                LinearLayout ll = (LinearLayout) filterObjectsContainerLL.getChildAt(i);
                // Starts from GenericFilterResult(0, null, null); a case that sets nothing, such
                // as pay bills with errors, adds that object as it is.
                GenericFilterResult genericFilterResult = new GenericFilterResult(0, null, null);

                switch (obj.inputType) {
                    case INPUT_TYPE_PICKER:
                        CeleroPickerView picker = ll.findViewById(R.id.generic_filter_dialog_picker);

                        // Single-option pickers give the visible label text and the first selected
                        // position, provided any items were given; date pickers give the selected
                        // date; other picker types set only the filter type.
                        if (EbkPickerView.PickerType.singleOption.equals(obj.pickerType)) {
                            if (CollectionUtils.isNotEmpty(obj.pickerAdapterItemsIdList) || CollectionUtils.isNotEmpty(obj.pickerAdapterItemsNameList)) {
                                genericFilterResult.setResult(picker.getPickerLabel().getText().toString());
                                genericFilterResult.setResultIndex(picker.getSelectedPositions().get(0));
                            }
                        } else if (EbkPickerView.PickerType.date.equals(obj.pickerType)) {
                            genericFilterResult.setResult(picker.getSelectedDate());
                        }
                        genericFilterResult.setFilterType(INPUT_TYPE_PICKER);
                        break;
                    case INPUT_TYPE_SECTION:
                        TextView label = ll.findViewById(R.id.generic_filter_dialog_section_label_tv);
                        genericFilterResult.setResult(label.getText().toString());
                        genericFilterResult.setFilterType(INPUT_TYPE_SECTION);
                        break;
                    case INPUT_TYPE_SECTION_TITLE:
                        TextView sectionTitle = ll.findViewById(R.id.generic_filter_dialog_section_title_label_tv);
                        genericFilterResult.setResult(sectionTitle.getText().toString());
                        genericFilterResult.setFilterType(INPUT_TYPE_SECTION_TITLE);
                        break;

                    // Ids take priority over names: the result is the id at the selected position,
                    // or the first id when nothing is selected. Example: ids [A, B, C] with
                    // position 2 selected give C and index 2. Without ids the same is done with
                    // itemsNameList.
                    case INPUT_TYPE_SPINNER:
                        CeleroPickerView spinner = ll.findViewById(R.id.generic_filter_dialog_picker);

                        if (CollectionUtils.isNotEmpty(obj.itemsIdList)) {
                            genericFilterResult.setResult(obj.itemsIdList.get(0));
                            genericFilterResult.setResultIndex(0);
                            if (spinner.getSelectedPositions() != null && !spinner.getSelectedPositions().isEmpty()) {
                                genericFilterResult.setResult(obj.itemsIdList.get(spinner.getSelectedPositions().get(0)));
                                genericFilterResult.setResultIndex(spinner.getSelectedPositions().get(0));
                            }
                        } else if (CollectionUtils.isNotEmpty(obj.itemsNameList)) {
                            genericFilterResult.setResult(obj.itemsNameList.get(0));
                            genericFilterResult.setResultIndex(0);
                            if (spinner.getSelectedPositions() != null && !spinner.getSelectedPositions().isEmpty()) {
                                genericFilterResult.setResult(obj.itemsNameList.get(spinner.getSelectedPositions().get(0)));
                                genericFilterResult.setResultIndex(spinner.getSelectedPositions().get(0));
                            }
                        }

                        genericFilterResult.setFilterType(INPUT_TYPE_SPINNER);
                        break;
                    // The row was built from itemsNameList but positions are mapped through
                    // itemsIdList, so both lists must line up. Example: positions [0, 2] over ids
                    // [x, y, z] give indices [0, 2] and result [x, z]. If nothing is selected, or
                    // more positions than ids, both values stay null.
                    case INPUT_TYPE_MULTICHOICE:
                        CeleroPickerView multichoice = ll.findViewById(R.id.generic_filter_dialog_picker);

                        ArrayList pickerResultObjects = null;
                        Integer[] pickerResults = null;

                        if (CollectionUtils.isNotEmpty(multichoice.getSelectedPositions()) && multichoice.getSelectedPositions().size() <= obj.itemsIdList.size()) {
                            pickerResultObjects = new ArrayList();

                            pickerResults = new Integer[multichoice.getSelectedPositions().size()];

                            for (int j = 0; j < multichoice.getSelectedPositions().size(); j++) {
                                pickerResults[j] = multichoice.getSelectedPositions().get(j);

                                pickerResultObjects.add(obj.itemsIdList.get(multichoice.getSelectedPositions().get(j)));
                            }
                        }
                        genericFilterResult.setResultIndex(pickerResults);
                        genericFilterResult.setResult(pickerResultObjects);
                        genericFilterResult.setFilterType(INPUT_TYPE_MULTICHOICE);
                        break;

                    // Two outputs at once: display strings in startDate and endDate for
                    // dateValidations, and ISO strings for the caller.
                    case INPUT_TYPE_DATE_RANGE:

                        startDate = null;
                        if (pickerStartDate.getSelectedDate() != null) {
                            startDate = GlobalizationDateUtils.getDateStringToDisplay(new DateTime(pickerStartDate.getSelectedDate()));
                        }

                        // Display Field
                        endDate = null;
                        if (pickerEndDate.getSelectedDate() != null) {
                            endDate = GlobalizationDateUtils.getDateStringToDisplay(new DateTime(pickerEndDate.getSelectedDate()));
                        }

                        ArrayList<String> pickerResultObjectsDouble = new ArrayList();
                        // Start at the beginning of its day, end at 23:59:59.000. Joda treats a
                        // null instant as the current time, so an unpicked date still yields a
                        // string.
                        pickerResultObjectsDouble.add(new DateTime(pickerStartDate.getSelectedDate()).withTimeAtStartOfDay().toString());
                        pickerResultObjectsDouble.add(new DateTime(pickerEndDate.getSelectedDate()).withTime(23, 59, 59, 0).toString());

                        genericFilterResult.setFilterType(INPUT_TYPE_DATE_RANGE);
                        genericFilterResult.setResult(pickerResultObjectsDouble);
                        break;

                    // A single display-format date, or null when none is picked, wrapped in a
                    // one-element list.
                    case INPUT_TYPE_DATE:
                        CeleroPickerView singleDate = ll.findViewById(R.id.generic_filter_dialog_picker);

                        String date = null;
                        if (singleDate.getSelectedDate() != null) {
                            date = DateUtils.getDateStringToDisplay(new DateTime(singleDate.getSelectedDate()));
                        }
                        ArrayList<String> pickerResultObjectsSingle = new ArrayList();
                        pickerResultObjectsSingle.add(date);

                        genericFilterResult.setFilterType(INPUT_TYPE_DATE);
                        genericFilterResult.setResult(pickerResultObjectsSingle);
                        break;

                    case INPUT_TYPE_STRING:
                        CeleroEditText stringEditText = ll.findViewById(R.id.generic_filter_dialog_string_cetv);

                        // The result is the text as typed, or null when the field is empty.
                        String stringText = stringEditText.getText();
                        if (stringText.isEmpty()) {
                            stringText = null;
                        }

                        genericFilterResult.setFilterType(INPUT_TYPE_STRING);
                        genericFilterResult.setResult(stringText);
                        break;

                    // Gives 0 when the first button is checked and 1 otherwise; the second button
                    // is never read.
                    case INPUT_TYPE_RADIO_GROUP:

                        RadioButton radioButtonOne = ll.findViewById(R.id.generic_filter_dialog_radio_first_rb);

                        if (radioButtonOne.isChecked()) {
                            genericFilterResult.setResult(0);
                        } else {
                            genericFilterResult.setResult(1);
                        }

                        genericFilterResult.setFilterType(INPUT_TYPE_RADIO_GROUP);
                        break;

                    // A two-element list [min, max], each null when its field is empty. Example:
                    // min "10" with an empty max gives ["10", null].
                    case INPUT_TYPE_AMOUNT_RANGE:
                        EbkEditTextView min = ll.findViewById(R.id.generic_filter_dialog_amount_min_cetv);
                        String minText = min.getText();
                        if (minText.isEmpty()) {
                            minText = null;
                        }

                        EbkEditTextView max = ll.findViewById(R.id.generic_filter_dialog_amount_max_cetv);
                        String maxText = max.getText();
                        if (maxText.isEmpty()) {
                            maxText = null;
                        }

                        ArrayList<String> doubleAmounts = new ArrayList<>();
                        doubleAmounts.add(minText);
                        doubleAmounts.add(maxText);

                        genericFilterResult.setFilterType(INPUT_TYPE_AMOUNT_RANGE);
                        genericFilterResult.setResult(doubleAmounts);
                        break;

                    case INPUT_TYPE_AMOUNT:
                        CeleroEditText singleAmount = ll.findViewById(R.id.generic_filter_dialog_amount_cetv);
                        // Every "$" is removed before the emptiness check. Example: "$12.50"
                        // becomes "12.50", and a lone "$" becomes null.
                        String singleAmountText = singleAmount.getText().replace("$", "");

                        ArrayList<String> singleAmounts = new ArrayList<>();
                        if (singleAmountText.isEmpty()) {
                            singleAmountText = null;
                        }
                        singleAmounts.add(singleAmountText);

                        genericFilterResult.setFilterType(INPUT_TYPE_AMOUNT);
                        genericFilterResult.setResult(singleAmounts);
                        break;

                    case INPUT_TYPE_PAY_BILLS:

                        // refreshUI runs on the amount field before it is validated.
                        payBillsAmount.refreshUI();

                        // Recounted from zero on every read; each failed check marks its view and
                        // adds one.
                        inputPaymentNumberOfErrors = 0;
                        if (payBillsPayToPicker.getSelectedItems() == null || payBillsPayToPicker.getSelectedItems().isEmpty()) {
                            payBillsPayToPicker.showError();
                            inputPaymentNumberOfErrors++;
                        }
                        if (!MobileViewUtils.validateAmountEditText(payBillsAmount, getString(R.string.pay_bills_generic_dialog_amount_error_message))) {
                            inputPaymentNumberOfErrors++;
                        }
                        if (payBillsDate.getSelectedDate() == null) {
                            payBillsDate.showError();
                            inputPaymentNumberOfErrors++;
                        }

                        // Only with no failures is the result filled: [date in medium format,
                        // selected payee position as text, amount text], where the position
                        // indexes mPayeesList. With any failure the untouched starting result is
                        // added, and the apply button blocks on the count.
                        if (inputPaymentNumberOfErrors == 0) {
                            ArrayList<String> payBillsObjects = new ArrayList<>();
                            payBillsObjects.add(MobileDateUtils.formatDateToMediumFormatString(payBillsDate.getSelectedDate()));
                            payBillsObjects.add(payBillsPayToPicker.getSelectedPositions().get(0).toString());
                            payBillsObjects.add(payBillsAmount.getText());

                            genericFilterResult.setFilterType(obj.inputType);
                            genericFilterResult.setResult(payBillsObjects);
                        }
                        break;

                    // Always returns five strings in fixed order: category, description, amount,
                    // cheque number, confirmation number. Only the slot for the chosen filter is
                    // filled, and the category is the lowercased TransactionFilterCategory name.
                    // An unmatched entry or an exception leaves all five null. Example: entry 7
                    // with text "rent" gives ["description", "rent", null, null, null].
                    case INPUT_TYPE_STATEMENT:
                        CeleroPickerView filter = ll.findViewById(R.id.generic_filter_dialog_statement_filter);
                        EbkEditTextView filterDescription = ll.findViewById(R.id.generic_filter_dialog_statement_filter_description);
                        String selectedFilter = null;
                        String description = null;
                        String startAmount = null;
                        String checkNumber = null;
                        String confirmationNumber = null;

                        ArrayList<SelectionItem> statementFilterList = (ArrayList<SelectionItem>) filter.getSelectedItems();
                        if (CollectionUtils.isNotEmpty(statementFilterList)) {

                            try {
                                String filterListType = statementFilterList.get(0).description;

                                // Indices follow the order of R.array.statement_filters
                                if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[1])) {
                                    startAmount = filterAmount.getText();
                                    selectedFilter = TransactionFilterCategory.Amount.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[2])) {
                                    selectedFilter = TransactionFilterCategory.Billpayments.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[3])) {
                                    selectedFilter = TransactionFilterCategory.Checks.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[4])) {
                                    checkNumber = filterDescription.getText();
                                    selectedFilter = TransactionFilterCategory.Chequenumber.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[5])) {
                                    confirmationNumber = filterDescription.getText();
                                    selectedFilter = TransactionFilterCategory.Confirmationnumber.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[6])) {
                                    selectedFilter = TransactionFilterCategory.Deposits.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[7])) {
                                    description = filterDescription.getText();
                                    selectedFilter = TransactionFilterCategory.Description.name().toLowerCase();
                                } else if (filterListType.equalsIgnoreCase(getResources().getStringArray(R.array.statement_filters)[8])) {
                                    selectedFilter = TransactionFilterCategory.Withdrawals.name().toLowerCase();
                                }

                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }

                        ArrayList<String> statementFilterObjects = new ArrayList<>();
                        statementFilterObjects.add(selectedFilter);
                        statementFilterObjects.add(description);
                        statementFilterObjects.add(startAmount);
                        statementFilterObjects.add(checkNumber);
                        statementFilterObjects.add(confirmationNumber);

                        genericFilterResult.setResult(statementFilterObjects);

                        genericFilterResult.setFilterType(INPUT_TYPE_STATEMENT);
                        break;
                    default:
                        return new ArrayList<>();
                }

                resultObjects.add(genericFilterResult);
            }
        }
        return resultObjects;
    }

    /**
     * Category names, used lowercased both in statement results and by getIndexForCategory;
     * lookups go through name(), so declaration order does not matter.
     */
    public enum TransactionFilterCategory {Deposits, Checks, Withdrawals, Billpayments, Description, Amount, Chequenumber, Confirmationnumber}

    /**
     * Maps a category to its entry's position in R.array.statement_filters, which filterSelected
     * and getDataFromFilter assume is: 1 amount, 2 bill payments, 3 checks, 4 cheque number, 5
     * confirmation number, 6 deposits, 7 description, 8 withdrawals. The match is exact and
     * case-sensitive: "checks" gives 3, while "Checks" or any unknown value gives -1.
     */
    private Integer getIndexForCategory(String category) {

        String[] categoryValues = new String[]{
                "",
                TransactionFilterCategory.Amount.name().toLowerCase(),
                TransactionFilterCategory.Billpayments.name().toLowerCase(),
                TransactionFilterCategory.Checks.name().toLowerCase(),
                TransactionFilterCategory.Chequenumber.name().toLowerCase(),
                TransactionFilterCategory.Confirmationnumber.name().toLowerCase(),
                TransactionFilterCategory.Deposits.name().toLowerCase(),
                TransactionFilterCategory.Description.name().toLowerCase(),
                TransactionFilterCategory.Withdrawals.name().toLowerCase()
        };

        return Arrays.asList(categoryValues).indexOf(category);
    }

    /**
     * Used by the last factory to set the listener directly on a new instance.
     */
    private void setGenericFilterDialogInterface(GenericFilterDialogInterface genericFilterDialogInterface) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
    }

    /**
     * The amount type shows only filterAmount, labelled with the filter name; every other type
     * shows only the description field, relabelled, switched to the given input type and redrawn.
     */
    private void showEditTextFilter(String filterText, EbkEditText.InputType inputType) {
        if (inputType == EbkEditText.InputType.amount) {
            statementFilterDescription.setVisibility(View.GONE);
            filterAmount.setVisibility(View.VISIBLE);
            filterAmount.setLabelText(filterText);
        } else {
            filterAmount.setVisibility(View.GONE);
            statementFilterDescription.setVisibility(View.VISIBLE);
            statementFilterDescription.setLabelText(filterText);
            statementFilterDescription.setInputType(inputType);
            statementFilterDescription.refreshUI();
        }
    }
}
