/*
 * Shows a floating action menu and runs the action behind each item. The menu comes from one of
 * two sources. A caller can hand over a ready list of items in ListedShortcutsPageArgs, or the
 * fragment builds the items from a list of BottomBarButtonType values held in general or branch
 * arguments. The newInstance overloads put these argument objects into the fragment Bundle, and
 * onCreateView reads them back to choose the path. Share and favourite items open a
 * ShortcutsFragment dialog built from the general arguments. Adding a favourite asks for a name
 * and sends it to the injected presenter, which reports back through the InsertFavoriteView
 * callbacks. Call, email and directions items launch intents built from the branch arguments.
 */
package ca.com.melvono.celero.newbase.components.shortcuts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.editdialog.EditTextPopUpFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.InsertFavouriteObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountDetailsObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;

import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;
import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.branches.BranchAddress;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import floatingmenu.FloatingShortcutItem;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class FloatingActionShortcutsManager extends NewBaseFragment implements InsertFavoriteView {

    private static final String BRANCHES_SHORTCUT_PAGE_ARGS_TAG = "BRANCHES_SHORTCUT_PAGE_ARGS_TAG";
    public static final String GENERAL_SHORTCUT_PAGE_ARGS_TAG = "GENERAL_SHORTCUT_PAGE_ARGS_TAG";
    private static final String LISTED_SHORTCUT_PAGE_ARGS_TAG = "LISTED_SHORTCUT_PAGE_ARGS_TAG";
    private static final String OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG = "OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG";
    public static final String TAG = "FloatingActionShortcutsManager";
    /**
     * Hash of the Class object, passed as the first argument of every InsertFavouriteInput built
     * here.
     */
    private static final Integer COMPONENT_TAG = FloatingActionShortcutsManager.class.hashCode();
    private static final String BUTTON_SHORTCUT_PAGE_ARGS_TAG = "BUTTON_SHORTCUT_PAGE_ARGS_TAG";
    /**
     * Length cap applied through an InputFilter to the favourite name typed in the popup.
     */
    private static final int MAX_CHARS_ALLOWED = 25;

    /**
     * Moxy fills this field through the PresentersBinder, using a new InsertFavoritePresenter,
     * before the view callbacks and the item actions use it.
     */
    @InjectPresenter
    InsertFavoritePresenter insertFavoritePresenter;

    private GeneralShortcutsPageArgs generalShortcutsPageArgs;
    private BranchesShortcutPageArgs branchesShortcutPageArgs;
    private ListedShortcutsPageArgs listedShortcutsPageArgs;
    private OpenAccountShortcutPageArgs openAccountShortcutPageArgs;

    private ProgressDialogFragment progressDialogFragment;
    private View rootView;
    /**
     * Collects the share button types in list order. The Share item's click lambda reads this
     * field, so the dialog sees every share option the loop has added by the time the item is
     * tapped.
     */
    private ArrayList<BottomBarButtonType> listShareOptions = new ArrayList<>();
    /**
     * Set through setContentDescription. When it is still empty, setBottomTabsUI fills in a
     * default string. setListedShortcutsUi passes it on as it is, even if it is null.
     */
    private String contentDescription;
    /**
     * Stays null unless the Bundle holds a button tag. When it is null, the menu's main button
     * keeps its own icon.
     */
    private Integer idButtonFloating;

    public FloatingActionShortcutsManager() {
    }

    /**
     * With no arguments, onCreateView takes the setBottomTabsUI path with an empty button list and
     * shows no items. The exception is a call to setListedShortcutsPageArgs before the view is
     * created, which onCreateView then keeps because getArguments is null.
     */
    public static FloatingActionShortcutsManager newInstance() {
        return new FloatingActionShortcutsManager();
    }

    /**
     * The int tag is boxed to an Integer by putSerializable, and onCreateView reads it back with
     * getInt. The other overloads follow the same pattern with their own key.
     */
    public static FloatingActionShortcutsManager newInstance(BranchesShortcutPageArgs branchesShortcutPageArgs, int buttonTag) {
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();
        Bundle args = new Bundle();
        args.putSerializable(BRANCHES_SHORTCUT_PAGE_ARGS_TAG, branchesShortcutPageArgs);
        args.putSerializable(BUTTON_SHORTCUT_PAGE_ARGS_TAG, buttonTag);
        floatingActionShortcutsManager.setArguments(args);
        return floatingActionShortcutsManager;
    }

    public static FloatingActionShortcutsManager newInstance(GeneralShortcutsPageArgs generalShortcutsPageArgs) {
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();
        Bundle args = new Bundle();
        args.putSerializable(GENERAL_SHORTCUT_PAGE_ARGS_TAG, generalShortcutsPageArgs);
        floatingActionShortcutsManager.setArguments(args);
        return floatingActionShortcutsManager;
    }

    public static FloatingActionShortcutsManager newInstance(GeneralShortcutsPageArgs generalShortcutsPageArgs, int buttonTag) {
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();
        Bundle args = new Bundle();
        args.putSerializable(GENERAL_SHORTCUT_PAGE_ARGS_TAG, generalShortcutsPageArgs);
        args.putSerializable(BUTTON_SHORTCUT_PAGE_ARGS_TAG, buttonTag);
        floatingActionShortcutsManager.setArguments(args);
        return floatingActionShortcutsManager;
    }

    public static FloatingActionShortcutsManager newInstance(ListedShortcutsPageArgs listedShortcutsPageArgs) {
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();
        Bundle args = new Bundle();
        args.putSerializable(LISTED_SHORTCUT_PAGE_ARGS_TAG, listedShortcutsPageArgs);
        floatingActionShortcutsManager.setArguments(args);
        return floatingActionShortcutsManager;
    }

    public static FloatingActionShortcutsManager newInstance(ListedShortcutsPageArgs listedShortcutsPageArgs, int buttonTag) {
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();
        Bundle args = new Bundle();
        args.putSerializable(LISTED_SHORTCUT_PAGE_ARGS_TAG, listedShortcutsPageArgs);
        args.putSerializable(BUTTON_SHORTCUT_PAGE_ARGS_TAG, buttonTag);
        floatingActionShortcutsManager.setArguments(args);
        return floatingActionShortcutsManager;
    }

    /**
     * onCreateView never reads this key. A fragment made this way ends up with no general, branch
     * or listed arguments, so it shows an empty menu.
     */
    public static FloatingActionShortcutsManager newInstance(OpenAccountShortcutPageArgs openAccountShortcutPageArgs) {
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();
        Bundle args = new Bundle();
        args.putSerializable(OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG, openAccountShortcutPageArgs);
        floatingActionShortcutsManager.setArguments(args);
        return floatingActionShortcutsManager;
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog instance made in onCreateView. It must not be called before that
        // method has run.
        progressDialogFragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_floating_action_shortcuts, container, false);

        // A new progress dialog is made each time the view is created. showLoading and hideLoading
        // both act on this same instance.
        progressDialogFragment = ProgressDialogFragment.newInstance();

        // When arguments exist, all three argument fields are overwritten, each to null if its key
        // is absent. That includes a value given earlier through setListedShortcutsPageArgs.
        if (getArguments() != null) {
            this.generalShortcutsPageArgs = (GeneralShortcutsPageArgs) getArguments().getSerializable(GENERAL_SHORTCUT_PAGE_ARGS_TAG);
            this.branchesShortcutPageArgs = (BranchesShortcutPageArgs) getArguments().getSerializable(BRANCHES_SHORTCUT_PAGE_ARGS_TAG);
            this.listedShortcutsPageArgs = (ListedShortcutsPageArgs) getArguments().getSerializable(LISTED_SHORTCUT_PAGE_ARGS_TAG);
            if (getArguments().containsKey(BUTTON_SHORTCUT_PAGE_ARGS_TAG)) {
                this.idButtonFloating = getArguments().getInt(BUTTON_SHORTCUT_PAGE_ARGS_TAG);
            }
        }

        // Listed arguments take priority. Without them, the menu is built from the general or
        // branch button types.
        if (listedShortcutsPageArgs != null) {
            setListedShortcutsUi(listedShortcutsPageArgs);
        } else {
            setBottomTabsUI();
        }
        return rootView;
    }

    /**
     * Shows the caller's items as given, with no filtering or deduplication. The main button falls
     * back to Unspecified rotation when the arguments carry none.
     */
    private void setListedShortcutsUi(ListedShortcutsPageArgs listedShortcutsPageArgs) {

        EbkMenuFloatingActionButton menuFloatingActionButton = rootView.findViewById(R.id.floatingActionMenu);
        EbkMenuFloatingActionButton.MainButtonRotationType rotationType;

        rotationType = EbkMenuFloatingActionButton.MainButtonRotationType.Unspecified;

        if (idButtonFloating != null) {
            menuFloatingActionButton.setMainButtonIcon(idButtonFloating);
        }
        menuFloatingActionButton.setMainButtonRotationType(listedShortcutsPageArgs.getMainButtonRotationType() != null ? listedShortcutsPageArgs.getMainButtonRotationType() : rotationType);
        menuFloatingActionButton.setMainButtonContentDescription(contentDescription);
        // Reads the field directly. For an instance read back from serialized arguments, this is
        // null, because the field is transient.
        menuFloatingActionButton.setMenuItems(listedShortcutsPageArgs.menuObjects);
    }

    /**
     * Turns a list of BottomBarButtonType values into menu items, then applies the icon, rotation
     * and content description to the menu button. If both general and branch arguments are
     * present, only the general ones are used. If neither is present, the empty list gives an
     * empty menu.
     */
    private void setBottomTabsUI() {

        List<BottomBarButtonType> listBottomButtonTypes = new ArrayList<>();
        List<FloatingShortcutItem> menuObjects = new ArrayList<>();
        EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType = EbkMenuFloatingActionButton.MainButtonRotationType.Unspecified;
        boolean isShareInserted = false;
        boolean isFavoritesInserted = false;

        if (generalShortcutsPageArgs != null) {

            listBottomButtonTypes = generalShortcutsPageArgs.getListBottomButtonTypes();
            if (TextUtils.isEmpty(contentDescription)) {
                contentDescription = getResources().getString(R.string.accessibilityFloatingActionShortcuts_generalShortcutsOptions);
            }
            if (generalShortcutsPageArgs.getMainButtonRotationType() != null) {
                mainButtonRotationType = generalShortcutsPageArgs.getMainButtonRotationType();
            }

        } else if (branchesShortcutPageArgs != null) {
            listBottomButtonTypes = branchesShortcutPageArgs.getListBottomButtonTypes();
            if (TextUtils.isEmpty(contentDescription)) {
                contentDescription = getResources().getString(R.string.accessibilityFloatingActionShortcuts_branchesShortcutsOptions);
            }
            if (branchesShortcutPageArgs.getMainButtonRotationType() != null) {
                mainButtonRotationType = branchesShortcutPageArgs.getMainButtonRotationType();
            }
        }

        // Example: for [ShareEmail, AddFavourite, SharePDF, UseFavourite, Call], the menu gets
        // Share, add-favourite and Call, in that order, and listShareOptions becomes [ShareEmail,
        // SharePDF]. The item order follows the first appearance of each type in the list.
        for (BottomBarButtonType buttonType : listBottomButtonTypes) {

            // every share option is collected, but only one share entry is shown in the menu
            if (buttonType == BottomBarButtonType.SharePDF || buttonType == BottomBarButtonType.ShareEmail || buttonType == BottomBarButtonType.ShareSystem) {
                listShareOptions.add(buttonType);
                if (!isShareInserted) {
                    menuObjects.add(new FloatingShortcutItem(R.drawable.ic_sc_float_share, R.string.general_share, () -> {
                        openGenericMenuDialogFragment(ShortcutsFragment.MenuType.Share, listShareOptions);
                    }));
                    isShareInserted = true;
                }
            }

            // The AddFavourite and UseFavourite checks share one flag, so only whichever appears
            // first in the list produces a favourite item.
            if (!isFavoritesInserted && buttonType == BottomBarButtonType.AddFavourite) {
                menuObjects.add(new FloatingShortcutItem(R.drawable.ic_sc_float_favourite, R.string.general_favorite, () -> {
                    formatAddFavouriteClick();
                }));
                isFavoritesInserted = true;
            }

            if (!isFavoritesInserted && buttonType == BottomBarButtonType.UseFavourite) {
                menuObjects.add(new FloatingShortcutItem(R.drawable.ic_sc_float_favourite, R.string.bottom_menu_favorites_operations, () -> {
                    openGenericMenuDialogFragment(ShortcutsFragment.MenuType.Favourite, null);
                }));
                isFavoritesInserted = true;
            }

            // Call, SendEmailTo and GetDirections have no flag. Each time one of them appears in
            // the list, another item is added, and its action reads branchesShortcutPageArgs.
            if (buttonType == BottomBarButtonType.Call) {
                menuObjects.add(new FloatingShortcutItem(R.drawable.ic_sc_float_call, R.string.branches_call, () -> {
                    makeCall();
                }));
            }

            if (buttonType == BottomBarButtonType.SendEmailTo) {
                menuObjects.add(new FloatingShortcutItem(R.drawable.ic_sc_float_email, R.string.branches_email, () -> {
                    sendEmail();
                }));
            }

            if (buttonType == BottomBarButtonType.GetDirections) {
                menuObjects.add(new FloatingShortcutItem(R.drawable.ic_sc_float_directions, R.string.branches_directions, () -> {
                    getDirections();
                }));
            }

        }

        // The layout's menu button gets the icon only when a tag was given. The rotation type
        // stays Unspecified unless the arguments supplied one.
        EbkMenuFloatingActionButton menuFloatingActionButton = rootView.findViewById(R.id.floatingActionMenu);
        if (idButtonFloating != null) {
            menuFloatingActionButton.setMainButtonIcon(idButtonFloating);
        }
        menuFloatingActionButton.setMainButtonRotationType(mainButtonRotationType);
        menuFloatingActionButton.setMainButtonContentDescription(contentDescription);
        menuFloatingActionButton.setMenuItems(menuObjects);
    }

    /**
     * Reads every value except the menu type and share list from generalShortcutsPageArgs, so that
     * field must be set. The Favourite item passes null for the share options.
     */
    private void openGenericMenuDialogFragment(ShortcutsFragment.MenuType menuType, ArrayList<BottomBarButtonType> listShareOptions) {
        ShortcutsFragment.ShortcutsPageArgs shortcutsPageArgs = new ShortcutsFragment.ShortcutsPageArgs(menuType,
                generalShortcutsPageArgs.getPdfType(),
                generalShortcutsPageArgs.getEmailType(),
                generalShortcutsPageArgs.getOperationID(),
                generalShortcutsPageArgs.getDetailsPDFObject(),
                generalShortcutsPageArgs.getTransactionPDFObject(),
                generalShortcutsPageArgs.getOperationEmailObject(),
                generalShortcutsPageArgs.getAttachmentEmailObject(),
                listShareOptions);

        // Shows the shortcuts page as a dialog, passing the built ShortcutsPageArgs together with
        // its class.
        showDialogFragment(ApplicationPageTag.SHORTCUTS_PAGE_TAG, shortcutsPageArgs, ShortcutsFragment.ShortcutsPageArgs.class);
    }

    private void openAccountConclusionDialogFragment() {
    }

    /**
     * Opens a text popup for the favourite's name. The input goes through a single validation rule
     * and is capped at MAX_CHARS_ALLOWED characters. On confirm, it builds an InsertFavouriteInput
     * and hands it to the presenter, whose callbacks then report the outcome. Cancel does nothing.
     */
    private void formatAddFavouriteClick() {

        EditTextPopUpFragment.ConfirmListener confirmListener = new EditTextPopUpFragment.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String text) {

                // Every value except the typed name comes from the general arguments'
                // InsertFavouriteObject, so that object must be non-null when the user confirms.
                InsertFavouriteInput insertFavouriteInput = new InsertFavouriteInput(
                        COMPONENT_TAG,
                        null,
                        generalShortcutsPageArgs.getInsertFavouriteObject().getOperationId(),
                        generalShortcutsPageArgs.getInsertFavouriteObject().getNumberAccount(),
                        generalShortcutsPageArgs.getInsertFavouriteObject().getOwnAccount(),
                        text,
                        generalShortcutsPageArgs.getInsertFavouriteObject().getDestin()
                );

                // The result comes back asynchronously through onInsertFavoriteSuccess or
                // onInsertFavoriteFailed.
                insertFavoritePresenter.insertCustomerFavorite(insertFavouriteInput);
            }
        };

        String title = getResources().getString(R.string.edit_favorite_add_name_title);
        String msgHint = getResources().getString(R.string.edit_favorite_add_name);
        String msgError = getResources().getString(R.string.error_invalid_option);
        String msgContinue = getResources().getString(R.string.celero_continue);
        String msgCancel = getResources().getString(R.string.celero_cancel);

        // The EbkEditText anyString input type, the hint, the error text and the button labels are
        // all read from resources on each click.
        EditTextPopUpFragment newDialog = EditTextPopUpFragment.newInstance(EbkEditText.InputType.anyString, title, null, msgHint, msgError, msgContinue, msgCancel, confirmListener);

        // The validator holds only this one comparison rule, GreaterThan with 0.
        ComparisonRule rule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null);
        ArrayList<ValidationRule> rules = new ArrayList<>();
        rules.add(rule);
        GenericValidator genericValidator = new GenericValidator(rules);

        newDialog.setGenericValidator(genericValidator);
        newDialog.show(getChildFragmentManager(), EditTextPopUpFragment.TAG);
        // The length filter is set on the dialog after show has been called.
        newDialog.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARS_ALLOWED)});
    }

    @Override
    public void onInsertFavoriteSuccess(ResponseGeneric responseGeneric) {
        // A successful response can still carry a false result. In that case a generic
        // add-favourite error string is shown, not a message from the response.
        if (responseGeneric.getResult()) {
            // The customer favourites path is cleared from NetworkService's cache before the
            // success message is shown.
            NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");

            String msg = getResources().getString(R.string.edit_favorite_add_success);
            showDialogTopSuccessMessage(msg);
        } else {
            String msg = getResources().getString(R.string.error_favorites_add);
            showDialogTopErrorMessage(msg, null);
        }
    }

    @Override
    public void onInsertFavoriteFailed(String message, ErrorObj error) {
        // The presenter's message and error object are passed through unchanged to the top error
        // dialog.
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void showLoading() {
        // Shows the dialog through the activity's fragment manager, not the child manager. It
        // needs the fragment to be attached and onCreateView to have run.
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    /**
     * Button kinds with stable int ids, used to describe which menu items to build. The ids skip
     * 1, so fromId(1) returns Unspecified.
     */
    public enum BottomBarButtonType {
        Unspecified(0),
        SharePDF(2),
        ShareEmail(3),
        ShareSystem(4),
        AddFavourite(5),
        UseFavourite(6),
        Call(7),
        SendEmailTo(8),
        GetDirections(9),
        OpenAccountDocuments(10);

        private int mValue;

        BottomBarButtonType(int Value) {
            this.mValue = Value;
        }

        /**
         * Linear search over all the values. Any id without a match, such as 1 or 42, falls back
         * to Unspecified and does not throw.
         */
        public static BottomBarButtonType fromId(int value) {
            for (BottomBarButtonType v : values()) {
                if (v.id() == value) {
                    return v;
                }
            }
            return Unspecified;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * PDF kinds with int ids. fromId falls back to Unspecified in the same way.
     */
    public enum BottomBarPDFType {
        Unspecified(0),
        DetailsPDF(1),
        TransactionsPDF(2),
        OperationPDF(3);

        private int mValue;

        BottomBarPDFType(int Value) {
            this.mValue = Value;
        }

        public static BottomBarPDFType fromId(int value) {
            for (BottomBarPDFType v : values()) {
                if (v.id() == value) {
                    return v;
                }
            }
            return Unspecified;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * Email kinds with int ids. fromId falls back to Unspecified in the same way.
     */
    public enum BottomBarEmailType {
        Unspecified(0),
        AttachmentEmail(1),
        OperationEmail(2);

        private int mValue;

        BottomBarEmailType(int Value) {
            this.mValue = Value;
        }

        public static BottomBarEmailType fromId(int value) {
            for (BottomBarEmailType v : values()) {
                if (v.id() == value) {
                    return v;
                }
            }
            return Unspecified;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * Serializable arguments for the branch path. The button list drives setBottomTabsUI. The
     * email, phone number and address feed sendEmail, makeCall and getDirections.
     */
    public static class BranchesShortcutPageArgs implements Serializable {
        private ArrayList<BottomBarButtonType> listBottomButtonTypes;
        private EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType;
        private String emailTo;
        private String numberToCall;
        private BranchAddress branchAddress;

        public BranchesShortcutPageArgs(
                ArrayList<BottomBarButtonType> listBottomButtonTypes,
                EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType,
                String emailTo, String numberToCall,
                BranchAddress branchAddress) {
            this.listBottomButtonTypes = listBottomButtonTypes;
            this.mainButtonRotationType = mainButtonRotationType;
            this.emailTo = emailTo;
            this.numberToCall = numberToCall;
            this.branchAddress = branchAddress;
        }

        public BranchAddress getBranchAddress() {
            return branchAddress;
        }

        public void setBranchAddress(BranchAddress branchAddress) {
            this.branchAddress = branchAddress;
        }


        public ArrayList<BottomBarButtonType> getListBottomButtonTypes() {
            return listBottomButtonTypes;
        }


        public String getEmailTo() {
            return emailTo;
        }

        public void setEmailTo(String emailTo) {
            this.emailTo = emailTo;
        }

        public String getNumberToCall() {
            return numberToCall;
        }

        public void setNumberToCall(String numberToCall) {
            this.numberToCall = numberToCall;
        }


        public EbkMenuFloatingActionButton.MainButtonRotationType getMainButtonRotationType() {
            return mainButtonRotationType;
        }

        public void setMainButtonRotationType(EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType) {
            this.mainButtonRotationType = mainButtonRotationType;
        }


        public void setListBottomButtonTypes(ArrayList<BottomBarButtonType> listBottomButtonTypes) {
            this.listBottomButtonTypes = listBottomButtonTypes;
        }
    }

    /**
     * Serializable arguments for the general path. Besides the button list and rotation, these
     * values feed the ShortcutsPageArgs of the share and favourite dialog, and the
     * InsertFavouriteInput.
     */
    public static class GeneralShortcutsPageArgs implements Serializable {
        private ArrayList<BottomBarButtonType> listBottomButtonTypes;
        private EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType;
        private BottomBarPDFType pdfType;
        private BottomBarEmailType emailType;
        private String operationID;
        private PDFAccountDetailsObject detailsPDFObject;
        private PDFAccountTransactionObject transactionPDFObject;
        private EmailOperationObject operationEmailObject;
        private EmailAttachmentObject attachmentEmailObject;
        private InsertFavouriteObject insertFavouriteObject;

        /**
         * Leaves every field except the list null. The share, favourite and add-favourite actions
         * would then read null values.
         */
        public GeneralShortcutsPageArgs(ArrayList<BottomBarButtonType> listBottomButtonTypes) {
            this.listBottomButtonTypes = listBottomButtonTypes;
        }

        public GeneralShortcutsPageArgs(
                ArrayList<BottomBarButtonType> listBottomButtonTypes,
                EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType,
                BottomBarPDFType pdfType,
                BottomBarEmailType emailType,
                String operationID,
                PDFAccountDetailsObject detailsPDFObject,
                PDFAccountTransactionObject transactionPDFObject,
                EmailOperationObject operationEmailObject,
                EmailAttachmentObject attachmentEmailObject,
                InsertFavouriteObject insertFavouriteObject) {
            this.listBottomButtonTypes = listBottomButtonTypes;
            this.mainButtonRotationType = mainButtonRotationType;
            this.pdfType = pdfType;
            this.emailType = emailType;
            this.operationID = operationID;
            this.detailsPDFObject = detailsPDFObject;
            this.transactionPDFObject = transactionPDFObject;
            this.operationEmailObject = operationEmailObject;
            this.attachmentEmailObject = attachmentEmailObject;
            this.insertFavouriteObject = insertFavouriteObject;
        }


        public ArrayList<BottomBarButtonType> getListBottomButtonTypes() {
            return listBottomButtonTypes;
        }

        public void setListBottomButtonTypes(ArrayList<BottomBarButtonType> listBottomButtonTypes) {
            this.listBottomButtonTypes = listBottomButtonTypes;
        }

        public EbkMenuFloatingActionButton.MainButtonRotationType getMainButtonRotationType() {
            return mainButtonRotationType;
        }

        public void setMainButtonRotationType(EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType) {
            this.mainButtonRotationType = mainButtonRotationType;
        }

        public BottomBarPDFType getPdfType() {
            return pdfType;
        }

        public void setPdfType(BottomBarPDFType pdfType) {
            this.pdfType = pdfType;
        }

        public BottomBarEmailType getEmailType() {
            return emailType;
        }

        public void setEmailType(BottomBarEmailType emailType) {
            this.emailType = emailType;
        }

        public String getOperationID() {
            return operationID;
        }

        public void setOperationID(String operationID) {
            this.operationID = operationID;
        }

        public PDFAccountDetailsObject getDetailsPDFObject() {
            return detailsPDFObject;
        }

        public void setDetailsPDFObject(PDFAccountDetailsObject detailsPDFObject) {
            this.detailsPDFObject = detailsPDFObject;
        }

        public PDFAccountTransactionObject getTransactionPDFObject() {
            return transactionPDFObject;
        }

        public void setTransactionPDFObject(PDFAccountTransactionObject transactionPDFObject) {
            this.transactionPDFObject = transactionPDFObject;
        }

        public EmailOperationObject getOperationEmailObject() {
            return operationEmailObject;
        }

        public void setOperationEmailObject(EmailOperationObject operationEmailObject) {
            this.operationEmailObject = operationEmailObject;
        }

        public EmailAttachmentObject getAttachmentEmailObject() {
            return attachmentEmailObject;
        }

        public void setAttachmentEmailObject(EmailAttachmentObject attachmentEmailObject) {
            this.attachmentEmailObject = attachmentEmailObject;
        }

        public InsertFavouriteObject getInsertFavouriteObject() {
            return insertFavouriteObject;
        }

        public void setInsertFavouriteObject(InsertFavouriteObject insertFavouriteObject) {
            this.insertFavouriteObject = insertFavouriteObject;
        }
    }

    /**
     * Lets a caller supply ready-made menu items instead of button types.
     */
    public static class ListedShortcutsPageArgs implements Serializable {
        /**
         * Java serialization skips transient fields. After the arguments are serialized and read
         * back, this list is null, while the rotation type survives.
         */
        private transient List<FloatingShortcutItem> menuObjects;
        EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType;

        public ListedShortcutsPageArgs(List<FloatingShortcutItem> menuObjects, EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType) {
            this.menuObjects = menuObjects;
            this.mainButtonRotationType = mainButtonRotationType;
        }

        public EbkMenuFloatingActionButton.MainButtonRotationType getMainButtonRotationType() {
            return mainButtonRotationType;
        }

        public List<FloatingShortcutItem> getMenuObjects() {
            return menuObjects;
        }

        public void setMenuObjects(List<FloatingShortcutItem> menuObjects) {
            this.menuObjects = menuObjects;
        }

        public void setMainButtonRotationType(EbkMenuFloatingActionButton.MainButtonRotationType mainButtonRotationType) {
            this.mainButtonRotationType = mainButtonRotationType;
        }
    }

    /**
     * Holds no data. Its only use is as the argument to a newInstance overload.
     */
    public static class OpenAccountShortcutPageArgs implements Serializable {
        public OpenAccountShortcutPageArgs() {
        }
    }

    /**
     * Does nothing for a null or empty number. Without CALL_PHONE permission, it only asks for
     * that permission through the presenter's ValidatePermissions, and the call is not started by
     * this tap.
     */
    @SuppressLint("MissingPermission")
    private void makeCall() {
        if (branchesShortcutPageArgs.getNumberToCall() != null && !branchesShortcutPageArgs.getNumberToCall().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + branchesShortcutPageArgs.getNumberToCall()));
            if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.CALL_PHONE)) {
                getContext().startActivity(intent);
            } else {
                insertFavoritePresenter.getValidatePermissions().setOptionalPermissions(Manifest.permission.CALL_PHONE).checkPermissions();
            }
        }
    }

    private void sendEmail() {
        // A null or empty address skips the chooser. The recipient goes in as a one-element array,
        // which is the form EXTRA_EMAIL expects.
        if (branchesShortcutPageArgs.getEmailTo() != null && !branchesShortcutPageArgs.getEmailTo().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{branchesShortcutPageArgs.getEmailTo()});
            startActivity(Intent.createChooser(intent, "Send mail..."));
        }
    }

    /**
     * Joins street, city and zip code, with spaces turned into '+', into a geo URI query. For
     * example, street "a b", city "c" and zip "d e" give "geo:0,0?q=a+b, c, d+e". Only a null
     * address is skipped.
     */
    private void getDirections() {
        if (branchesShortcutPageArgs.getBranchAddress() != null) {
            String AddressFormat = (String.format("%s, %s, %s",
                    branchesShortcutPageArgs.getBranchAddress().getStreet().replace(" ", "+"),
                    branchesShortcutPageArgs.getBranchAddress().getCity().replace(" ", "+"),
                    branchesShortcutPageArgs.getBranchAddress().getZipCode().replace(" ", "+")));
            String geoData = String.format("geo:0,0?q=%s", AddressFormat);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoData));
            Intent chooser = Intent.createChooser(intent, "Get directions");
            startActivity(chooser);
        }
    }

    /**
     * Has effect only when called before onCreateView, since the description is applied while the
     * view is being built.
     */
    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * onCreateView replaces this value whenever the fragment has arguments. It is kept only when
     * getArguments returns null.
     */
    public void setListedShortcutsPageArgs(ListedShortcutsPageArgs listedShortcutsPageArgs) {
        this.listedShortcutsPageArgs = listedShortcutsPageArgs;
    }
}
