package android.obledor.com.uicomponents.scheduling;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ids.LayoutIds;
import app.ids.ResStyles;
import app.ids.ResourceIds;
import app.ids.StringResources;

import rules.ComparisonRule;

import validation.GenericValidator;
import validation.ValidationRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.obledor.android.core.utils.collections.CollectionUtils;

/**
 * This fragment will be responsible to hold all elements responsible with schedule.
 * It will setup all listeners and UI changes related to the Transaction Scheduler.
 */
public class ScheduleFragment extends Fragment {

    public LinearLayout rootLayout;

    public TextView transactionTypeText;
    public RadioGroup scheduleTypeGroup;
    public RadioButton oneOffRadio;
    public RadioButton recurrentRadio;

    private String timeZoneId;

    public EbkPickerView transactionDatePicker;
    public EbkPickerView frequencyPicker;
    public EbkPickerView startDatePicker;
    public EbkPickerView transactionEndPicker;

    public EbkEditTextView occurrencesEditText;
    public EbkPickerView endDatePicker;

    private ArrayList<SelectionItem> frequencies;
    private ArrayList<SelectionItem> endOptions;

    /**
     * Receive the frequencies list and and timezone id from the bundle that was used
     * to create this fragment.
     */
    private void getBundleArguments(Bundle bundle) {
        // Both keys are optional; a missing key leaves the field null, which later means no
        // frequency list and the device timezone.
        if (bundle.getSerializable("FREQUENCIES_LIST_TAG") != null) {
            frequencies = (ArrayList<SelectionItem>) bundle.getSerializable("FREQUENCIES_LIST_TAG");
        }

        if (bundle.getSerializable("TIMEZONE_CONFIG_TAG") != null) {
            timeZoneId = (String) bundle.getSerializable("TIMEZONE_CONFIG_TAG");
        }
    }

    /**
     * This method search the selected items list to find the selected item
     * On the end frequency picker and it's index.
     *
     * @return The selected item index. (If none item is selected, it returns null).
     */
    private Integer findSelectedOptionIndex(final ArrayList<SelectionItem> selectedItemsOnEnd) {

        if (!CollectionUtils.isEmpty(selectedItemsOnEnd)) {
            for (int i = 0; i < endOptions.size(); i++) {
                if (selectedItemsOnEnd.get(0).description.equals(endOptions.get(i).description)) {
                    return i;
                }
            }
        }

        return null;
    }


