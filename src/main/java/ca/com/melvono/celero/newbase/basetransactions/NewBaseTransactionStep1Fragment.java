/*
 * Serves as the first step screen of a transaction flow, running inside a parent
 * NewBaseTransactionManagerFragment that it looks up in onCreate and then uses for every request
 * and toolbar change. In onCreate it optionally starts three requests: transaction id check,
 * configuration and, when scheduling is allowed, periodicities. In onCreateView it prefills the
 * form from a favourite, a cart item or an operation held by the workflow presenter. Results reach
 * the subclass through the abstract fillWithData and formatSchedulingFragment. The toolbar
 * callbacks open the favourites page, and a chosen favourite reloads the operation details into
 * the form.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import android.obledor.com.uicomponents.scheduling.ScheduleFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.BaseCoordinator;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.PrivateCoordinator;
import ca.com.melvono.celero.pvt.bulkOperation.BulkOperationManagerFragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.ContactDetailsUtils;

import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItemValues;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.DateUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import transactionresults.TransactionResults;

public abstract class NewBaseTransactionStep1Fragment<I extends BaseTransactionInput> extends NewBaseFragment implements
        TransactionFavouriteDetailInterface, BaseTransactionToolbarInterface {

    /**
     * Every manager request from this class carries this tag. It is the hash of the base class
     * object, so all subclasses share the same value.
     */
    protected static final Integer COMPONENT_TAG = NewBaseTransactionStep1Fragment.class.hashCode();

    /**
     * Stays false until verifyTransactionIdOperation answers. The answer arrives asynchronously,
     * so reading the flag early gives false.
     */
    protected boolean isTransactionAvailable;

    /**
     * Parent fragment resolved in onCreate. It stays null when the fragment has no parent, and
     * most methods below dereference it.
     */
    private NewBaseTransactionManagerFragment baseTransactionManagerFragment;

    /**
     * Null until the first successful periodicity response with a non-null list.
     */
    private List<GenericItem> periodicityList;

    /**
     * Built once in the field initializer so the retry button in its failure handler can pass this
     * same callback again. Each retry that fails shows the alert again, until a success arrives or
     * the user goes home.
     */
    private final ResponseManagerResult<List<GenericItem>> transferPeriodicitiesResult = onTransferPeriodicitiesResult();

    /**
     * Defaults to true. A subclass must call requestInitialData(false) before onCreate runs to
     * skip the initial requests.
     */
    private boolean requestInitialData = true;

    public abstract void fillWithData(I transactionInput);

    public List<GenericItem> getPeriodicityList() {
        return periodicityList;
    }

    private ResponseManagerResult<List<GenericItem>> onTransferPeriodicitiesResult() {
        return new ResponseManagerResult<List<GenericItem>>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj e) {
                AlertButtonClickListener dialogConfirmListener = () -> {
                    // Retry repeats the same periodicity request with the same tag and the same
                    // callback.
                    baseTransactionManagerFragment.getTransferPeriodicities(COMPONENT_TAG, transferPeriodicitiesResult);
                };
                AlertButtonClickListener dialogCancelListener = () -> {
                    goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
                };

                showAlertWithTwoButtons(null,
                        message,
                        new AlertButtonObject(getResources().getString(R.string.error_retry), dialogConfirmListener),
                        new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dialogCancelListener),
                        AlertDialogFragment.AlertType.ERROR.getValue(),
                        true);
            }

            @Override
            public void onInterfaceResultSuccess(List<GenericItem> genericItems) {
                // A null list is ignored, so periodicityList keeps its earlier value and the
                // scheduling component is not reformatted.
                if (genericItems != null) {
                    periodicityList = genericItems;
                    formatSchedulingFragment(periodicityList);
                }
            }
        };
    }

    public abstract void formatSchedulingFragment(List<GenericItem> list);

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Starts three requests that do not depend on each other. Their callbacks can arrive in any
     * order, so none of them may rely on another's result.
     */
    private void requestInitialData() {
        if (baseTransactionManagerFragment != null){
            baseTransactionManagerFragment.verifyTransactionIdOperation(COMPONENT_TAG, new ResponseManagerResult<TransactionResults.ManagerOutput>(){
                @Override
                public void onInterfaceResultFailed(String message, ErrorObj e) {
                    isTransactionAvailable = false;
                }

                @Override
                public void onInterfaceResultSuccess(TransactionResults.ManagerOutput managerOutput) {
                    isTransactionAvailable = true;
                }
            });

            baseTransactionManagerFragment.getTransactionConfiguration(new ResponseManagerResult<Object>() {
                @Override
                public void onInterfaceResultFailed(String message, ErrorObj e) {
                    showDialogTopErrorMessage(message, e);
                }

                @Override
                public void onInterfaceResultSuccess(Object object) {
                    // Only a null configuration blocks the page, by forcing an alert that leads
                    // home. A non-null configuration is accepted without further handling.
                    if (object == null){
                        AlertButtonClickListener confirmActionWithoutAccess = () -> goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
                        showAlertWithOneButton(null,
                                getResources().getString(R.string.error_no_access_to_page),
                                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), confirmActionWithoutAccess),
                                AlertDialogFragment.AlertType.ERROR.getValue(),
                                true);
                    }
                }
            });

            // Periodicities are requested only for transactions that allow scheduling. Otherwise
            // periodicityList stays null.
            if (baseTransactionManagerFragment.allowSchedule()) {
                baseTransactionManagerFragment.getTransferPeriodicities(COMPONENT_TAG, transferPeriodicitiesResult);
            }
        } else {
            // Runs when there is no parent manager. Logout happens only if the hosting activity is
            // a PrivateActivityWithNavigation. In any other activity the button does nothing
            // beyond closing the alert.
            AlertButtonClickListener buttonListener = () -> {
                if (requireActivity() instanceof PrivateActivityWithNavigation) {
                    ((PrivateActivityWithNavigation) requireActivity()).doLogoutAndGoToLogin();
                }
            };

            // The first button is passed as null, so this alert offers only the logout button.
            showAlertWithTwoButtons(null,
                    getString(R.string.error_generic_server_error_message),
                    null,
                    new AlertButtonObject(getResources().getString(R.string.general_logout), buttonListener),
                    AlertDialogFragment.AlertType.ERROR.getValue(),
                    true);
        }
    }

    /**
     * Setter for the flag read in onCreate. It has no effect once onCreate has run.
     */
    protected void requestInitialData(boolean requestInitialData) {
        this.requestInitialData = requestInitialData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must be resolved before requestInitialData runs, because that method chooses
        // its branch by whether this field is null.
        baseTransactionManagerFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        if (baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setBaseView(this);
            applicationPage = baseTransactionManagerFragment.getApplicationPage();
        }
        if (requestInitialData) requestInitialData();

        if (baseCoordinator instanceof PrivateCoordinator)
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Prefill sources are checked one after another and are not exclusive. A presenter that
        // holds both a favourite and an operation triggers two detail requests, and the later
        // response fills the form again.
        if (baseTransactionManagerFragment != null && baseTransactionManagerFragment.getTransactionWorkflowPresenter() != null) {
            if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null) {
                getOperationDetails(baseTransactionManagerFragment.getTransactionWorkflowPresenter().getFavourite().getOperationId());
            }
            // A cart item fills the form at once, with no request. Its values are converted to
            // ContactDetailValue objects and stored as the transaction input before fillWithData
            // reads that input back.
            if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem() != null) {
                List<ContactDetailValue> values = new ArrayList<>();

                // A null or empty value list still reaches setTransactionInput, as an empty list.
                if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem().getValues() != null &&
                        !baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem().getValues().isEmpty()) {
                    for (CartTransactionItemValues value : baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem().getValues()) {
                        // Four fields are copied from each cart value: contact detail id, label
                        // value, label description and customer visibility.
                        ContactDetailValue contactDetailValue = new ContactDetailValue();
                        contactDetailValue.setContactDetailId(value.getContactDetailValueId());
                        contactDetailValue.setLabelValue(value.getLabelValue());
                        contactDetailValue.setTransactionLabelDescription(value.getTransactionLabelDescription());
                        contactDetailValue.setCustomerVisible(value.getCustomerVisible());
                        values.add(contactDetailValue);
                    }
                }
                baseTransactionManagerFragment.setTransactionInput(values);
                // An unchecked cast. The presenter's input must match the subclass type I, or a
                // ClassCastException surfaces inside fillWithData.
                fillWithData((I) baseTransactionManagerFragment.transactionWorkflowPresenter.getTransactionInput());
            }
            if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getOperation() != null){
                getOperationDetails(baseTransactionManagerFragment.getTransactionWorkflowPresenter().getOperation().getOperationId());
            }

            // Registers this fragment as the toolbar callback target, shows the navigation icon,
            // then redraws the menu so that both changes apply.
            baseTransactionManagerFragment.setBaseTransactionToolbarInterface(this);
            baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
            baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Computes a flag from the parent's state. With a workflow object, the flag is true only when
     * its favoriteId is null or empty. With only a favourite, it is false. With neither, it is
     * true. For example, a workflow object with favoriteId "" gives true.
     */
    @Override
    public void formatToolbarIcons() {
        if (baseTransactionManagerFragment.getFavourite() != null || baseTransactionManagerFragment.getTransactionWorkflowObject() != null) {
            if (baseTransactionManagerFragment.getTransactionWorkflowObject() != null) {
                changeToolbarItemVisibility(baseTransactionManagerFragment.getTransactionWorkflowObject().getFavoriteId() == null || baseTransactionManagerFragment.getTransactionWorkflowObject().getFavoriteId().isEmpty());
            } else {
                if (baseTransactionManagerFragment.getFavourite() != null) {
                    changeToolbarItemVisibility(false);
                }
            }
        } else {
            changeToolbarItemVisibility(true);
        }
    }

    /**
     * Replaces the given fragment's menu ids with just the search action. It then redraws this
     * fragment's own toolbar through the inherited updateToolbarMenuForExistingFragment, not the
     * given fragment's toolbar.
     */
    public void addFilterOption(BulkOperationManagerFragment baseFragment) {
        List<Integer> listMenuIds = new ArrayList<>();
        listMenuIds.add(R.id.action_search);
        baseFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listMenuIds);
        updateToolbarMenuForExistingFragment();
    }

    /**
     * Gives the parent page's toolbar a new empty menu id list, then redraws the parent's toolbar
     * menu.
     */
    public void changeToolbarItemVisibility(boolean visibility) {
        ArrayList<Integer> listFavouriteMenuIds = new ArrayList<>();

        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listFavouriteMenuIds);
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only on first creation. This puts back the default navigation
        // click handling and the bottom bar, as onCreate does.
        if (baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setDefaultBaseNavigationClickListener();
        }

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    /**
     * Calls changeToolbarItemVisibility with true, the same value formatToolbarIcons passes when
     * no favourite or workflow object is present.
     */
    public void removeFavourite() {
        changeToolbarItemVisibility(true);
    }

    protected void getOperationDetails(String operationId) {
        // The failure handler ignores the server message and always shows the generic error text.
        baseTransactionManagerFragment.getOperationDetails(COMPONENT_TAG, operationId, new ResponseManagerResult<List<ContactDetailValue>>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj e) {
                showDialogTopWarningMessageNoTitle(getResources().getString(R.string.error_generic_server_error_message));
            }

            @Override
            public void onInterfaceResultSuccess(List<ContactDetailValue> result) {
                boolean receivedOperationDetails = CollectionUtils.isNotEmpty(result);
                if (receivedOperationDetails) {
                    // Success
                    if (baseTransactionManagerFragment.transactionWorkflowPresenter.getTransactionInput() != null) {
                        fillWithData((I) baseTransactionManagerFragment.transactionWorkflowPresenter.getTransactionInput());
                    } else {
                        BaseTransactionInput object = null;
                        // The input type is chosen by the parent page tag. Only these four tags
                        // build an object, so for any other tag fillWithData receives null.
                        switch (baseTransactionManagerFragment.getApplicationPage().getPageTag()) {
                            case GOTO_TRANSFER_FUNDS:
                                // Transfers take the transaction id from the first detail. That
                                // read is reached only after the non-empty check above. Each
                                // converter receives a new ArrayList built from the result.
                                object = ContactDetailsUtils.convertContactDetailInTransfer(new ArrayList<>(result), result.get(0).getTransactionId());
                                break;
                            case GOTO_E_TRANSFERS_REQUEST:
                                object = ContactDetailsUtils.convertContactDetailIntoRequestMoneyDetail(new ArrayList<>(result));
                                break;
                            case GOTO_ETRANSFERS_SEND_MONEY:
                                object = ContactDetailsUtils.convertContactDetailIntoSendMoneyDetail(new ArrayList<>(result));
                                break;
                            case GOTO_PAY_BILLS:
                                object = ContactDetailsUtils.convertContactDetailIntoPayBillsDetail(new ArrayList<>(result));
                                break;
                        }

                        fillWithData((I) object);
                    }
                } else {
                    onInterfaceResultFailed(null, null);
                }
            }
        });
    }

    /**
     * Builds display rows describing a schedule, and returns null when scheduleSettings is null.
     * Each row is an ObjectDetailValue pairing a label string with a value string.
     */
    public ArrayList<Object> getScheduleDetailsList(ScheduleFragment.ScheduleSettings scheduleSettings, String scheduleTitle, ScheduleTransactionType scheduleTransactionType) {
        ArrayList<Object> scheduleInformationList = new ArrayList<>();
        if (scheduleSettings != null) {
            // Permanent (recurrent) schedules produce a type row where one applies, then
            // periodicity, start date and an end condition row.
            if (scheduleSettings.isPermanent()) {

                // Transaction Type
                // Recurrent
                switch (scheduleTransactionType) {
                    // Transfers label the type row with general_type. Payment and Cards share the
                    // payments label. Settings and Other add no type row.
                    case Transfer:
                        ObjectDetailValue objectDetailValue = new ObjectDetailValue(getResources().getString(R.string.general_type),
                                getResources().getString(R.string.transfers_choose_type_permanent));
                        scheduleInformationList.add(objectDetailValue);
                        break;
                    case Payment:
                    case Cards:
                        ObjectDetailValue objectDetailValue1 = new ObjectDetailValue(getResources().getString(R.string.payments_recharges_schedule_type),
                                getResources().getString(R.string.transfers_choose_type_permanent));
                        scheduleInformationList.add(objectDetailValue1);
                        break;
                    case Settings:

                        break;
                    case Other:

                        break;
                }

                // Schedule title / periodicity
                ObjectDetailValue scheduleDateDetailObj = new ObjectDetailValue(getResources().getString(R.string.transfers_type_periodicity),
                        scheduleTitle);
                scheduleInformationList.add(scheduleDateDetailObj);

                // Start Date
                ObjectDetailValue startDateDetailObj = new ObjectDetailValue(getResources().getString(R.string.transfers_start_date),
                        DateUtils.getDateStringToDisplay(new DateTime(scheduleSettings.getStartDate())));
                scheduleInformationList.add(startDateDetailObj);

                // Get additional values depending on the recurrent options
                switch (scheduleSettings.getTypePosition()) {
                    case 0:
                        //When_cancelled
                        ObjectDetailValue endDateDetailObj = new ObjectDetailValue(getResources().getString(R.string.schedulingComponent_headerEnd),
                                getResources().getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled));
                        scheduleInformationList.add(endDateDetailObj);
                        break;
                    case 1:
                        // After_number
                        ObjectDetailValue numberDetailObj = new ObjectDetailValue(getResources().getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf),
                                String.valueOf(scheduleSettings.getNumberOfTimes()));
                        scheduleInformationList.add(numberDetailObj);
                        break;
                    case 2:
                        ObjectDetailValue endDateDetailObj2 = new ObjectDetailValue(getResources().getString(R.string.transfers_end_date),
                                DateUtils.getDateStringToDisplay(new DateTime(scheduleSettings.getEndDate())));
                        scheduleInformationList.add(endDateDetailObj2);
                        break;
                }

            } else {
                // One-off schedules produce two rows: a type row and a date row whose label
                // depends on the transaction type. Settings and Other add nothing, which leaves an
                // empty, non-null list.
                ObjectDetailValue scheduleDateObj;
                // Eventual
                switch (scheduleTransactionType) {
                    case Transfer:
                        scheduleInformationList.add(new ObjectDetailValue(getResources().getString(R.string.general_type),
                                getResources().getString(R.string.transfers_choose_type_eventual)));

                        // Transfers label the single date with exchanges_consult_date, while
                        // Payment and Cards use payments_sent_date. Both show the start date.
                        scheduleDateObj = new ObjectDetailValue(getResources().getString(R.string.exchanges_consult_date),
                                DateUtils.getDateStringToDisplay(new DateTime(scheduleSettings.getStartDate())));
                        scheduleInformationList.add(scheduleDateObj);
                        break;
                    case Payment:
                    case Cards:
                        scheduleInformationList.add(new ObjectDetailValue(getResources().getString(R.string.payments_recharges_schedule_type),
                                getResources().getString(R.string.transfers_choose_type_eventual)));

                        scheduleDateObj = new ObjectDetailValue(getResources().getString(R.string.payments_sent_date),
                                DateUtils.getDateStringToDisplay(new DateTime(scheduleSettings.getStartDate())));
                        scheduleInformationList.add(scheduleDateObj);
                        break;
                }
            }
        } else {
            return null;
        }

        return scheduleInformationList;
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        baseTransactionManagerFragment.getTransactionWorkflowPresenter().setFavourite(new FavouriteInput(favourite));
        getOperationDetails(favourite.getOperationId());
    }

    /**
     * Opens the favourites customization page as a dialog. This fragment is passed as the callback
     * target together with the transaction id.
     */
    protected void onToolbarFavouriteClick(int transactionId) {
        TransactionsFavouritePageArgs args = new TransactionsFavouritePageArgs(this, transactionId);
        showDialogFragment(ApplicationPageTag.GOTO_SETTINGS_CUSTOMIZE_FAVOURITES, args, TransactionsFavouritePageArgs.class);
    }

    @Override
    public void onFavouriteSelectClick() {
        // The transaction id comes from the parent manager, so the parent must be set.
        onToolbarFavouriteClick(baseTransactionManagerFragment.getTransactionId());
    }

    @Override
    public void onCloseFavouriteClick() {
        removeFavourite();
    }

    @Override
    public void onAddContactClick() {

    }

    /**
     * Selects the labels and rows produced by getScheduleDetailsList. Settings and Other yield no
     * type row there.
     */
    public enum ScheduleTransactionType {
        Transfer,
        Payment,
        Cards,
        Settings,
        Other,
    }


}
