/*
 * Shows a dialog for filtering scheduled transfer orders by transfer type, date range, schedule
 * type, periodicity and status. showFilterDialog packs the caller's callback, the periodicity
 * names, the starting indexes and the dates into fragment arguments. onCreate unpacks them into
 * fields, and onCreateView inflates the layout and calls constructView to build every picker. The
 * date pickers write formatted strings into startDate and endDate through listeners. Apply
 * collects the selections into a five-entry result list and checks the dates, and only when the
 * check passes does it hand the list to the callback and dismiss. Clear rebuilds the pickers from
 * the stored starting indexes.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.DialogContainer;
import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;

import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Works on top of DialogContainer, using the inherited titleTextView and containerViewGroup to
 * hold this dialog's own layout.
 */
public class ScheduledOrdersFilterDialog extends DialogContainer {

    public static String TAG = "ScheduledOrdersFilterDialog";

    /**
     * Argument keys shared by showFilterDialog, which writes them, and getBundleArguments, which
     * reads them back, so both sides must use the same constant.
     */
    public static String FILTER_DIALOG_INTERFACE_TAG = "FILTER_DIALOG_INTERFACE_TAG";
    public static String PERIODICITY_NAMES_TAG = "PERIODICITY_NAMES_TAG";
    public static String FILTER_SCHEDULE_TYPE_INDEX_TAG = "FILTER_SCHEDULE_TYPE_INDEX_TAG";
    public static String FILTER_TRANSFER_STATUS_INDEX_TAG = "FILTER_TRANSFER_STATUS_INDEX_TAG";
    public static String FILTER_PERIODICITY_INDEX_TAG = "FILTER_PERIODICITY_INDEX_TAG";
    public static String FILTER_TRANSFER_TYPE_INDEX_TAG = "FILTER_TRANSFER_TYPE_INDEX_TAG";
    public static String START_DATE_TAG = "START_DATE_TAG";
    public static String END_DATE_TAG = "END_DATE_TAG";


    private SuperRelativeLayout rootView;
    /**
     * Starting selections used when no arguments arrive; getBundleArguments overwrites all four.
     * Each must lie within its list (0 to 2 for the three fixed lists), because constructView
     * calls get on it and get throws for anything out of range.
     */
    private int filterScheduleTypeIndex = 0;
    private int filterTransferStatusIndex = 1;
    private int filterPeriodicityIndex = 0;
    private int filterTransferTypeIndex = 2;
    private ArrayList<String> periodicityListNames;
    private ArrayList<SelectionItem> stateList;
    private ArrayList<SelectionItem> transferTypeList;
    /**
     * Static, so all instances share this list, and each constructView call replaces it with a
     * fresh one.
     */
    private static ArrayList<SelectionItem> scheduledTypeList;
    /**
     * Created once per instance and cleared and refilled by constructView, so the periodicity
     * picker keeps the same list object across resets.
     */
    private ArrayList<SelectionItem> periodicityPickerListNames = new ArrayList<>();
    private EbkPickerView transferTypePicker;
    private EbkPickerView startDatePicker;
    private EbkPickerView endDatePicker;
    private EbkPickerView scheduledTypePicker;
    private EbkPickerView periodicityTypePicker;
    private EbkPickerView stateTypePicker;
    private ScheduledOrderFilterDialogInterface scheduledOrderFilterDialogInterface;
    /**
     * Hold display-formatted date strings, not dates; null until a date is picked or passed in,
     * and sent to the callback as they are.
     */
    private String startDate = null;
    private String endDate = null;
    private TopAlertView topAlertView;

    /**
     * Extends Serializable so the callback can travel inside the argument Bundle through
     * putSerializable.
     */
    public interface ScheduledOrderFilterDialogInterface extends Serializable {
        /**
         * Receives five entries in a fixed order: transfer type description, a list of start and
         * end date, schedule type description, periodicity name or null, and status description.
         */
        void onSearchClicked(ArrayList<ScheduledOrdersFilterDialog.GenericFilterResult> results);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the dialog; the type of
     * result depends on its position in the list.
     */
    public class GenericFilterResult {
        private Object result;

