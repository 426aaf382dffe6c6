/*
 * Shows the share options named in ShortcutsPageArgs as rows and runs the chosen one through the
 * PDF and email helpers inherited from PdfEmailUtils. The arguments arrive through newInstance and
 * are read in onCreate; onCreateView then builds one row per listed option. System-share and PDF
 * rows both call setSharePDFMenuUI, differing only in the isMoreShare flag, and record the choice
 * in actualMenuType. The email row opens a validated address popup, whose confirmation sends the
 * chosen email type with that address. A granted permission result with request code 5 runs the
 * recorded PDF choice again.
 */
package ca.com.melvono.celero.newbase.components.shortcuts;

import android.content.pm.PackageManager;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.ScreenMenuShareAdapter;
import ca.com.melvono.celero.components.bottomMenu.PdfEmailUtils;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.objects.ActionIconLabelObj;

import app.editdialog.EditTextPopUpFragment;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.PatternValidator;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ShortcutsShareFragment extends PdfEmailUtils {

    //region Constants

    private static final String SHORTCUT_PAGE_ARGS_TAG = "SHORTCUT_PAGE_ARGS_TAG";
    public static final String TAG = "ShortcutsShareFragment";

    //endregion Constants

    //region Enums

    public enum PDFStatementsType {
        PDFStatementsTypeCard(0),
        PDFStatementsTypeCheckingAccount(1),
        PDFStatementsTypeSavingAccount(2),
        PDFStatementsTypeCreditAccount(3),
        PDFStatementsTypeCardAccount(4),
        PDFStatementsTypeCheque(5),
        PDFStatementsTypeFinancingPlan(6);

        private int mValue;

        PDFStatementsType(int value) {
            mValue = value;
        }

        /**
         * Linear scan with PDFStatementsTypeCard as the fallback: fromId(3) gives
         * PDFStatementsTypeCreditAccount, while fromId(9) gives PDFStatementsTypeCard.
         */
        public static PDFStatementsType fromId(int value) {
            for (PDFStatementsType genderType : PDFStatementsType.values()) {
                if (genderType.id() == value) {
                    return genderType;
                }
            }
            return PDFStatementsType.PDFStatementsTypeCard;
        }

        public int id() {
            return mValue;
        }
    }

    //endregion Enums

    //region Fields

    private ShortcutsFragment.ShortcutsPageArgs shortcutsPageArgs;

    private SuperRecyclerView superRecyclerView;
    /**
     * Read when the permission result arrives to decide which share action to retry. Code in
     * this class assigns it when a PDF share option is picked.
     */
    private FloatingActionShortcutsManager.BottomBarButtonType  actualMenuType;
    //endregion Fields

    //region Methods

    //region Private Methods

    static void handleEmailConfirmed(ShortcutsShareFragment fragment, String email) {
        // Static entry used by the email popup's listener. It forwards the confirmed address to
        // the fragment instance that opened the popup.
        fragment.setShareEmailMenuUI(email);
    }

    private void setShareEmailMenuUI(String email) {

        // emailType must be set, because a switch on null throws. The object for the chosen type
        // must also be non-null, since setEmailTo is called on it directly before sending.
        switch (shortcutsPageArgs.getEmailType()) {
            case AttachmentEmail:
                EmailAttachmentObject emailAttachmentObject = shortcutsPageArgs.getAttachmentEmailObject();
                emailAttachmentObject.setEmailTo(email);
                sendEmailAttachment(emailAttachmentObject);
                break;
            case OperationEmail:
                EmailOperationObject emailOperationObject = shortcutsPageArgs.getOperationEmailObject();
                emailOperationObject.setEmailTo(email);
                sendEmailOperation(emailOperationObject);
                break;
        }
    }

    private void setShareMenuUI() {

        // With no options no adapter is set, and the empty view stays hidden, so the page shows
        // nothing.
        if (shortcutsPageArgs.getListShareOptions() != null && !shortcutsPageArgs.getListShareOptions().isEmpty()) {

            ArrayList<ActionIconLabelObj> actionItemList = new ArrayList<>();
            // Rows follow the list's order, so a repeated option gives a repeated row.
            for (FloatingActionShortcutsManager.BottomBarButtonType mMenuObject : shortcutsPageArgs.getListShareOptions()) {

                switch (mMenuObject) {
                    case ShareSystem: {
                        // System share takes the PDF path with isMoreShare true; the PDF row below
                        // passes false.
                        ActionIconLabelObj shareSystem = new ActionIconLabelObj(R.drawable.ic_bb_more_active, getString(R.string.general_share), view -> setSharePDFMenuUI(true));
                        actionItemList.add(shareSystem);
                        break;
                    }
                    case ShareEmail: {
                        // Check Email
                        ActionIconLabelObj shareEmail = new ActionIconLabelObj(R.drawable.ic_email, getString(R.string.general_email), view -> {
                            // Cancelling does nothing; only a confirmed address leads to a send.
                            EditTextPopUpFragment.ConfirmListener confirmListener = new EditTextPopUpFragment.ConfirmListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm(String emailAddress) {
                                    ShortcutsShareFragment.handleEmailConfirmed(ShortcutsShareFragment.this, emailAddress);
                                }
                            };

                            EditTextPopUpFragment f = EditTextPopUpFragment.newInstance(EbkEditText.InputType.email, getResources().getString(R.string.general_email), null,
                                    getResources().getString(R.string.general_email_adress),
                                    getResources().getString(R.string.error_invalid_email),
                                    getResources().getString(R.string.general_send),
                                    getResources().getString(R.string.celero_cancel),
                                    confirmListener);

                            PatternValidator emailValidator = new PatternValidator(
                                    Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"),
                                    getResources().getString(R.string.error_invalid_email));

                            ArrayList<ValidationRule> validators = new ArrayList<>();
                            validators.add(emailValidator);

                            // Wraps the single pattern rule as the popup's validator; the same
                            // error text is also given to newInstance above.
                            f.setGenericValidator(new GenericValidator(validators));

                            // Shown through the child manager, so the popup belongs to this
                            // fragment.
                            f.show(getChildFragmentManager(), EditTextPopUpFragment.TAG);

                        });
                        actionItemList.add(shareEmail);
                        break;
                    }
                    case SharePDF: {

                        ActionIconLabelObj sharePDF = new ActionIconLabelObj(R.drawable.pdf_icon, getString(R.string.bottom_menu_share_check_pdf), view -> setSharePDFMenuUI(false));
                        actionItemList.add(sharePDF);
                        break;

                    }
                }

            }

            ScreenMenuShareAdapter adapter = new ScreenMenuShareAdapter(getContext(), actionItemList, true);
            superRecyclerView.setAdapter(adapter);
        }
    }

    private void setSharePDFMenuUI(boolean isMoreShare) {
        // The choice is recorded before generating, so a permission result that comes back
        // afterwards can replay the same action.
        actualMenuType = isMoreShare ? FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem : FloatingActionShortcutsManager.BottomBarButtonType.SharePDF;

        // pdfType must be non-null. Each case reads only its own argument, so OperationPDF needs
        // operationID but neither PDF object.
        switch (shortcutsPageArgs.getPdfType()) {
            case DetailsPDF:
                generateDocumentDetailsPDF(shortcutsPageArgs.getDetailsPDFObject(), isMoreShare);
                break;
            case TransactionsPDF:
                generateDocumentTransactionsPDF(shortcutsPageArgs.getTransactionPDFObject(), isMoreShare);
                break;
            case OperationPDF:
                generateDocumentOperationPDF(shortcutsPageArgs.getOperationID(), isMoreShare);
                break;

        }
    }

    //endregion Private Methods

    //region Lifecycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, shortcutsPageArgs stays null and building the rows fails.
            // newInstance always sets them, so create this fragment through it.
            shortcutsPageArgs = (ShortcutsFragment.ShortcutsPageArgs) getArguments().getSerializable(SHORTCUT_PAGE_ARGS_TAG);
        }
    }

    public static ShortcutsShareFragment newInstance(ShortcutsFragment.ShortcutsPageArgs shortcutsPageArgs) {
        ShortcutsShareFragment fragment = new ShortcutsShareFragment();
        Bundle args = new Bundle();
        // The whole ShortcutsPageArgs is serialized with the bundle, so every object it holds must
        // be Serializable as well.
        args.putSerializable(SHORTCUT_PAGE_ARGS_TAG, shortcutsPageArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same layout as the favourites list. Its loading view is hidden because this page fetches
        // nothing before showing its rows.
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_bottom_tabs_menu, container, false);
        rootView.hideLoadingView();
        superRecyclerView = rootView.findViewById(R.id.recycler_view);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new ca.com.melvono.celero.components.SimpleDividerItemDecoration(getActivity()));

        View view = rootView.findViewById(R.id.empty_view);
        // The empty view is always hidden here, even when there are no options.
        view.setVisibility(View.GONE);
        setShareMenuUI();

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the base class handle the result first, then may replay the recorded PDF action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Retries only for request code 5 when the first permission was granted. ShareEmail needs
        // no retry because it makes no PDF. actualMenuType was set when the PDF option was picked.
        if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A switch on a null actualMenuType throws, so this relies on a PDF or system-share
            // row having been tapped on this instance before the result came.
            switch (actualMenuType) {
                case SharePDF:
                    // Replays with the flag that matches the recorded choice; setSharePDFMenuUI
                    // records that same choice again.
                    setSharePDFMenuUI(false);
                    break;
                case ShareSystem:
                    setSharePDFMenuUI(true);
                    break;
                case ShareEmail:
                    break;
            }
        }
    }
    //endregion Lifecycle Methods

    //endregion Methods

}
