/*
 * Hosts the messages screen: a ViewPager of three MessagesListFragment tabs (received, sent,
 * archived), a button that opens the compose page, and a filter dialog for a date range and a
 * message type. On view creation it asks the injected presenter for message types, whose success
 * callback stores them for the compose page and the type spinner, and it sets a default range
 * ending today. Each list tab holds a reference back to this fragment, whose public getters expose
 * the current server dates and type id. onSearchClicked updates that state from the dialog and
 * asks every tab to reload.
 */
package ca.com.melvono.celero.pvt.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.interfaces.messages.MessagesTabInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.genericfragment.tabs.TabFragmentPagerAdapter;
import ca.com.melvono.celero.newbase.genericfragment.tabs.TabSetupInfo;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import logging.Logger;
import textutils.StringUtils2;

public class MessagesFragment extends NewBaseFragment implements MessagesTypesView, GenericFilterDialog.GenericFilterDialogInterface {

    private static final String TAG = "MessagesFragment";
    /**
     * Identity hash of the class object, passed as the first BaseInput argument of the
     * message-types request; it is the same for every instance within one process.
     */
    private static final Integer COMPONENT_TAG = MessagesFragment.class.hashCode();
    protected ArrayList<ItemMessagesTypes> messagesTypesItemsList;
    protected MessageItem selectedMessage;
    private String requestStartDate;
    private String requestEndDate;
    private boolean areDatesDefault;
    private String requestStartDateToDisplay;
    private String requestEndDateToDisplay;
    private String filterText;
    private MessagesTypesOutput messageTypes;
    private String selectedSearchMessageType;
    /**
     * 0 stands for no type; onSearchClicked falls back to 0 whenever the selected description
     * matches no loaded type.
     */
    private int selectedSearchMessageTypeId = 0;
    private int selectedTabId;
    private NewBaseTransactionManagerFragment managerFragment;
    private List<MessagesTabs> messagesTabs;
    private List<String> sortedList;
    private View rootView;

    @InjectPresenter
    MessagesTypesPresenter messagesTypesPresenter;

    private BaseInput messagesTypesInput;

