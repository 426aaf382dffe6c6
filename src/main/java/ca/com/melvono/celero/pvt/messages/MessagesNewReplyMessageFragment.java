/*
 * Fragment for composing either a new message or a reply to an existing one, chosen by the isReply
 * flag that onCreate reads. onCreate takes the page arguments from the parent transaction manager
 * and asks the content presenter for a header text. onCreateView then inflates either the reply
 * layout or the new-message layout and wires up validation, the type picker and the send button.
 * Sending builds a MessageSendInput and passes it to the send presenter, whose callbacks show a
 * banner and navigate away; onResume installs close and back handlers that ask before discarding
 * typed text, and onDestroy clears them.
 */
package ca.com.melvono.celero.pvt.messages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.application.NewApplicationPage;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.pvt.contacts.ContactsFragmentManager;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger;

import moxy.presenter.InjectPresenter;


import textutils.StringUtils2;

public class MessagesNewReplyMessageFragment extends NewBaseFragment implements MessageSendView, ContentView {

    /**
     * The class hash code serves as the component tag in every send input and content request.
     */
    private static final Integer COMPONENT_TAG = MessagesNewReplyMessageFragment.class.hashCode();

    private CeleroEditText messageBodyCeTV;
    private String messageSubject;
    private String messageMessage;
    private String messageDateHour;
    private int messageTypeId;
    private EbkButton sendButton;
    private MessageSendInput sendInput;
    private int messageTypeReply;
    private String messageTypeContact;
    private SuperRelativeLayout rootView;
    private NewApplicationPage applicationPage;
    private NewBaseTransactionManagerFragment managerFragment;
    private TextView umbracoHeaderTv;

    /**
     * Read from the args in reply mode: 1 sends the user to the home page after a successful send,
     * and any other value, including a missing key (0), goes to the manager's first page.
     */
    private int messagePageToGo;
    /**
     * Set in onCreate, which runs before onCreateView, so it decides which layout gets inflated.
     */
    private boolean isReply;

    /**
     * Flat list of message types; each item points to its parent by id, and parent id 0 marks a
     * top-level type.
     */
    private ArrayList<ItemMessagesTypes> messagesTypesItemsList = new ArrayList<>();

    /**
     * Top-level types in the order the picker lists them, so picker position i maps to element i.
     */
    private final ArrayList<ItemMessagesTypes> topMessageTypeList = new ArrayList<>();
    /**
     * Keyed by top-level type id; each value holds that type's direct children.
     */
    private final HashMap<Integer, ArrayList<ItemMessagesTypes>> firstLevelMessageTypeList = new HashMap<>();
    /**
     * Keyed by the id of every type below the top level; each value holds that type's children,
     * and all deeper levels share this single map.
     */
    private final HashMap<Integer, ArrayList<ItemMessagesTypes>> secondLevelMessageTypeList = new HashMap<>();

    /**
     * Top-level type most recently chosen in the picker.
     */
    private ItemMessagesTypes firstLevelSelectedItem = null;

    private EbkPickerView messageTypePicker;
    private EbkEditTextView messageSubjectCeTV;

    @InjectPresenter
    MessageSendPresenter messageSendPresenter;
    @InjectPresenter
    ContentPresenter contentPresenter;

    /**
     * Instantiates a new reply instance of the fragment
     *
     * @return the new fragment
     */
    @Deprecated
    public static MessagesNewReplyMessageFragment newInstance(int messageType, String subject, String message, ArrayList<ItemMessagesTypes> messageTypeArray, String hour) {
        // Stores the reply fields in the fragment arguments, with isReply set to true.
        MessagesNewReplyMessageFragment fragment = new MessagesNewReplyMessageFragment();
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        args.putString("messageSubject", subject);
        args.putString("messageMessage", message);
        args.putSerializable("messageTypeArray", messageTypeArray);
        args.putBoolean("isReply", true);
        args.putString("messageDateHour", hour);
        fragment.setArguments(args);

        return fragment;
    }

