/*
 * Shows one message inside a parent MessagesFragmentManager, which owns the page arguments, the
 * toolbar settings, the loading indicator and the navigation between pages. onCreate reads the
 * message id and the reply and delete permissions, then onCreateView binds the views, wires or
 * hides the two buttons and asks the details presenter for the message. The success callback fills
 * the subject, type and date, and loads an HTML body into a WebView. Reply passes the loaded
 * message data to another manager page, and delete asks for confirmation before calling the delete
 * presenter. A successful send finishes the activity with RESULT_OK.
 */
package ca.com.melvono.celero.pvt.messages;

import android.obledor.com.uicomponents.button.EbkButton;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.utils.FormatterUtils;

import com.obledor.android.core.features.constants.MessageListType;
import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MessageDetailsFragment extends NewBaseFragment
        implements MessageDetailsView, MessageDeleteView, MessageSendView, Serializable {

    /**
     * Used as the fragment-manager tag of the delete confirmation dialog.
     */
    private static final String TAG = "MessageDetailsFragment";

    /**
     * The same class-based value is the first argument of both the details input and the delete
     * input built here.
     */
    private static final Integer COMPONENT_TAG = MessageDetailsFragment.class.hashCode();


    @InjectPresenter
    MessageDetailsPresenter messageDetailsPresenter;

    @InjectPresenter
    MessageDeletePresenter messageDeletePresenter;

    @InjectPresenter
    MessageSendPresenter messageSendPresenter;

    /**
     * Null until onMessageDetailsSuccess stores a result, so replyMessage does nothing and
     * getMessage returns null before then.
     */
    private MessageDetailsOutput messageDetails;
    private SuperRelativeLayout rootView;
    private EbkButton replyButton;
    private EbkButton deleteButton;
    private TextView messageSubject;
    private TextView messageTypeContact;
    private TextView messageDateHour;
    private WebView messageBody;
    private MessagesFragmentManager managerFragment;
    private MessageListType selectedTabId;

    private String selectedMessageId;
    /**
     * Both flags stay false unless getArgs finds them, and in that case initLayoutUI hides both
     * buttons.
     */
    private boolean canReply = false;
    private boolean canDelete = false;
    private MessageDetailsInput detailsInput;
    private MessageDeleteInput deleteInput;

    private void dialogTopErrorMessage(@Nullable ErrorObj error) {
        // The text is always the fixed send-failure string, whatever error is passed; the error
        // object only goes along with it.
        String message = getResources().getString(R.string.messages_sent_failed);
        showDialogTopErrorMessage(message, error);
    }

    private void dialogTopSuccessMessage() {
        // Shows no message itself: it marks the hosting activity's result as OK and finishes it,
        // so the caller receives the success.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    private void formatLayoutMessageDetail(MessageDetailsOutput messageDetailsOutput) {
        messageDetails = messageDetailsOutput;
        String subject = messageDetails.getSubject();
        messageSubject.setText(subject);
        messageTypeContact.setText(messageDetails.getMessageType());
        messageDateHour.setText(FormatterUtils.formatDateToMessagesPattern(messageDetails.getCreationDate()));
        // The base URL is null and the content is the body HTML after replaceCssClass has stripped
        // one class name for types 101 and 201.
        messageBody.loadDataWithBaseURL(null, replaceCssClass(messageDetails), "text/html", "utf-8", null);
    }

    private void formatToolbar() {
        ((NewBaseActivity) getActivity()).hideViewPagerTitle();
        // Toolbar settings live on the manager's application page, so they are only applied when
        // the fragment is hosted by a manager.
        if (managerFragment != null) {
            managerFragment.setOnCloseOrBackListener(() -> managerFragment.previousPage());
            managerFragment.setCustomTitle(getString(R.string.messages_details_title));
            List<Integer> itemIds = new ArrayList<>();

            // Without other data only the close action is shown and the navigation icon is hidden.
            // With other data the icon is shown and the menu list stays empty.
            if (managerFragment.getOtherData() == null || managerFragment.getOtherData().isEmpty()) {
                itemIds.add(R.id.action_close);
                managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
            } else
                managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);

            managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(itemIds);
            // Runs after the configs are changed so the existing toolbar picks up the new menu
            // list.
            managerFragment.updateToolbarMenuForExistingFragment();
        }
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation)getActivity()).hideBottomNavigationView(true);
        }
    }

    /**
     * Requires managerFragment to be set. The manager's loading view stays up until
     * onMessageDetailsSuccess or onMessageDetailsFailed hides it.
     */
    private void getMessageDetails() {
        managerFragment.showLoading();
        detailsInput = new MessageDetailsInput(COMPONENT_TAG, null, selectedMessageId);
        messageDetailsPresenter.getMessageDetails(detailsInput);
    }

    private void initLayoutUI() {
        replyButton = rootView.findViewById(R.id.message_details_reply_button);
        deleteButton = rootView.findViewById(R.id.message_details_delete_button);
        messageSubject = rootView.findViewById(R.id.message_subject);
        messageTypeContact = rootView.findViewById(R.id.message_type_contact);
        messageDateHour = rootView.findViewById(R.id.message_date_hour);
        messageBody = rootView.findViewById(R.id.message_details_body);

        // getArgs must already have run in onCreate; otherwise both flags are still false and the
        // buttons are removed with GONE, so they take no layout space.
        if (canReply) {
            replyButton.setOnClickListener(view -> replyMessage());
        } else {
            replyButton.setVisibility(View.GONE);
        }
        if (canDelete) {
            deleteButton.setOnClickListener(view -> showConfirmDeleteMessageDialog());
        } else {
                deleteButton.setVisibility(View.GONE);
            }

    }

    /**
     * Packs its values into the fragment's arguments bundle. When the fragment is hosted by a
     * manager, onCreate later replaces these arguments with the manager's page args, and getArgs
     * reads from the manager, not from this bundle.
     */
    public static MessageDetailsFragment newInstance(int selectedTag, int messageType, String messageSubject,
                                                     String messageId, String date) {
        MessageDetailsFragment detailsFragment = new MessageDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SELECTED_TAG", selectedTag);
        bundle.putInt("messageType", messageType);
        bundle.putString("messageSubject", messageSubject);
        bundle.putString("MessageId", messageId);
        bundle.putString("Date", date);
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    private String replaceCssClass(MessageDetailsOutput detailsOutput) {
        String cssClass;
        if (detailsOutput == null) {
            return "";
        }
        // Only types 101 and 201 are rewritten, and each removes every occurrence of its own class
        // name. For example, with type 101, class="msg-text-limit body" becomes class=" body". A
        // null output gives an empty string, and any other type returns the message unchanged.
        if (detailsOutput.getMessageTypeID() != null && 101 == detailsOutput.getMessageTypeID()) {
            cssClass = "msg-text-limit";
            // The contains check returns the same text that replace would produce when the name is
            // absent.
            if (!detailsOutput.getMessage().contains(cssClass))
                return detailsOutput.getMessage();
            return detailsOutput.getMessage().replace(cssClass, "");
        } else if (detailsOutput.getMessageTypeID() != null && 201 == detailsOutput.getMessageTypeID()) {
            cssClass = "msg-text-readmore-limit";
            if (!detailsOutput.getMessage().contains(cssClass))
                return detailsOutput.getMessage();
            return detailsOutput.getMessage().replace(cssClass, "");
        } else {
            return detailsOutput.getMessage();
        }
    }

    private void replyMessage() {
        Bundle replyFragmentArgs = new Bundle();
        // Does nothing until the details have loaded. When the manager has page args, that same
        // bundle is filled with the reply keys and stored back; otherwise a fresh bundle is used.
        if (managerFragment != null && messageDetails != null) {
            if (managerFragment.getPageArgs() != null)
                replyFragmentArgs = (Bundle) managerFragment.getPageArgs();
            replyFragmentArgs.putBoolean("isReply", true);
            if (messageDetails.getMessageTypeID() != null)
                replyFragmentArgs.putInt("messageType", messageDetails.getMessageTypeID());
            replyFragmentArgs.putString("messageTypeContact", messageDetails.getMessageType());
            replyFragmentArgs.putString("messageSubject", messageDetails.getSubject());
            replyFragmentArgs.putString("messageMessage", messageDetails.getMessage());
            replyFragmentArgs.putString("messageDateHour", messageDetails.getCreationDate());
            // The target page is 1 without page args and 2 with them. For example, opened from the
            // list with args present, the reply goes to page 2.
            int myPageToGo = 1;
            if (managerFragment != null && managerFragment.getPageArgs() != null) {
                myPageToGo = 2;
            }
            replyFragmentArgs.putInt("messagePageToGo", myPageToGo);
            managerFragment.setPageArgs(replyFragmentArgs);
            managerFragment.goToPage(myPageToGo);
        }
    }

    /**
     * The manager's page args take precedence, and the other-data map is consulted only when they
     * are null. When both are missing, the id stays null and both flags stay false. A missing
     * SELECTED_TAG reads as 0 before being mapped. In the other-data map, MessageId is expected to
     * be a String, and canReply and canDelete are expected to be Booleans.
     */
    public void getArgs() {
        Bundle messageDetailsArgs = (Bundle) managerFragment.getPageArgs();
        if (messageDetailsArgs != null) {
            selectedTabId = MessageListType.getMessageListType(messageDetailsArgs.getInt("SELECTED_TAG"));
            selectedMessageId = messageDetailsArgs.getString("MessageId");
            canReply = messageDetailsArgs.getBoolean("canReply", false);
            canDelete = messageDetailsArgs.getBoolean("canDelete", false);
        } else {
            if (managerFragment.getOtherData() == null || managerFragment.getOtherData().isEmpty()) {
                return;
            }
            selectedMessageId = (String) managerFragment.getOtherData().get("MessageId");
            canReply = (Boolean) managerFragment.getOtherData().get("canReply");
            canDelete = (Boolean) managerFragment.getOtherData().get("canDelete");
        }
    }

    public String getMessage() {
        if (messageDetails != null) {
            return messageDetails.getMessage();
        }
        return null;
    }

    @Override
    public void hideLoading() {
        // This is the fragment's own loading view; the details request uses the manager's loading
        // view instead.
        rootView.hideLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a MessagesFragmentManager or the cast throws. Without a parent
        // fragment nothing is configured and no arguments are read.
        managerFragment = (MessagesFragmentManager) getParentFragment();
        if (managerFragment != null) {
            managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
            managerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
            managerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
            managerFragment.setCustomTitle(getResources().getString(R.string.messages_details_title));
            // getArgs reads the page args first, then setArguments replaces the newInstance bundle
            // with those same page args, which may be null.
            getArgs();
            setArguments((Bundle) managerFragment.getPageArgs());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_messages_details_new, container, false);
        messageBody = rootView.findViewById(R.id.message_details_body);
        // A transparent background lets the layout behind the WebView show through the HTML.
        messageBody.setBackgroundColor(Color.TRANSPARENT);
        messageBody.getLayoutParams().height = 0;
        initLayoutUI();
        // A new details request is sent each time the view is created.
        getMessageDetails();
        return rootView;
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj errorObj) {
        showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_failed));
    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput messageActionOutput) {
        // The confirmation is shown through the manager before navigating. With page args the
        // manager returns to its first page; otherwise the app goes to the home page.
        managerFragment.showDialogTopSuccessMessage(getResources().getString(R.string.messages_deleted_successfully));
        if (managerFragment.getPageArgs() != null)
            managerFragment.goToFirstPage();
        else
            goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
    }

    @Override
    public void onMessageDetailsFailed(String message, ErrorObj errorObj) {
        // Only the loading view is hidden, so the views stay empty and no error is shown.
        managerFragment.hideLoading();
    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput messageDetailsOutput) {
        managerFragment.hideLoading();
        // A null result leaves the views and messageDetails unchanged.
        if (messageDetailsOutput != null) {
            formatLayoutMessageDetail(messageDetailsOutput);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the manager's shared toolbar is set back to this page's
        // settings whenever the page returns to the front.
        formatToolbar();
    }

    @Override
    public void onSendMessageFailed(String message, ErrorObj errorObj) {
        dialogTopErrorMessage(errorObj);

    }

    @Override
    public void onSendMessageSuccess(MessageActionOutput messageActionOutput) {
        // A null output is ignored. An output whose getSucceded is false shows the generic
        // send-failure text with no error object.
        if (messageActionOutput != null) {
            if (messageActionOutput.getSucceded()) {
                dialogTopSuccessMessage();
            } else {
                dialogTopErrorMessage(null);
            }
        }
    }

    public void showConfirmDeleteMessageDialog() {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getString(R.string.messages_archive_message));
        dialogBuilder.setNegativeButtonText(getString(R.string.celero_cancel));
        dialogBuilder.setPositiveButtonText(getString(R.string.messages_archive_button_text));
        // The delete request is made only from the positive button and uses the id held when the
        // button is pressed. Its result arrives in onDeleteMessageSuccess or
        // onDeleteMessageFailed.
        dialogBuilder.setPositiveListener(view -> {
            deleteInput = new MessageDeleteInput(COMPONENT_TAG, null, selectedMessageId);
            messageDeletePresenter.deleteMessage(deleteInput);
        });
        dialogBuilder.build().show(getFragmentManager(), TAG);
    }

    protected void showDiscardMessageDialog() {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getString(R.string.messages_discard_message));
        dialogBuilder.setPositiveButtonText(getString(R.string.general_discard));
        // Discarding goes back one page through the manager. The negative listener is empty, so
        // choosing no adds nothing beyond the dialog's own behaviour.
        dialogBuilder.setPositiveListener(view -> {
            managerFragment.previousPage();
        });
        dialogBuilder.setNegativeButtonText(getString(R.string.general_no));
        dialogBuilder.setNegativeListener(view -> {

        });

        dialogBuilder.build().show(getParentFragmentManager(), getTag());
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

}
