/*
 * Shows one tab of messages (received, sent or deleted) as a paged list that can be pulled to
 * refresh, and lets the user delete a message or open its details. onCreate reads the tab and
 * finds the grandparent transaction manager. onCreateView inflates the view once and calls
 * getMessagesList, which builds a request from the parent MessagesFragment's dates and type and
 * sends it to the presenter that matches the tab. The success callbacks store the total count and
 * pass the items to buildListData, which replaces or appends them and then creates or refreshes
 * the adapter. setMessagesFragment must be called before the view is created.
 */
package ca.com.melvono.celero.pvt.messages;

import android.app.Activity;
import android.content.Intent;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.messages.MessagesAdapter;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import java.util.ArrayList;
import java.util.List;

import listeners.ListActionsView;

import moxy.presenter.InjectPresenter;

public class MessagesListFragment extends NewBaseFragment implements MessagesListView, MessageDeleteView, ListActionsView, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = MessagesListFragment.class.getSimpleName();
    /**
     * The class hash code is passed as the first argument of every list and delete input built
     * here.
     */
    private static final Integer COMPONENT_TAG = MessagesListFragment.class.hashCode();
    /**
     * Id of the message whose selection is restored when the list changes
     */
    private String selectedMessageId;
    /**
     * Holds every page loaded so far. The adapter is given this list, and buildListData replaces
     * it on page 1 and appends to it on later pages.
     */
    protected List<MessageItem> messagesList = new ArrayList<>();

    /**
     * Number of items per request; onMoreAsked also divides by it to find the next page.
     */
    private static final int PAGE_SIZE = 20;
    @InjectPresenter
    MessagesListPresenter messagesListPresenter;
    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;
    protected MessagesAdapter messagesAdapter;
    private View rootView;
    private SuperRelativeLayout mainContainerView;
    private SuperRecyclerView messagesListView;
    private View emptyView;
    private NewBaseTransactionManagerFragment managerFragment;
    private MessageListType selectedTabId;
    /**
     * The 1-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * The total taken from the first item of the latest response, or 0 when that response has no
     * items; onMoreAsked compares it with the number of loaded items.
     */
    private int totalCount;

    /**
     * Flag that defines if users can reply to the opened message
     * Only received messages can be replied
     */
    private boolean canReply = false;

    private MessagesFragment messagesFragment;

    /**
     * Information needed to build request object
     */
    private MessagesListInput messagesListInput;
    private MessageDeleteInput deleteInput;


    /**
     * All the work is posted to the UI thread because it changes the list, the adapter and the
     * views.
     */
    private void buildListData(List<MessageItem> messagesListData) {
        getActivity().runOnUiThread(() -> {
            boolean isListDifferent = false;
            if (messagesListData != null) {
                // Page 1 is a fresh load, so earlier items are dropped; later pages append to the
                // list.
                if (page == 1) {
                    messagesList = new ArrayList<>();
                }
                // The sizes are compared before the append. For example, 20 kept items and an
                // incoming page of 5 give true, while 20 and 20 give false.
                isListDifferent = messagesList.size() != messagesListData.size();
                messagesList.addAll(messagesListData);
            }

            // The adapter is created only on the first result; later results push the updated list
            // into the existing adapter.
            if (messagesAdapter == null) {
                messagesAdapter = new MessagesAdapter(getActivity(), this,
                        R.layout.adapter_messages_list,
                        messagesList, selectedTabId == MessageListType.RECEIVED || selectedTabId == MessageListType.SENT,
                        true);
                messagesListView.setAdapter(messagesAdapter);
                messagesAdapter.setOnItemClickListener((parent, view, position, id) -> {
                    // Clicks are resolved by position in messagesList, so the adapter must show
                    // that same list in the same order.
                    navigateToDetailsActivity(messagesList.get(position));
                });
            } else {
                messagesAdapter.updateMessagesList(messagesList);

                if (isListDifferent) { // restores the selection of the selected message
                    for (MessageItem messageItem : messagesList) {
                        // Each item whose id equals selectedMessageId is selected again by its
                        // index; a null selectedMessageId matches nothing.
                        if (messageItem.getMessageID().equals(selectedMessageId)) {
                            messagesAdapter.selectionChanged(messagesList.indexOf(messageItem));
                        }
                    }
                }

                messagesAdapter.notifyDataSetChanged();
            }

            // The empty state sets its title and icon, then plays a 1000 ms Tada animation on the
            // icon.
            if (messagesList != null && !messagesList.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);

                TextView emptyViewTitle = ((TextView) emptyView.findViewById(R.id.acu_empty_view_title));
                emptyViewTitle.setText(getString(R.string.messages_empty_state_generic));

                ImageView emptyViewImage = ((ImageView) emptyView.findViewById(R.id.acu_empty_view_image));
                emptyViewImage.setImageResource(R.drawable.ic_empty_messages);
                emptyViewImage.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.Tada)
                        .duration(1000)
                        .playOn(emptyViewImage);
            }
        });
    }

    /**
     * Shows the loading view, builds the request from the parent's date range and type plus the
     * current page and PAGE_SIZE, and calls the presenter method for the tab. Received messages
     * enable reply and delete, sent messages enable only delete, and deleted messages enable
     * neither. The flags are only ever set to true here and are later passed to the details page.
     */
    private void getMessagesList() {
        if (mainContainerView != null) {
            mainContainerView.showLoadingView();
        }

        // messagesFragment must already be set through setMessagesFragment, because it supplies
        // the dates and type.
        messagesListInput = new MessagesListInput(COMPONENT_TAG, null,
                this.messagesFragment.getRequestStartDate(), messagesFragment.getRequestEndDate(), this.messagesFragment.getSelectedType(), page, PAGE_SIZE);

        if (selectedTabId == MessageListType.RECEIVED) {
            messagesListPresenter.getInboxMessages(messagesListInput);
            canReply = true;
            canDelete = true;
        } else if (selectedTabId == MessageListType.SENT) {
            messagesListPresenter.getOutboxMessages(messagesListInput);
            canDelete = true;
        } else if (selectedTabId == MessageListType.DELETED) {
            messagesListPresenter.getDeletedMessages(messagesListInput);
        }
    }

    private void initLayoutUI() {
        mainContainerView = rootView.findViewById(R.id.super_rl_container);
        messagesListView = rootView
                .findViewById(R.id.messages_listview);
        // SuperRecyclerView calls back into this fragment: onMoreAsked to load the next page and
        // onRefresh on pull-to-refresh.
        messagesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messagesListView.setOnMoreListener(this);
        messagesListView.setRefreshListener(this);
        messagesListView.setColorSchemeResources(R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    /**
     * Packs the tab, the message id, date and subject, and the reply and delete flags into a
     * Bundle, then asks the grandparent manager to show page 1 with those arguments. The type key
     * is left out when the message has no type id.
     */
    private void navigateToDetailsActivity(MessageItem messageItem) {
        Bundle args = new Bundle();
        args.putInt("SELECTED_TAG", this.selectedTabId.getType());
        if (messageItem.getMessageTypeID() != null)
            args.putInt("messageType", messageItem.getMessageTypeID());
        args.putString("MessageId", messageItem.getMessageID());
        args.putString("Date", messageItem.getCreationDate());
        args.putString("messageSubject", messageItem.getSubject());
        args.putBoolean("canReply", this.canReply);
        args.putBoolean("canDelete", this.canDelete);

        managerFragment.setPageArgs(args);
        managerFragment.goToPage(1);
    }

    /**
     * Only the tab's int type is stored; onCreate maps it back to a MessageListType.
     */
    public static MessagesListFragment newInstance(MessageListType tabData) {
        MessagesListFragment fragment = new MessagesListFragment();

        Bundle args = new Bundle();
        args.putInt("SELECTED_TAG", tabData.getType());
        fragment.setArguments(args);

        return fragment;
    }

    protected boolean haveMessages() {
        return messagesList != null && !messagesList.isEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is hidden for every result, whatever the request code.
        hideKeyboard();

        // MESSAGE_DETAILS_REQUEST_CODE comes back from the details flow. RESULT_OK means a reply
        // was sent and MESSAGE_ARCHIVED_RESULT_CODE means a delete was made. The whole list is
        // refreshed on any result from that request.
        if (requestCode == MessagesFragmentManager.MESSAGE_DETAILS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                messagesFragment.showTopSuccessMessage(getResources().getString(R.string.messages_reply_successfully));
            }
            if (resultCode == PrivateActivityWithNavigation.MESSAGE_ARCHIVED_RESULT_CODE) {
                messagesFragment.showTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
            }
            messagesFragment.refreshAllMessagesList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is the parent of the parent fragment; both parents must exist at this point.
        managerFragment = (NewBaseTransactionManagerFragment) getParentFragment().getParentFragment();
        if (getArguments() != null) {
            this.selectedTabId = MessageListType.getMessageListType(getArguments().getInt("SELECTED_TAG"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and the first load started only once per instance; later calls
        // return the same rootView without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.include_messages_list, container, false);
            initLayoutUI();
            getMessagesList();
        }
        return rootView;
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj errorObj) {
        // The message and error details are not used; a fixed failure text is shown.
        showDialogTopErrorMessage(getResources().getString(R.string.messages_deleted_failed), null);
    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput response) {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
        // After a delete succeeds, the list is reloaded from page 1.
        refreshMessagesList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the adapter cleared, a later buildListData would create and attach a new one.
        if (messagesAdapter != null) {
            messagesAdapter = null;
        }
    }

    @Override
    public void onGetDeletedMessagesFailed(String message, ErrorObj errorObj) {
        logging.Logger.log("onGetDeletedMessagesFailed!");
        if (mainContainerView != null) {
            mainContainerView.hideLoadingView();
        }
    }

    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput messages) {
        if (mainContainerView != null) {
            mainContainerView.hideLoadingView();
        }

        if (messages != null) {
            // For example, a first item reporting 45 leads to pages of 20, 20 and 5 as the user
            // scrolls.
            totalCount = messages.getItems().size() > 0 ? messages.getItems().get(0).getTotalCount() : 0;
            buildListData(messages.getItems());
        }
    }

    @Override
    public void onGetInboxMessagesFailed(String message, ErrorObj errorObj) {
        logging.Logger.log("onGetInboxMessagesFailed!");
        if (mainContainerView != null) {
            mainContainerView.hideLoadingView();
        }
    }

    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput messages) {
        // Unlike the other callbacks, this one calls the container without a null check.
        mainContainerView.hideLoadingView();

        if (messages != null) {
            totalCount = messages.getItems().size() > 0 ? messages.getItems().get(0).getTotalCount() : 0;
            buildListData(messages.getItems());
        }
    }

    @Override
    public void onGetOutboxMessagesFailed(String message, ErrorObj errorObj) {
        logging.Logger.log("onGetOutboxMessagesFailed!");
        if (mainContainerView != null) {
            mainContainerView.hideLoadingView();
        }
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput messages) {
        if (mainContainerView != null) {
            mainContainerView.hideLoadingView();
        }

        if (messages != null) {
            totalCount = messages.getItems().size() > 0 ? messages.getItems().get(0).getTotalCount() : 0;
            buildListData(messages.getItems());
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // For example, with 40 loaded and a total of 45, the next page is 40 / 20 + 1 = 3. With 45
        // of 45 loaded, the progress indicator is hidden instead.
        if (messagesList.size() < totalCount) {
            page = messagesList.size() / PAGE_SIZE + 1;
            getMessagesList();
        } else {
            messagesListView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        refreshMessagesList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this tab resumes, the toolbar shows the tabs with elevation, if a manager was
        // found.
        if (managerFragment != null) {
            managerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(true);
            managerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(true);
        }
    }


    /**
     * Clears the shared list and the adapter right away so old rows disappear before the reload,
     * resets to page 1 and fetches again. Pull-to-refresh, a successful delete and any other
     * caller of this public method all go through here.
     */
    public void refreshMessagesList() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        messagesList.clear();
        if (messagesAdapter != null) {
            messagesAdapter.updateMessagesList(messagesList);
            messagesAdapter.notifyDataSetChanged();
        }
        page = 1;
        getMessagesList();
    }

    public void setMessagesFragment(MessagesFragment messagesFragment) {
        this.messagesFragment = messagesFragment;
    }

    /**
     * Set to true for the received and sent tabs in getMessagesList, and passed to the details
     * page.
     */
    private boolean canDelete = false;

    /**
     * Only the positive button sends a delete request for messageId; the outcome arrives in
     * onDeleteMessageSuccess or onDeleteMessageFailed.
     */
    public void showConfirmDeleteMessageDialog(final String messageId) {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setMessage(getString(R.string.messages_archive_message));
        celeroDialogBuilder.setPositiveButtonText(getString(R.string.messages_archive_button_text));
        celeroDialogBuilder.setPositiveListener(v -> {
            deleteInput = new MessageDeleteInput(COMPONENT_TAG, null, messageId);

            messageDeletePresenter.deleteMessage(deleteInput);
        });
        celeroDialogBuilder.setNegativeButtonText(getString(R.string.celero_cancel));
        celeroDialogBuilder.setNegativeListener(v -> {
        });
        // The dialog is shown through the fragment manager under this class's simple name.
        celeroDialogBuilder.build().show(getFragmentManager(), TAG);
    }
}