    /**
     * Set validation for the occurrences number on the UI.
     * This validation will only check for the value to be more than 0;
     */
    private void setupValidation() {
        // Occurrences must be strictly greater than 0, so 0 fails while 1 passes.
        ComparisonRule rule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0.0, null);
        ArrayList<ValidationRule> items = new ArrayList<>();
        items.add(rule);
        occurrencesEditText.setGenericValidator(new GenericValidator(items));
        occurrencesEditText.setErrorTextAppearance(ResStyles.LightStopRed14Text);
        occurrencesEditText.refreshUI();
    }

    /**
     * Fill the view references to the UI and setup all it's initial defaults.
     */
    private void initializeElementsFromUI() {
        transactionTypeText = rootLayout.findViewById(ResourceIds.schedule_header_transaction_type_tv);

        scheduleTypeGroup = rootLayout.findViewById(ResourceIds.schedule_type_rg);
        oneOffRadio = rootLayout.findViewById(ResourceIds.schedule_one_off_rb);
        recurrentRadio = rootLayout.findViewById(ResourceIds.schedule_recurrent_rb);

        transactionDatePicker = rootLayout.findViewById(ResourceIds.schedule_transaction_date_picker);
        frequencyPicker = rootLayout.findViewById(ResourceIds.schedule_frequency_picker);
        startDatePicker = rootLayout.findViewById(ResourceIds.schedule_start_date_picker);
        transactionEndPicker = rootLayout.findViewById(ResourceIds.schedule_transaction_end_picker);
        occurrencesEditText = rootLayout.findViewById(ResourceIds.schedule_number_of_transactions_cetv);
        endDatePicker = rootLayout.findViewById(ResourceIds.schedule_end_date_picker);

        // Defaults must run before the listeners are attached so that filling the pickers does not
        // trigger visibility changes.
        setupDefaults();

        // On large screens or font scales past the accessibility limits the radio buttons stack
        // vertically so their labels fit.
        if (AccessibilityUtils.getFontScale(getContext()) > AccessibilityUtils.MAX_SCALE || AccessibilityUtils.getDensity(getContext()) > AccessibilityUtils.MAX_SCALE) {
            scheduleTypeGroup.setOrientation(RadioGroup.VERTICAL);
        }
        scheduleTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onScheduleTypeChanged(group, checkedId));

        setupEndOptionListener();

        setupValidation();
    }

    /**
     * Observe the necessary fields so its possible to judge what type of occurrences ending, the customer wants.
     */
    private void setupEndOptionListener() {
        transactionEndPicker.setPickerLabelChangeListener(() -> updateEndFieldsVisibility());
    }

    /**
     * This will update the minimum and current date to the end date so it doesn't ever be "before" the start date.
     */
    private void onStartDateChanged() {
        updateEndDate(true);
    }

    /**
     * It will find and update the state of the Occurrences and end date field depending on the
     * current selected end date type.
     */
    private void updateEndFieldsVisibility() {
        final ArrayList<SelectionItem> selectedEndOption = (ArrayList<SelectionItem>) transactionEndPicker.getSelectedItems();

        final Integer selectedIndex = findSelectedOptionIndex(selectedEndOption);

        if (selectedIndex != null) {
            // Indexes follow the order options are added in setupDefaults: 0 when cancelled, 1
            // after a number of times, 2 on a specific date. Reordering that list changes which
            // fields appear.
            switch (selectedIndex) {
                case 0:
                default:
                    occurrencesEditText.setVisibility(View.GONE);
                    break;
                case 1:
                    occurrencesEditText.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    occurrencesEditText.setVisibility(View.GONE);
                    endDatePicker.setVisibility(View.VISIBLE);
                    // No correction on entry: an end date already chosen by the user is kept and
                    // only the minimum is updated.
                    updateEndDate(false);
                    // The start-date listener is attached only once the specific-date option is
                    // picked, so earlier start changes never touch the end date.
                    startDatePicker.setPickerLabelChangeListener(() -> onStartDateChanged());
                    startDatePicker.refreshUI();
                    // Returns early so the end date picker stays visible; every other path falls
                    // through and hides it.
                    return;
            }
        } else {
            occurrencesEditText.setVisibility(View.GONE);
        }

        endDatePicker.setVisibility(View.GONE);
    }

    /**
     * This method will be responsible to check the state of the ScheduleType radio button group.
     * Based on it's selection the fields will be shown or hidden.
     */
    private void onScheduleTypeChanged(RadioGroup group, int checkedId) {
        if (recurrentRadio.getId() == checkedId) {
            transactionDatePicker.setVisibility(View.GONE);
            frequencyPicker.setVisibility(View.VISIBLE);
            startDatePicker.setVisibility(View.VISIBLE);
            transactionEndPicker.setVisibility(View.VISIBLE);
            occurrencesEditText.setVisibility(View.GONE);
            endDatePicker.setVisibility(View.GONE);

            // Switching to recurrent resets the start date to today each time.
            startDatePicker.setSelectedDate(getCurrentDate());
        } else if (oneOffRadio.getId() == checkedId) {
            transactionDatePicker.setVisibility(View.VISIBLE);
            frequencyPicker.setVisibility(View.GONE);
            startDatePicker.setVisibility(View.GONE);
            transactionEndPicker.setVisibility(View.GONE);
            occurrencesEditText.setVisibility(View.GONE);
            endDatePicker.setVisibility(View.GONE);
        }
    }

    /**
     * Update the end date based on the new start date selection.
     *
     * @param verifyDate, set if it true, will check if the selected date is inferior to the start date.
     *                    INFO: We only want to verify the end date if comes from the start date field update,
     *                    we do not want to correct ( or change ) the date if another operation triggered it.
     */
    private void updateEndDate(boolean verifyDate) {
        final Date selectedStartDate = startDatePicker.getSelectedDate();
        if (selectedStartDate != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedStartDate);
            // The end date must be at least one day after the start, e.g. a start of the 10th
            // gives a minimum of the 11th.
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            endDatePicker.setMinDate(calendar.getTime());

            // An end date before start plus one day, including one equal to the start, is moved
            // to start plus one day.
            if (verifyDate && endDatePicker.getSelectedDate() != null && endDatePicker.getSelectedDate().before(calendar.getTime())) {
                endDatePicker.setSelectedDate(calendar.getTime());
            }

            endDatePicker.refreshUI();
        }
    }

    /**
     * Set the initial UI defaults for the fields and fill the list elements for the picker components.
     */
    private void setupDefaults() {

        Date currentDate = getCurrentDate();

        transactionDatePicker.setMinDate(currentDate);
        transactionDatePicker.setSelectedDate(currentDate);
        transactionDatePicker.refreshUI();

        startDatePicker.setMinDate(currentDate);
        startDatePicker.setSelectedDate(currentDate);
        startDatePicker.refreshUI();

        endDatePicker.setMinDate(null);
        endDatePicker.setSelectedDate(null);
        endDatePicker.refreshUI();

        occurrencesEditText.setText("");

        frequencyPicker.setListItems(frequencies);
        frequencyPicker.refreshUI();

        endOptions = new ArrayList<>();
        // The first option is created checked, so "when cancelled" is the initial end choice.
        endOptions.add(new SelectionItem(getResources().getString(StringResources.schedulingComponent_recurrentTransactionOptionWhenCancelled), true));
        endOptions.add(new SelectionItem(getResources().getString(StringResources.schedulingComponent_recurrentTransactionOptionAfterNumberOf)));
        endOptions.add(new SelectionItem(getResources().getString(StringResources.schedulingComponent_recurrentOptionSpecificDate)));
        transactionEndPicker.setListItems(endOptions);
        transactionEndPicker.refreshUI();
    }

    /**
     * @return The current device date in the desired timezone.
     */
    private Date getCurrentDate() {
        // Check timezone configuration
        final Calendar calendar = Calendar.getInstance();
        if (timeZoneId != null) {
            calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }

        // The current offset of the target zone, including daylight saving, is used while the
        // device zone's current offset, including daylight saving, is subtracted.
        final int dateOffset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
        final Date date = new Date();
        final Calendar utcCalendar = Calendar.getInstance();

        utcCalendar.setTime(date);
        final int zoneOffsetMs = utcCalendar.getTimeZone().getOffset(utcCalendar.getTimeInMillis());
        // Shifts device time into the target zone, e.g. target +1h and device +3h gives -2h
        // added to now.
        final int dateDiff = dateOffset - zoneOffsetMs;

        return new Date(date.getTime() + dateDiff);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getBundleArguments(getArguments());
        }

        // The instance is kept across configuration changes, so the bundle fields and endOptions
        // survive without re-reading.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootLayout = (LinearLayout) inflater.inflate(LayoutIds.fragment_scheduling, container, false);

        initializeElementsFromUI();
        return rootLayout;
    }

    /**
     * Helper classes to be consumed externally by the app.
     * These models will send all scheduling settings already set.
     */
    public static class ScheduleSettings implements Serializable {
        Date startDate;
        Date endDate;
        int numberOfTimes;
        /**
         * Nullable so that no chosen periodicity can be told apart from position 0.
         */
        Integer periodicityPosition;
        int typePosition;
        boolean isPermanent;

        public Date getEndDate() {
            return endDate;
        }

        public int getNumberOfTimes() {
            return numberOfTimes;
        }

        public Date getStartDate() {
            return startDate;
        }

        public int getTypePosition() {
            return typePosition;
        }

        public boolean isPermanent() {
            return isPermanent;
        }
    }
}