        public GenericFilterResult(Object result) {
            this.result = result;
        }

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }
    }

    /**
     * Builds fresh item lists for every picker and marks the stored index as checked in each,
     * which drops any selection made since the dialog opened. startDate and endDate are left as
     * they are.
     */
    private void constructView() {

        transferTypePicker = rootView.findViewById(R.id.transfer_type_picker);
        transferTypeList = new ArrayList<>();
        transferTypeList.add(new SelectionItem(getString(R.string.general_all)));
        transferTypeList.add(new SelectionItem(getString(R.string.filter_account_search_internal_transfer)));
        transferTypeList.add(new SelectionItem(getString(R.string.filter_account_search_external_transfer)));

        if (transferTypeList.get(filterTransferTypeIndex) != null)
            transferTypeList.get(filterTransferTypeIndex).isChecked = true;

        transferTypePicker.setListItems(transferTypeList);
        transferTypePicker.setFragmentManager(getChildFragmentManager());
        transferTypePicker.refreshUI();

        startDatePicker = rootView.findViewById(R.id.filter_start_date_picker);
        // Reformats the chosen date into startDate whenever the label changes; a null selection
        // keeps the previous string.
        startDatePicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                if (startDatePicker.getSelectedDate() != null)
                    startDate = DateUtils.getDateStringToDisplay(new DateTime(startDatePicker.getSelectedDate()));
            }
        });
        startDatePicker.setFragmentManager(getChildFragmentManager());
        startDatePicker.refreshUI();

        endDatePicker = rootView.findViewById(R.id.filter_end_date_picker);
        endDatePicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                if (endDatePicker.getSelectedDate() != null)
                    endDate = DateUtils.getDateStringToDisplay(new DateTime(endDatePicker.getSelectedDate()));

            }
        });
        endDatePicker.setFragmentManager(getChildFragmentManager());
        endDatePicker.refreshUI();

        scheduledTypePicker = rootView.findViewById(R.id.scheduled_type_picker);
        scheduledTypeList = new ArrayList<>();
        scheduledTypeList.add(new SelectionItem(getString(R.string.scheduled_transfers_periodicity_all)));
        scheduledTypeList.add(new SelectionItem(getString(R.string.transfers_choose_type_eventual)));
        scheduledTypeList.add(new SelectionItem(getString(R.string.transfers_choose_type_permanent)));

        if (scheduledTypeList.get(filterScheduleTypeIndex) != null)
            scheduledTypeList.get(filterScheduleTypeIndex).isChecked = true;

        scheduledTypePicker.setListItems(scheduledTypeList);
        scheduledTypePicker.setFragmentManager(getChildFragmentManager());
        scheduledTypePicker.refreshUI();
        // The listener is attached after refreshUI. It covers later selection changes, and the
        // starting visibility of the periodicity picker is set below from the start index.
        scheduledTypePicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                // Reads only the first selected position, so the picker must always have one
                // selected.
                SelectionItem item = scheduledTypeList.get(scheduledTypePicker.getSelectedPositions().get(0));

                // Matches on the localized description text, not the index. Picking the permanent
                // entry (index 2) shows the periodicity picker, and picking either of the others
                // hides it.
                if (item.description.equalsIgnoreCase(getString(R.string.transfers_choose_type_permanent)))
                    periodicityTypePicker.setVisibility(View.VISIBLE);
                else
                    periodicityTypePicker.setVisibility(View.GONE);
            }
        });

        periodicityTypePicker = rootView.findViewById(R.id.periodicity_type_picker);
        // Sets the starting visibility from the stored index. For example, filterScheduleTypeIndex
        // 2 is the permanent entry, so the picker starts visible; 0 or 1 hides it.
        periodicityTypePicker.setVisibility(scheduledTypeList.get(filterScheduleTypeIndex).description.equalsIgnoreCase(getString(R.string.transfers_choose_type_permanent)) ? View.VISIBLE : View.GONE);

        // Rebuilt on every reset, so drop the previous entries first
        periodicityPickerListNames.clear();
        // With names a, b, c and filterPeriodicityIndex 1, only b is created checked. An index
        // past the end checks nothing and does not throw.
        for (int i = 0; i < periodicityListNames.size(); i++) {
            if (i == filterPeriodicityIndex)
                periodicityPickerListNames.add(new SelectionItem(periodicityListNames.get(i), true));
            else
                periodicityPickerListNames.add(new SelectionItem(periodicityListNames.get(i)));
        }

        periodicityTypePicker.setListItems(periodicityPickerListNames);
        periodicityTypePicker.setFragmentManager(getChildFragmentManager());
        periodicityTypePicker.refreshUI();

        stateTypePicker = rootView.findViewById(R.id.state_type_picker);
        stateList = new ArrayList<>();
        stateList.add(new SelectionItem(getString(R.string.scheduled_transfers_status_all)));
        stateList.add(new SelectionItem(getString(R.string.scheduled_transfers_status_processing)));
        stateList.add(new SelectionItem(getString(R.string.scheduled_transfers_status_processed)));

        if (stateList.get(filterTransferStatusIndex) != null)
            stateList.get(filterTransferStatusIndex).isChecked = true;

        stateTypePicker.setListItems(stateList);
        stateTypePicker.setFragmentManager(getChildFragmentManager());
        stateTypePicker.refreshUI();

    }

    /**
     * Returns true when an error alert was shown. The check runs only when both dates are set.
     * Equal strings give the same-date message; otherwise a true result from
     * DateUtils.compareDates gives the start-after-end message.
     */
    private Boolean dateValidations() {
        Boolean error = false;
        if (startDate != null && endDate != null) {
            if (startDate.equals(endDate)) {
                error = true;
                // Dismisses any earlier alert first, so at most one error alert is on screen.
                if (this.topAlertView != null)
                    this.topAlertView.dismiss();
                this.topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(getResources().getString(R.string.filter_schedule_error_same_date)));
                this.topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_alert));
                this.topAlertView.show(getFragmentManager(), TopAlertView.TAG);
            }
            // The !error test stops a second alert when the dates already failed the equality
            // check.
            if (DateUtils.compareDates(startDate, endDate) && !error) {
                error = true;
                if (this.topAlertView != null)
                    this.topAlertView.dismiss();
                this.topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(getResources().getString(R.string.filter_schedule_error_start_date_bigger_than_end_date)));
                this.topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_alert));
                this.topAlertView.show(getFragmentManager(), TopAlertView.TAG);
            }
        }
        return error;
    }

    /**
     * Bundle.getInt returns 0 for a missing key and getString returns null, so absent arguments
     * reset the indexes to 0 and the dates to null.
     */
    private void getBundleArguments(Bundle bundle) {
        scheduledOrderFilterDialogInterface = (ScheduledOrderFilterDialogInterface) bundle.getSerializable(FILTER_DIALOG_INTERFACE_TAG);
        periodicityListNames = bundle.getStringArrayList(PERIODICITY_NAMES_TAG);
        filterScheduleTypeIndex = bundle.getInt(FILTER_SCHEDULE_TYPE_INDEX_TAG);
        filterTransferStatusIndex = bundle.getInt(FILTER_TRANSFER_STATUS_INDEX_TAG);
        filterPeriodicityIndex = bundle.getInt(FILTER_PERIODICITY_INDEX_TAG);
        filterTransferTypeIndex = bundle.getInt(FILTER_TRANSFER_TYPE_INDEX_TAG);
        startDate = bundle.getString(START_DATE_TAG);
        endDate = bundle.getString(END_DATE_TAG);
    }

    /**
     * Builds the list in the order the callback relies on. Every picker except a hidden
     * periodicity picker must have a selection, because get(0) is called on each.
     */
    private ArrayList<ScheduledOrdersFilterDialog.GenericFilterResult> getDataFromFilter() {

        ArrayList<ScheduledOrdersFilterDialog.GenericFilterResult> dataFromFilter = new ArrayList<>();

        dataFromFilter.add(new ScheduledOrdersFilterDialog.GenericFilterResult(transferTypeList.get(transferTypePicker.getSelectedPositions().get(0)).description));

        List<String> dateList = new ArrayList<>();
        dateList.add(startDate);
        dateList.add(endDate);

        dataFromFilter.add(new ScheduledOrdersFilterDialog.GenericFilterResult(dateList));

        dataFromFilter.add(new ScheduledOrdersFilterDialog.GenericFilterResult(scheduledTypeList.get(scheduledTypePicker.getSelectedPositions().get(0)).description));

        // A hidden picker still adds a null entry, so the list always has five items and the
        // positions do not shift.
        if (periodicityTypePicker.getVisibility() == View.VISIBLE)
            dataFromFilter.add(new ScheduledOrdersFilterDialog.GenericFilterResult(periodicityListNames.get(periodicityTypePicker.getSelectedPositions().get(0))));
        else
            dataFromFilter.add(new ScheduledOrdersFilterDialog.GenericFilterResult(null));

        dataFromFilter.add(new ScheduledOrdersFilterDialog.GenericFilterResult(stateList.get(stateTypePicker.getSelectedPositions().get(0)).description));

        return dataFromFilter;
    }

    /**
     * Only builds the dialog with its arguments; the caller must show it. The parameter order
     * differs from the field order, with the transfer type index first and the status index
     * fourth.
     */
    public static ScheduledOrdersFilterDialog showFilterDialog(ScheduledOrdersFilterDialog.ScheduledOrderFilterDialogInterface usedGenericFilterDialogInterface, ArrayList<String> periodicityNames, int trasnferTypeIndex, int scheduledTypeIndex, int periodicityTypeIndex, int stateIndex, String startDate, String endDate) {
        ScheduledOrdersFilterDialog dialog = new ScheduledOrdersFilterDialog();
        Bundle args = new Bundle();
        args.putSerializable(FILTER_DIALOG_INTERFACE_TAG, usedGenericFilterDialogInterface);
        args.putStringArrayList(PERIODICITY_NAMES_TAG, periodicityNames);
        args.putInt(FILTER_SCHEDULE_TYPE_INDEX_TAG, scheduledTypeIndex);
        args.putInt(FILTER_TRANSFER_STATUS_INDEX_TAG, stateIndex);
        args.putInt(FILTER_PERIODICITY_INDEX_TAG, periodicityTypeIndex);
        args.putInt(FILTER_TRANSFER_TYPE_INDEX_TAG, trasnferTypeIndex);
        args.putString(START_DATE_TAG, startDate);
        args.putString(END_DATE_TAG, endDate);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog window exists by this point; the slide-up style applies to
        // later show and hide transitions.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView runs constructView, which needs
        // periodicityListNames and the indexes.
        if (getArguments() != null) {
            getBundleArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the parent's view, not rootView. rootView is placed inside the inherited
        // containerViewGroup further down.
        View extendedView = super.onCreateView(inflater, container, savedInstanceState);

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_scheduled_orders_filter_dialog, container, false);
        rootView.hideLoadingView();

        titleTextView.setText(getString(R.string.filter_generic_title));

        Button filterButton = rootView.findViewById(R.id.generic_filter_dialog_apply_bt);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Results are collected before validation. On a date error the dialog stays open
                // and the callback is not called.
                ArrayList<ScheduledOrdersFilterDialog.GenericFilterResult> filterResult = getDataFromFilter();
                if (!dateValidations()) {
                    scheduledOrderFilterDialogInterface.onSearchClicked(filterResult);
                    dismiss();
                }
            }
        });

        Button clearButton = rootView.findViewById(R.id.generic_filter_dialog_clear_bt);
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets every picker to the starting indexes passed in at creation, not to an
                // all-items default.
                constructView();
            }
        });

        containerViewGroup.addView(rootView);
        containerViewGroup.invalidate();

        // Runs after rootView is attached, so each findViewById in constructView resolves against
        // the inflated layout.
        constructView();

        return extendedView;
    }

}