    public MessagesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // getParentFragment returns null when the fragment is hosted directly by an activity,
            // and a parent of another type throws ClassCastException, which is swallowed; either
            // way managerFragment stays null, which onResume does not check for.
            managerFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        } catch (Exception ex) {
            // parent is not a transaction manager; managerFragment stays null
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_messages, container, false);

        initLayoutUI();

        getMessagesTypes();

        //set dates
        resetDates();
        // Must follow resetDates, which fills the two display dates this text is built from.
        formatSearchText();

        return rootView;
    }

    @Override
    protected void handleSearchSelect() {
        openFilter();
    }

    private void formatSearchText() {
        // Cached in filterText so onResume can put the same title back after another page has
        // changed it.
        filterText = getResources().getString(R.string.messages_search_between, requestStartDateToDisplay, requestEndDateToDisplay);
        ((NewBaseActivity) getActivity()).setViewPagerTitle(filterText);
    }

    private void getMessagesTypes() {
        messagesTypesInput = new BaseInput(COMPONENT_TAG, null);

        // The answer arrives through onGetMessagesTypesSuccess or onGetMessagesTypesFailed; until
        // then messagesTypesItemsList is null, so the spinner offers only the 'Any' entry and the
        // compose page receives no type list.
        messagesTypesPresenter.getMessageTypes(messagesTypesInput);
    }

    private List<MessagesTabs> getTabs() {
        List<MessagesTabs> list = new ArrayList<>();

        // The order of the list sets the page order: received 0, sent 1, archived (the DELETED
        // list type) 2; each list fragment gets a reference back to this fragment.
        MessagesListFragment receivedMessagesFragment = MessagesListFragment.newInstance(MessageListType.RECEIVED);
        receivedMessagesFragment.setMessagesFragment(this);

        MessagesListFragment sentMessagesFragment = MessagesListFragment.newInstance(MessageListType.SENT);
        sentMessagesFragment.setMessagesFragment(this);

        MessagesListFragment archivedMessagesFragment = MessagesListFragment.newInstance(MessageListType.DELETED);
        archivedMessagesFragment.setMessagesFragment(this);

        list.add(new MessagesTabs(R.string.messages_received, receivedMessagesFragment));
        list.add(new MessagesTabs(R.string.messages_sent, sentMessagesFragment));
        list.add(new MessagesTabs(R.string.messages_archived, archivedMessagesFragment));

        return list;
    }

    private void initLayoutUI() {
        ViewPager messagesViewPager = rootView.findViewById(R.id.messagesViewPager);

        messagesTabs = getTabs();

        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), messagesTabs);
        messagesViewPager.setAdapter(tabFragmentPagerAdapter);

        // The tab strip belongs to the activity; under any other activity type the pager shows no
        // tabs.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).getTabLayout().setupWithViewPager(messagesViewPager);
        }

        FloatingActionButton add_new_msg = rootView.findViewById(R.id.new_message_floatingButton);
        add_new_msg.setOnClickListener((View v) -> sendNewMessage());
    }

    private void sendNewMessage() {
        // Without a transaction-manager parent the button does nothing.
        if (managerFragment != null) {
            Bundle pageArgs = new Bundle();
            // Null if message types have not loaded yet.
            pageArgs.putSerializable("messageTypeArray", messagesTypesItemsList);
            pageArgs.putBoolean("isReply", false);
            managerFragment.setPageArgs(pageArgs);
            // Switches the manager to its page 2 with these arguments; isReply false marks a new
            // message rather than a reply.
            managerFragment.goToPage(2);
        }
    }

    /**
     * True only straight after resetDates; onSearchClicked goes through the setters, which set it
     * false.
     */
    public boolean areDatesDefault() {
        return areDatesDefault;
    }

    public MessagesTypesOutput getMessageTypes() {
        return messageTypes;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    public int getSelectedSearchMessageTypeId() {
        return selectedSearchMessageTypeId;
    }

    public int getSelectedTabId() {
        return selectedTabId;
    }

    /**
     * Same value as getSelectedSearchMessageTypeId, boxed.
     */
    public Integer getSelectedType() {
        return selectedSearchMessageTypeId;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        ((NewBaseActivity) getActivity()).hideViewPagerTitle();
        super.onDestroy();
    }

    @Override
    public void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj) {
        Logger.error("onGetMessagesTypesFailed");
        showDialogTopErrorMessage(errorMessage, errorObj);
    }

    @Override
    public void onGetMessagesTypesSuccess(MessagesTypesOutput response) {
        Logger.debug("onGetMessagesTypesSuccess");
        setMessagesType(response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dereferences managerFragment directly, so the fragment must sit inside a
        // NewBaseTransactionManagerFragment.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(true);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(true);
        if (StringUtils2.isNotEmpty(filterText)) {
            ((NewBaseActivity) getActivity()).setViewPagerTitle(filterText);
        }

        managerFragment.setCustomTitle(getResources().getString(R.string.messages_title));

        List<Integer> toolbarMenuIds = new ArrayList<>();
        toolbarMenuIds.add(R.id.action_search);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(toolbarMenuIds);
        managerFragment.updateToolbarMenuForExistingFragment();
        ((NewBaseActivity) getActivity()).setDefaultNavigationClickListener();
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).hideBottomNavigationView(false);
        }
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> result) {

        // Index 0 is the date-range input and index 1 the spinner, matching the order openFilter
        // adds them; the dates change only when the range has a value.
        if (result.get(0).getResult() != null) {
            ArrayList<DateTime> dates = (ArrayList<DateTime>) result.get(0).getResult();

            // dates[0] is the start and dates[1] the end; each goes through its own server
            // conversion, and the display strings are derived from the converted values.
            setRequestStartDate(GlobalizationDateUtils.convertDisplayStartDateToServer(new DateTime(dates.get(0))));
            requestStartDateToDisplay = MobileDateUtils.formatStringDateToMediumFormat(requestStartDate);

            setRequestEndDate(GlobalizationDateUtils.convertDisplayEndDateToServer(new DateTime(dates.get(1))));
            requestEndDateToDisplay = MobileDateUtils.formatStringDateToMediumFormat(requestEndDate);

            formatSearchText();
        }

        // Holds the chosen description string, since the spinner uses the same list for labels and
        // values.
        selectedSearchMessageType = result.get(1).getResult() != null ? (String) result.get(1).getResult() : null;

        if (CollectionUtils.isNotEmpty(messagesTypesItemsList)) {
            for (ItemMessagesTypes types : messagesTypesItemsList) {
                // equalsIgnoreCase returns false for a null argument, so a null selection never
                // matches. The first match sets the id, reloads and returns; each mismatch before
                // it resets the id to 0, so with no match the id ends at 0.
                if (types.getDescription().equalsIgnoreCase(selectedSearchMessageType)) {
                    selectedSearchMessageTypeId = types.getId();
                    refreshAllMessagesList();
                    return;
                } else {
                    selectedSearchMessageTypeId = 0;
                }
            }
        }

        // Reached when no types are loaded or none matched; the tabs reload with id 0 and any new
        // dates.
        refreshAllMessagesList();

    }

    protected void openFilter() {
        ArrayList<GenericFilterObject> objects = new ArrayList<>();

        // Prefilled with the current server-format start and end dates.
        objects.add(new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, getString(R.string.messages_filter_title), getResources().getString(R.string.general_from_uppercase), getResources().getString(R.string.general_to_capitalize),
                getRequestStartDate(), getRequestEndDate()));

        List<String> sortedList = new ArrayList<>();
        if (messagesTypesItemsList != null) {
            for (ItemMessagesTypes types : messagesTypesItemsList) {
                // Only top-level types (parentId 0) reach the spinner, though onSearchClicked
                // matches against every loaded type.
                if (types.getParentId() == 0)
                    sortedList.add(types.getDescription());
            }
        }
        Collections.sort(sortedList);
        // Inserted after sorting so 'Any' stays first; for example types 'Billing' and
        // 'Appointments' give ['Any', 'Appointments', 'Billing'].
        sortedList.add(0, getActivity().getResources().getString(R.string.general_any));

        int spinnerSelected = 0;
        if (selectedSearchMessageType != null && !selectedSearchMessageType.isEmpty()) {
            // Keeps the last case-insensitive match; with no stored selection or no match the
            // spinner starts at 0, the 'Any' entry.
            for (int i = 0; i < sortedList.size(); i++) {
                if (sortedList.get(i).equalsIgnoreCase(selectedSearchMessageType)) {
                    spinnerSelected = i;
                }
            }
        }

        objects.add(new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, getResources().getString(R.string.messages_contact_type), sortedList, sortedList, spinnerSelected));

        GenericFilterDialog dialog = GenericFilterDialog.showGenericFilter(getActivity(), this, objects);
        // This fragment is the dialog's listener, so its choices come back through
        // onSearchClicked.
        dialog.show(getParentFragmentManager(), GenericFilterDialog.TAG);
    }

    public void refreshAllMessagesList() {
        // messagesTabs is filled in initLayoutUI, so this only works after onCreateView has run.
        for (MessagesTabs tab : messagesTabs) {
            if (tab.getFragment() instanceof MessagesListFragment) {
                ((MessagesListFragment) tab.getFragment()).refreshMessagesList();
            }
        }
    }

    protected void resetDates() {
        DateTime dateTime = new DateTime();
        // If it is 10:00 on day D, the end is D at 23:59:59.999 and the start is 10:00 one month
        // before D, since minusMonths works on the unmodified dateTime.
        setRequestEndDate(GlobalizationDateUtils.convertDateTimeStringToServer(dateTime.withTime(23, 59, 59, 999)));
        requestEndDateToDisplay = MobileDateUtils.formatDateToMediumFormatString(dateTime.toDate());

        DateTime initialDate = dateTime.minusMonths(1);
        setRequestStartDate(GlobalizationDateUtils.convertDisplayStartDateToServer(initialDate));
        requestStartDateToDisplay = MobileDateUtils.formatDateToMediumFormatString(initialDate.toDate());
        // Set last because both setters above clear the flag.
        areDatesDefault = true;
    }

    public void setMessagesType(MessagesTypesOutput messagesTypesOutput) {
        this.messageTypes = messagesTypesOutput;
        // A null output or item list leaves the previous list in place; the cast requires the
        // returned list to be an ArrayList.
        if (messagesTypesOutput != null && messagesTypesOutput.getItemsMessagesTypes() != null)
            messagesTypesItemsList = (ArrayList<ItemMessagesTypes>) messagesTypesOutput.getItemsMessagesTypes();
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
        areDatesDefault = false;
    }

    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
        areDatesDefault = false;
    }

    @Override
    public void showLoading() {

    }

    public void showTopSuccessMessage(String successMessage) {
        showDialogTopSuccessMessage(successMessage);
    }

    /**
     * Tab entry that pairs a title string resource with its fragment and also carries a
     * MessagesTabInterface reference through its getter and setter.
     */
    class MessagesTabs extends TabSetupInfo {

        private MessagesTabInterface messageTabInterface;

        public MessagesTabs(Integer title, Fragment fragment) {
            super(title, fragment);
        }

        public MessagesTabInterface getMessageTabInterface() {
            return messageTabInterface;
        }

        public void setMessageTabInterface(MessagesTabInterface messageTabInterface) {
            this.messageTabInterface = messageTabInterface;
        }
    }

}