    @Deprecated
    public static MessagesNewReplyMessageFragment newInstance(ArrayList<ItemMessagesTypes> messageTypeArray) {
        // New-message variant: it stores only the type list, with isReply set to false.
        MessagesNewReplyMessageFragment fragment = new MessagesNewReplyMessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("messageTypeArray", messageTypeArray);
        args.putBoolean("isReply", false);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reply mode reuses the message details layout: the reply body is shown, the delete button
        // is hidden, and the reply button is turned into a send button.
        if (isReply) {
            // set layout
            rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_messages_details_new, container, false);
            rootView.findViewById(R.id.message_details_reply_body).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.message_details_delete_button).setVisibility(View.GONE);
            EbkButton msgReplyBtn = (EbkButton) rootView.findViewById(R.id.message_details_reply_button);
            msgReplyBtn.setText(getString(R.string.messages_send_button_text));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) msgReplyBtn.getLayoutParams();
            params.bottomMargin = (int) getResources().getDimension(R.dimen.general_margin_50);
            msgReplyBtn.setLayoutParams(params);
            // Reply sends go through sendMessageReply, which validates only the body.
            msgReplyBtn.setOnClickListener(v -> sendMessageReply());

            TextView messageSubjectTv = (TextView) rootView.findViewById(R.id.message_subject);
            messageSubjectTv.setText(messageSubject);
            TextView messageTypeContactTv = (TextView) rootView.findViewById(R.id.message_type_contact);
            messageTypeContactTv.setText(messageTypeContact);
            TextView messageDateHourTv = (TextView) rootView.findViewById(R.id.message_date_hour);
            messageDateHourTv.setText(FormatterUtils.formatDateToMessagesPattern(messageDateHour));
            WebView msgDetailsBody = (WebView) rootView.findViewById(R.id.message_details_body);
            msgDetailsBody.setBackgroundColor(Color.TRANSPARENT);
            // The original message is HTML and is rendered in a transparent web view with no base
            // URL.
            msgDetailsBody.loadDataWithBaseURL(null, messageMessage, "text/html", "utf-8", null);

            // sendMessageReply reads the typed reply from this field.
            messageBodyCeTV = (CeleroEditText) rootView.findViewById(R.id.message_body_cetv);
        } else {
            rootView = (SuperRelativeLayout) inflater.inflate(R.layout.dialog_new_message, container, false);
            // Has to run before formatMessageTypePicker below, which builds the picker from
            // topMessageTypeList.
            createSubLevelMessageTypeLists();

            umbracoHeaderTv = rootView.findViewById(R.id.umbracoHeader_tv);

            // constraints
            messageSubjectCeTV = rootView.findViewById(R.id.message_subject_cetv);
            // A single greater-than-zero comparison rule is shared by the subject and body
            // validators.
            ComparisonRule commentRule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null);
            ArrayList<ValidationRule> subjectCopRuleArray = new ArrayList<>();
            subjectCopRuleArray.add(commentRule);
            messageSubjectCeTV.setGenericValidator(new GenericValidator(subjectCopRuleArray));
            // Limits subject input to 50 characters.
            messageSubjectCeTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

            // bind views with xml
            messageBodyCeTV = rootView.findViewById(R.id.message_body_cetv);
            ArrayList<ValidationRule> bodyCopRuleArrayList = new ArrayList<>();
            bodyCopRuleArrayList.add(commentRule);
            messageBodyCeTV.setGenericValidator(new GenericValidator(bodyCopRuleArrayList));
            messageBodyCeTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Tests the field's own focus state rather than the boolean parameter, and
                    // marks the field activated and pressed so it looks selected.
                    if (messageBodyCeTV.hasFocus()) {
                        messageBodyCeTV.setActivated(true);
                        messageBodyCeTV.setPressed(true);
                    }
                }
            });

            messageBodyCeTV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    messageBodyCeTV.findFocus();
                    messageBodyCeTV.setActivated(true);
                    messageBodyCeTV.setPressed(true);

                    // The walk to the inner edit text happens only when focus is granted.
                    if (messageBodyCeTV.requestFocus()) {
                        RelativeLayout focusLayout1, focusLayout2;

                        // Follows a fixed path of child indexes: the focused child, its child at
                        // index 1, that child's first child (the EbkEditText), two nested linear
                        // layouts, then a relative layout whose child at index 1 is the edit text;
                        // each cast depends on the component keeping exactly this layout.
                        focusLayout1 = (RelativeLayout) messageBodyCeTV.getFocusedChild();
                        focusLayout2 = (RelativeLayout) focusLayout1.getChildAt(1);
                        EbkEditText ebkEditText = (EbkEditText) focusLayout2.getChildAt(0);
                        LinearLayout linearLayout1 = (LinearLayout) ebkEditText.getChildAt(0);
                        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(0);
                        focusLayout1 = (RelativeLayout) linearLayout2.getChildAt(0);

                        // walks down the nested layouts to the inner edit text so the keyboard opens on it
                        @SuppressLint("RestrictedApi") View editTxtView = (androidx.appcompat.widget.AppCompatEditText) focusLayout1.getChildAt(1);

                        editTxtView.setFocusable(true);
                        editTxtView.setFocusableInTouchMode(true);
                        editTxtView.requestFocus();

                        // Forces the soft keyboard to show for the inner edit text.
                        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                    }

                    // Returning true consumes the touch, so the view's default touch handling does
                    // not run.
                    return true;
                }
            });

            formatMessageTypePicker();

            sendButton = (EbkButton) rootView.findViewById(R.id.messages_send_button);

            // If validation fails, a missing-fields warning is shown and nothing is sent;
            // validateFields has already flagged each bad field.
            sendButton.setOnClickListener(v -> {
                if (validateFields()) {
                    sendMessage();
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_send_message_missing_fields));
                }
            });

        }

        // Hides the loading overlay in both modes; sendMessage shows it again.
        rootView.hideLoadingView();
        return rootView;
    }

    private void formatMessageTypePicker() {
        messageTypePicker = (EbkPickerView) rootView.findViewById(R.id.message_type_picker);

        // Maps the first selected position back into topMessageTypeList. Every entry there has
        // parent id 0, so the filter below keeps them all and picker positions match list indexes.
        messageTypePicker.setPickerLabelChangeListener(() -> {
            if (!messageTypePicker.getSelectedPositions().isEmpty()) {
                firstLevelSelectedItem = topMessageTypeList.get(messageTypePicker.getSelectedPositions().get(0));
                messageTypeId = firstLevelSelectedItem.getId();
            }
        });

        ArrayList<SelectionItem> messageTypeToPicker = new ArrayList<>();
        if (topMessageTypeList != null) {
            for (ItemMessagesTypes item : topMessageTypeList) {
                if (item.getParentId().equals(0))
                    messageTypeToPicker.add(new SelectionItem(item.getDescription()));
            }
        }
        // The items are set first, and the refresh afterwards redraws the picker with them.
        messageTypePicker.setListItems(messageTypeToPicker);

        messageTypePicker.refreshUI();
    }

    /**
     * Send the message created by user
     */
    private void sendMessage() {
        // Shows the loading overlay; hideLoading takes it away again.
        rootView.showLoadingView();
        // messageTypeId holds whatever the picker listener last stored; validateFields has already
        // required a selection.
        setMessageSendInput(messageSubjectCeTV.getText(), messageBodyCeTV.getText(), messageTypeId);

        messageSendPresenter.sendNewMessage(sendInput);
    }

    /**
     * Send the reply message created by user
     */
    private void sendMessageReply() {

        if (validateFieldsReplyMessage()) {

            // The reply body is the typed text, an hr separator, then the original HTML; for
            // example "Thanks" and "<p>Hi</p>" give "Thanks<hr><p>Hi</p>".
            String replyMessageBody = messageBodyCeTV.getText() + "<hr>" + messageMessage;


            // Uses the subject with the "Re: " prefix and the type id received with the original
            // message.
            setMessageSendInput(messageSubject, replyMessageBody, messageTypeReply);
            messageSendPresenter.sendNewMessage(sendInput);
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));

        }
    }

    /**
     * This is the results of send one new message
     */
    @Override
    public void onSendMessageSuccess(MessageActionOutput messageActionOutput) {
        // A null output does nothing. Otherwise the success flag chooses between the success
        // banner with navigation and a generic failure banner.
        if (messageActionOutput != null) {
            if (messageActionOutput.getSucceded()) {
                dialogTopSuccessMessage();
            } else {
                // There is no error object in this case, so null is passed.
                dialogTopErrorMessage(null);
            }
        }
    }

    @Override
    public void onSendMessageFailed(String errorMessage, ErrorObj error) {
        Logger.log("onSendMessageFailed!");
        dialogTopErrorMessage(error);
    }

    @Override
    public void onGetContentSuccess(ResponseContent content) {
        // The header is filled only for new messages and only when the content holds non-empty
        // HTML; link clicks are enabled only when the text contains links.
        if (content != null && content.getResult() != null && StringUtils2.isNotEmpty(content.getResult().getValueAsHtml()) && !isReply) {
            umbracoHeaderTv.setVisibility(View.VISIBLE);
            umbracoHeaderTv.setText(FormatterUtils.getHTMLText(content.getResult().getValueAsHtml()));
            umbracoHeaderTv.setMovementMethod(FormatterUtils.hasLinksInString(umbracoHeaderTv.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void onGetContentFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(errorMessage, error);
    }

    /**
     * Shows the success of a sent message and leaves the page
     */
    private void dialogTopSuccessMessage() {
        // Without a parent manager, no banner is shown and no navigation happens.
        if (managerFragment != null) {
            managerFragment.showDialogTopSuccessMessage(getResources().getString(R.string.messages_sent_successfully));

            if (messagePageToGo == 1) {
                goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
            } else {
                managerFragment.goToFirstPage();
            }
        }
    }

    private void dialogTopErrorMessage(ErrorObj error) {
        showDialogTopErrorMessage(getResources().getString(R.string.messages_sent_failed), error);
    }

    /**
     * Runs every check without stopping early, so each invalid field shows its error at the same
     * time; for example, an empty subject with no type still flags the picker.
     */
    private boolean validateFields() {
        boolean isValid = true;

        if (!messageSubjectCeTV.validateText()) {
            isValid = false;
        }

        if (!messageBodyCeTV.validateText()) {
            messageBodyCeTV.showErrorMessage();
            isValid = false;
        }

        if (!validatePicker(messageTypePicker)) {
            isValid = false;
        }

        return isValid;
    }

    private boolean validateFieldsReplyMessage() {
        boolean isValid = true;
        if (!messageBodyCeTV.validateText()) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * A null picker counts as valid, while an empty selection marks the picker with an error and
     * fails.
     */
    private boolean validatePicker(EbkPickerView picker) {
        if (picker != null && picker.getSelectedPositions().isEmpty()) {
            picker.showError();
            return false;
        }

        return true;
    }

    private boolean validateFieldTypeFilled() {
        return CollectionUtils.isNotEmpty(messageTypePicker.getSelectedPositions());
    }


    private boolean validateFieldSubjectFilled() {
        return !messageSubjectCeTV.getText().isEmpty();
    }

    protected boolean validateFieldsFilled() {
        // True if any one of subject, body or type is filled; for example, a selected type alone
        // returns true.
        return validateFieldSubjectFilled()
                || messageBodyCeTV.validateText()
                || validateFieldTypeFilled();
    }

    public boolean isReplying() {
        return isReply;
    }

    private void setMessageSendInput(String subject, String message, Integer messageType) {
        // Only the subject, body and type change between sends; the tag, the null second argument
        // and the empty last argument stay fixed.
        sendInput = new MessageSendInput(COMPONENT_TAG, null, subject, message, messageType, "");
    }

    protected void cleanNewMessageFields() {
        messageSubjectCeTV.setText("");
        messageBodyCeTV.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent is cast to the transaction manager; a non-null parent of another type throws
        // here, while null skips all setup below.
        managerFragment = (NewBaseTransactionManagerFragment) getParentFragment();
        if (managerFragment != null) {
            applicationPage = managerFragment.getApplicationPage();
            if (applicationPage != null) {
                applicationPage.getToolbarPageConfigs().setHideNavigationIcon(false);
                applicationPage.getToolbarPageConfigs().setShowTabs(false);
                applicationPage.getToolbarPageConfigs().setHasElevation(false);
            }

            managerFragment.setCustomTitle(getResources().getString(R.string.messages_new));

            // The arguments come from the manager's page args, not from this fragment's own
            // arguments.
            Bundle args = (Bundle) managerFragment.getPageArgs();
            if (args != null) {
                // A missing key gives false, which means new-message mode.
                isReply = args.getBoolean("isReply");

                //messagesTypeList
                messagesTypesItemsList = (ArrayList<ItemMessagesTypes>) args.getSerializable("messageTypeArray");

                if (isReply) {
                    if (applicationPage != null) {
                        applicationPage.getToolbarPageConfigs().setHideNavigationIcon(false);
                    }

                    //reply
                    messageTypeReply = args.getInt("messageType");
                    messageTypeContact = args.getString("messageTypeContact");
                    // The prefix turns "Invoice" into "Re: Invoice"; a missing subject becomes
                    // "Re: null" through string concatenation.
                    messageSubject = "Re: " + args.getString("messageSubject");
                    messageMessage = args.getString("messageMessage");
                    messageDateHour = args.getString("messageDateHour");

                    messagePageToGo = args.getInt("messagePageToGo");
                }
            }
        }

        // The header content is requested in both modes, but onGetContentSuccess ignores it for
        // replies.
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.MESSAGES, UmbracoEnum.MESSAGES_NEW_DISCLAIMER));
    }

    /* auxiliary functions */
    private void createSubLevelMessageTypeLists() {
        // Example: types A(id 1, parent 0), B(2, parent 1) and C(3, parent 2) give
        // topMessageTypeList [A], first level {1:[B]} and second level {2:[C], 3:[]}.
        if (messagesTypesItemsList != null) {

            HashMap<Integer, ArrayList<ItemMessagesTypes>> hashMap = firstLevelMessageTypeList;

            for (ItemMessagesTypes item : messagesTypesItemsList) {
                if (item.getParentId() == 0) {
                    topMessageTypeList.add(item);
                    hashMap.put(item.getId(), new ArrayList<>());
                    updateListForParentID(hashMap, item.getId());
                }
            }
        }
    }

    /*
     * builds the parentID hierarchy of the message types
     */
    private void updateListForParentID(HashMap<Integer, ArrayList<ItemMessagesTypes>> hashMap, Integer parentID) {
        // Scans the whole list at every level, so the cost grows with list size times depth;
        // parent ids that form a cycle would recurse without end.
        for (ItemMessagesTypes item : messagesTypesItemsList) {
            if (item.getParentId().equals(parentID)) {
                // The key was put just before this call, so get returns a list.
                hashMap.get(parentID).add(item);

                secondLevelMessageTypeList.put(item.getId(), new ArrayList<>());
                updateListForParentID(secondLevelMessageTypeList, item.getId());
            }
        }
    }

    /**
     * Entry point for a dialog button; the reply is sent only if the body passes validation.
     */
    public void sendReplyOnClickButtonOnDialog() {
        if (validateFieldsReplyMessage()) {
            sendMessageReply();
        }
    }

    /**
     * Dialog counterpart of the send button, but it shows the incorrect-fields warning rather than
     * the missing-fields one.
     */
    public void sendOnClickButtonOnDialog() {
        if (validateFields()) {
            sendMessage();
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof NewBaseActivity) {
            // Reply mode goes back one page after checking; new messages under the messages
            // manager go to the first page; under the contacts manager only the navigation icon is
            // hooked.
            if (isReply) {
                ((NewBaseActivity) getActivity()).setCustomNavigationIconClickListener(view -> checkIfCanClose(false));
                ((MessagesFragmentManager) managerFragment).setOnCloseOrBackListener(() -> checkIfCanClose(false));
            } else if (managerFragment instanceof MessagesFragmentManager) {
                ((NewBaseActivity) getActivity()).setCustomNavigationIconClickListener(view -> checkIfCanClose(true));
                ((MessagesFragmentManager) managerFragment).setOnCloseOrBackListener(() -> checkIfCanClose(true));
            } else if (managerFragment instanceof ContactsFragmentManager) {
                ((NewBaseActivity) getActivity()).setCustomNavigationIconClickListener(view -> checkIfCanClose(false));
            }

            ((NewBaseActivity) getActivity()).hideViewPagerTitle();
        }

        // Bottom navigation is hidden while composing; onDestroy shows it again for new messages.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).hideBottomNavigationView(true);
        }

        // Sets the title again on every resume, so it overrides the generic title set in onCreate
        // in reply mode.
        managerFragment.setCustomTitle(getString(isReply
                ? R.string.messages_reply_title
                : R.string.messages_new));
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Shows the bottom navigation again only when leaving new-message mode.
        if (getActivity() instanceof PrivateActivityWithNavigation && !isReply)
            ((PrivateActivityWithNavigation) getActivity()).hideBottomNavigationView(false);

        // Clears the close/back listener so the manager stops calling into this fragment after it
        // is destroyed.
        if (managerFragment instanceof MessagesFragmentManager) {
            ((MessagesFragmentManager) managerFragment).setOnCloseOrBackListener(null);
        }
    }

    private boolean canClose() {
        // A reply can close when its body is empty; a new message needs subject, body and type
        // selection all empty, so a chosen type alone blocks closing.
        return isReply ? StringUtils2.isEmpty(messageBodyCeTV.getText())
                : StringUtils2.isEmpty(messageBodyCeTV.getText()) && StringUtils2.isEmpty(messageSubjectCeTV.getText()) && CollectionUtils.isEmpty(messageTypePicker.getSelectedItems());
    }

    private void showDiscardMessageDialog(boolean goToHomePage) {
        // Without a body field, no view exists and no dialog is shown.
        if (messageBodyCeTV != null) {
            CeleroDialogBuilder builder = new CeleroDialogBuilder();
            builder.setMessage(getString(R.string.messages_discard_message));
            builder.setPositiveButtonText(getString(R.string.general_discard));
            // Discarding navigates the same way a clean close would; the negative button's
            // listener is empty.
            builder.setPositiveListener(view -> gotoPreviousOrFirstPage(goToHomePage));
            builder.setNegativeButtonText(getString(R.string.general_no));
            builder.setNegativeListener(view -> {
            });

            builder.build().show(getParentFragmentManager(), getTag());
        }
    }

    /**
     * Closes at once when nothing is typed; otherwise the user is asked before the text is
     * discarded.
     */
    private void checkIfCanClose(boolean goToHomePage) {
        if (canClose()) {
            gotoPreviousOrFirstPage(goToHomePage);
        } else {
            showDiscardMessageDialog(goToHomePage);
        }
    }

    /**
     * true goes to the manager's first page, false goes back one page.
     */
    private void gotoPreviousOrFirstPage(boolean goToFirst) {
        if (goToFirst) {
            managerFragment.goToFirstPage();
        } else {
            managerFragment.previousPage();
        }
    }

    /**
     * The presenters' loading callbacks map onto the root view's overlay.
     */
    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
