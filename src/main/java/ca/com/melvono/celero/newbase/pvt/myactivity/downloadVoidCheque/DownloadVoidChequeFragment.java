/*
 * Shows a void cheque for a chosen account and exports it as a PDF file. onCreate reads any
 * preselected account from page data and requests a content group that supplies the header text
 * and the PDF header and body texts. onCreateView inflates the layout, wires the views and embeds
 * a product chooser. Picking a product requests cheque details; the success callback fills the
 * cheque fields and decides whether the legal/mailing address radio group is shown. The export
 * button sends the account number, PDF texts and isMailingAddress to the PDF presenter, and on
 * success the returned Base64 content is written to a file and opened. The four address strings
 * and isMailingAddress are shared state between the details callback, the radio listener and the
 * export request.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp.VoidChequeDetailsPresenter;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp.VoidChequeDetailsView;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsRequest;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects.VoidChequeDetailsResponse;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp.GenerateVoidChequePDFPresenter;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp.GenerateVoidChequePDFView;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.objects.GenerateVoidChequePDFRequest;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.PDFUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import textutils.StringUtils2;

public class DownloadVoidChequeFragment extends NewBaseFragment implements ProductChooserInterface, ContentGroupView, VoidChequeDetailsView,
        GenerateVoidChequePDFView, RadioGroup.OnCheckedChangeListener {

    /**
     * Hash code of this class, passed as the request id to the details and PDF presenters.
     */
    protected final static Integer COMPONENT_TAG = DownloadVoidChequeFragment.class.hashCode();
    /**
     * Null until the content group request succeeds; getContentWithID returns null while it is
     * null.
     */
    private List<ResponseContent.ResponseContentResult> umbracoContentList;
    private View rootview;
    private TextView umbracoHeaderTv;
    private RelativeLayout chequeVoidRl;
    private Group addressTypeGroup;
    private RadioGroup addressTypeRadioGroup;
    /**
     * A Boolean with three possible states, sent unchanged in the PDF request. It starts false,
     * the radio buttons set TRUE or FALSE, and showHideAddressTypeGroup may set TRUE or null.
     */
    private Boolean isMailingAddress = false;
    private TextView memberOrgNameTv, chequeAddressTv, chequeAddressTv2,
            branchNameTv, branchAddressTv, branchAddressTv2,
            transitNumberTv, institutionNumberTv, accountNumberTv;
    private String accountNumber;
    private String pdfHeaderInfo;
    private String pdfBodyInfo;
    /**
     * Both flags are recomputed from each details response in isToShowAddressTypeGroup; these are
     * only the starting values.
     */
    private boolean bothLegalAddressesEmpty = false;
    private boolean bothMailingAddressesEmpty = true;


    /**
     * Filled through DownloadVoidChequeFragment$$PresentersBinder by field name, so these fields
     * must not be private or renamed alone.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    VoidChequeDetailsPresenter voidChequeDetailsPresenter;
    @InjectPresenter
    GenerateVoidChequePDFPresenter generateVoidChequePDFPresenter;
    private ProgressDialogFragment progressDialogFragment;

    /**
     * Linear search that returns the first item whose content id equals the tag. The tag must be
     * non-null because equals is called on it.
     */
    private ResponseContent.ResponseContentResult getContentWithID(String tag) {
        if (umbracoContentList == null) {
            return null;
        }
        for (ResponseContent.ResponseContentResult item : umbracoContentList) {
            if (tag.equals(item.getContentId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Needs rootview already inflated. The cheque background is set only after chequeVoidRl is
     * found, and it needs an attached context.
     */
    private void initViews() {
        umbracoHeaderTv = rootview.findViewById(R.id.umbracoHeader_tv);
        addressTypeGroup = rootview.findViewById(R.id.address_type_group);
        addressTypeRadioGroup = rootview.findViewById(R.id.address_type_radio_group);
        // The fragment itself handles radio changes in onCheckedChanged.
        addressTypeRadioGroup.setOnCheckedChangeListener(this);

        chequeVoidRl = rootview.findViewById(R.id.cheque_void_rl);
        setChequeImageResourcePerLanguage();
        memberOrgNameTv = rootview.findViewById(R.id.member_org_name_tv);
        chequeAddressTv = rootview.findViewById(R.id.legal_address_tv);
        chequeAddressTv2 = rootview.findViewById(R.id.legal_address_tv2);

        branchNameTv = rootview.findViewById(R.id.branch_name_tv);
        branchAddressTv = rootview.findViewById(R.id.branch_address_tv);
        branchAddressTv2 = rootview.findViewById(R.id.branch_address_tv2);

        transitNumberTv = rootview.findViewById(R.id.transit_number_tv);
        institutionNumberTv = rootview.findViewById(R.id.institution_number_tv);
        accountNumberTv = rootview.findViewById(R.id.account_number_tv);

        Button exportBtn = rootview.findViewById(R.id.button_export);
        // The request is built at click time, so it carries the current account, PDF texts and
        // address choice. The loading dialog is dismissed in the PDF success or failure callback.
        exportBtn.setOnClickListener(v -> {
            generateVoidChequePDFPresenter.generateVoidChequePDF(COMPONENT_TAG, populateVoidChequePDFRequest());
            showLoading();
        });

    }


    private void initializeProductChooser() {
        // Hands over the account number taken from page data in onCreate (or null), plus the
        // prompt and the no-accounts error text.
        ProductChooserFragment newFragment = ProductChooserFragment.newInstance(TransactionIDs.DOWNLOAD_VOID_CHEQUE_ID, accountNumber, getString(R.string.transfers_choose_account), null, getString(R.string.etransfers_request_form_error_no_accounts));
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.chooser_frame, newFragment).commit();
        }
    }

    /**
     * Has side effects: all four address strings are stored, with nulls turned into empty strings,
     * and both empty flags are updated. Returns true only when legal and mailing each have some
     * text and differ, ignoring case, in either line. Example: legal "1 Main St" and mailing "1
     * MAIN ST" give false; mailing "PO Box 5" instead gives true. A null response returns false
     * and leaves the fields untouched.
     */
    private boolean isToShowAddressTypeGroup(VoidChequeDetailsResponse voidChequeDetailsResponse) {
        boolean isToShowAddress = false;
        if (voidChequeDetailsResponse == null) return isToShowAddress;
        legalAddress1 = StringUtils2.nullToEmpty(voidChequeDetailsResponse.getLegalAddress1());
        legalAddress2 = StringUtils2.nullToEmpty(voidChequeDetailsResponse.getLegalAddress2());
        mailingAddress1 = StringUtils2.nullToEmpty(voidChequeDetailsResponse.getMailingAddress1());
        mailingAddress2 = StringUtils2.nullToEmpty(voidChequeDetailsResponse.getMailingAddress2());

        bothLegalAddressesEmpty = StringUtils2.isEmpty(legalAddress1) && StringUtils2.isEmpty(legalAddress2);
        bothMailingAddressesEmpty = StringUtils2.isEmpty(mailingAddress1) && StringUtils2.isEmpty(mailingAddress2);


        if (!bothLegalAddressesEmpty && !bothMailingAddressesEmpty &&
                (!legalAddress1.equalsIgnoreCase(mailingAddress1) ||
                        !legalAddress2.equalsIgnoreCase(mailingAddress2))) {
            isToShowAddress = true;
        }
        return isToShowAddress;
    }

    /**
     * Writes the chosen address pair into the two cheque lines. An empty line is skipped, so that
     * view keeps whatever text it held before.
     */
    private void populateAddressInCheque(boolean populateMailingAddress) {

        if (populateMailingAddress) {
            if (StringUtils2.isNotEmpty(mailingAddress1)) {
                chequeAddressTv.setText(mailingAddress1);
            }
            if (StringUtils2.isNotEmpty(mailingAddress2)) {
                chequeAddressTv2.setText(mailingAddress2);
            }
        } else {
            if (StringUtils2.isNotEmpty(legalAddress1)) {
                chequeAddressTv.setText(legalAddress1);
            }
            if (StringUtils2.isNotEmpty(legalAddress2)) {
                chequeAddressTv2.setText(legalAddress2);
            }
        }
    }

    /**
     * Returns early when the result is null. A blank value leaves the view's existing text. The
     * account number view is filled in onProductSelected, not here.
     */
    private void populateChequeDetails(ResponseObjectResult<VoidChequeDetailsResponse> voidChequeDetailsResponseResult) {
        if (voidChequeDetailsResponseResult.getResult() == null) {
            return;
        }
        if (StringUtils2.isNotBlank(voidChequeDetailsResponseResult.getResult().getMemberOrgName())) {
            memberOrgNameTv.setText(voidChequeDetailsResponseResult.getResult().getMemberOrgName());
        }
        if (StringUtils2.isNotBlank(voidChequeDetailsResponseResult.getResult().getBranchName())) {
            branchNameTv.setText(voidChequeDetailsResponseResult.getResult().getBranchName());
        }
        if (StringUtils2.isNotBlank(voidChequeDetailsResponseResult.getResult().getBranchAddress1())) {
            branchAddressTv.setText(voidChequeDetailsResponseResult.getResult().getBranchAddress1());
        }
        if (StringUtils2.isNotBlank(voidChequeDetailsResponseResult.getResult().getBranchAddress2())) {
            branchAddressTv2.setText(voidChequeDetailsResponseResult.getResult().getBranchAddress2());
        }
        if (StringUtils2.isNotBlank(voidChequeDetailsResponseResult.getResult().getTransitNumber())) {
            transitNumberTv.setText(voidChequeDetailsResponseResult.getResult().getTransitNumber());
        }
        if (StringUtils2.isNotBlank(voidChequeDetailsResponseResult.getResult().getInstitutionNumber())) {
            institutionNumberTv.setText(voidChequeDetailsResponseResult.getResult().getInstitutionNumber());
        }

    }

    /**
     * Each tag is looked up again for the check and for the value. The header is shown only when
     * HTML exists, and links become clickable only when the text contains any. Missing PDF texts
     * stay null and become "" in populateVoidChequePDFRequest.
     */
    private void populateUmbracoContent() {
        if (umbracoContentList != null) {
            if (getContentWithID(UmbracoEnum.VOID_CHEQUE_LANDING_INFO.getTagName()) != null &&
                    getContentWithID(UmbracoEnum.VOID_CHEQUE_LANDING_INFO.getTagName()).getValueAsHtml() != null) {
                umbracoHeaderTv.setVisibility(View.VISIBLE);
                umbracoHeaderTv.setText(FormatterUtils.getHTMLText(getContentWithID(UmbracoEnum.VOID_CHEQUE_LANDING_INFO.getTagName()).getValueAsHtml()));
                umbracoHeaderTv.setMovementMethod(FormatterUtils.hasLinksInString(umbracoHeaderTv.getText()) ? LinkMovementMethod.getInstance() : null);
            }
            if (getContentWithID(UmbracoEnum.VOID_CHEQUE_PDF_HEADER_INFO.getTagName()) != null &&
                    getContentWithID(UmbracoEnum.VOID_CHEQUE_PDF_HEADER_INFO.getTagName()).getValueAsText() != null) {
                pdfHeaderInfo = getContentWithID(UmbracoEnum.VOID_CHEQUE_PDF_HEADER_INFO.getTagName()).getValueAsText();
            }
            if (getContentWithID(UmbracoEnum.VOID_CHEQUE_PDF_BODY_INFO.getTagName()) != null &&
                    getContentWithID(UmbracoEnum.VOID_CHEQUE_PDF_BODY_INFO.getTagName()).getValueAsText() != null) {
                pdfBodyInfo = getContentWithID(UmbracoEnum.VOID_CHEQUE_PDF_BODY_INFO.getTagName()).getValueAsText();
            }
        }
    }

    /**
     * When the group is shown, the current choice is kept: TRUE shows mailing, while false or null
     * shows legal. When it is hidden, isMailingAddress becomes TRUE if any mailing line is
     * non-blank and null otherwise. The cheque then shows mailing only if both legal lines are
     * empty. Example: legal empty and mailing "PO Box 5" hide the group, set TRUE and show
     * mailing. Equal legal and mailing also hide it and set TRUE, but show legal.
     */
    private void showHideAddressTypeGroup(ResponseObjectResult<VoidChequeDetailsResponse> voidChequeDetailsResponseResult) {
        if (voidChequeDetailsResponseResult == null || voidChequeDetailsResponseResult.getResult() == null) return;
        boolean isToShowGroup = isToShowAddressTypeGroup(voidChequeDetailsResponseResult.getResult());
        boolean populateMailingAddress = false;
        if (isToShowGroup) {
            addressTypeGroup.setVisibility(View.VISIBLE);
            populateMailingAddress = Boolean.TRUE.equals(isMailingAddress);
        } else {
            isMailingAddress = StringUtils2.isNotBlank(mailingAddress1) || StringUtils2.isNotBlank(mailingAddress2) ? Boolean.TRUE : null;
            addressTypeGroup.setVisibility(View.GONE);
            populateMailingAddress = bothLegalAddressesEmpty;

        }
        populateAddressInCheque(populateMailingAddress);
    }

    /**
     * Null account and PDF texts are sent as empty strings. isMailingAddress is passed as is and
     * may be null.
     */
    private GenerateVoidChequePDFRequest populateVoidChequePDFRequest() {
        GenerateVoidChequePDFRequest request = new GenerateVoidChequePDFRequest();
        request.accountNumber = accountNumber != null ? accountNumber : "";
        request.pdfHeaderInfo = pdfHeaderInfo != null ? pdfHeaderInfo : "";
        request.pdfBodyInfo = pdfBodyInfo != null ? pdfBodyInfo : "";
        request.isMailingAddress = isMailingAddress;
        return request;
    }

    /**
     * Only the language code of CANADA_FRENCH ("fr") is compared, so any French locale gets the
     * French cheque image.
     */
    private void setChequeImageResourcePerLanguage() {
        if (Locale.CANADA_FRENCH.getLanguage().equalsIgnoreCase(LocaleUtils.getCurrentLocale().getLanguage())) {
            chequeVoidRl.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.cheque_void_fr, null));
        } else {
            chequeVoidRl.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.cheque_void, null));

        }
    }

    /**
     * Null until the first details response reaches isToShowAddressTypeGroup.
     */
    String legalAddress1, legalAddress2, mailingAddress1, mailingAddress2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // One dialog instance per fragment, reused by showLoading and hideLoading.
        progressDialogFragment = ProgressDialogFragment.newInstance();

        // Keeps a preselected product number only when page data provides a non-empty one;
        // otherwise accountNumber stays null.
        if(applicationPage.getPageData() != null && StringUtils2.isNotEmpty(applicationPage.getPageData().getSelectedProductNumber()))
            accountNumber = applicationPage.getPageData().getSelectedProductNumber();

        // The content group reply arrives in onGetContentGroupSuccess or onGetContentGroupFailed.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(this.getClass().hashCode(), UmbracoEnum.VOID_CHEQUE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_download_void_cheque, container, false);
        hideKeyboardFromTouchView(rootview);

        // Views must exist before the chooser is embedded, since a selection writes to
        // accountNumberTv.
        initViews();
        initializeProductChooser();
        return rootview;
    }

    @Override
    public void onProductSelected(Object item) {
        // Assumes the chooser delivers a CustomerProduct. A null number still overwrites
        // accountNumber but requests no details.
        CustomerProduct product = (CustomerProduct) item;
        accountNumber = product.getNumber();
        if (accountNumber != null) {
            accountNumberTv.setText(accountNumber);
            // The reply arrives in onGetVoidChequeDetailsSuccess or onGetVoidChequeDetailsFailed
            // with COMPONENT_TAG as requestId.
            voidChequeDetailsPresenter.getVoidChequeDetails(COMPONENT_TAG, new VoidChequeDetailsRequest(accountNumber));
        }
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // Any missing level leaves umbracoContentList unchanged, and no content is applied.
        if (response != null && response.getResult() != null && response.getResult().getContent() != null) {
            umbracoContentList = response.getResult().getContent();
            populateUmbracoContent();
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(message, error);
    }

    @Override
    public void onGetVoidChequeDetailsSuccess(int requestId, ResponseObjectResult<VoidChequeDetailsResponse> response) {
        // Fixed fields are filled before the address lines are chosen. The loading dialog is
        // dismissed whether or not a response came back.
        if (response != null) {
            populateChequeDetails(response);
            showHideAddressTypeGroup(response);
        }
        hideLoading();
    }

    @Override
    public void onGetVoidChequeDetailsFailed(int requestId, String message, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(message, error);
        hideLoading();
    }

    @Override
    public void onGenerateVoidChequePDFSuccess(int requestId, ResponseBase64 response) {
        if (response != null) {
            // Current time in milliseconds, used as a name only when no account is known.
            String fileName = String.valueOf(new DateTime().getMillis());
            // Without a selected account the timestamp is used as the file name
            if (accountNumber == null) {
                accountNumber = fileName;
            }
            String filePath;
            if (getContext() != null) {
                ContextWrapper contextWrapper = new ContextWrapper(getContext());
                // App-specific documents directory, for example ".../Documents/12345678.pdf" for
                // account "12345678".
                filePath = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + accountNumber + ".pdf";
            } else {
                // Fallback used when the fragment has no context.
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + accountNumber + ".pdf";
            }

            if (getActivity() != null) {
                // PDFUtils receives the Base64 response and the target path. The dialog is
                // dismissed only on this path.
                PDFUtils.decryptByteOpenPDF(getActivity(), response, filePath);
                hideLoading();
            }

        }
    }

    @Override
    public void onGenerateVoidChequePDFFailed(int requestId, String message, ErrorObj error) {
        // Dismisses the dialog before showing the error.
        hideLoading();
        showDialogTopErrorMessageNoTitle(message, error);
    }

    @Override
    public void showLoading() {
        // Shows nothing when the fragment is detached from its activity.
        if (getActivity() != null) {
            progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses without checking whether the dialog is showing.
        progressDialogFragment.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        hideKeyboard();
        if (checkedId == R.id.legal_address_radio_button) {
            populateAddressInCheque(false);
            isMailingAddress = Boolean.FALSE;
        } else if (checkedId == R.id.mailing_address_radio_button) {
            populateAddressInCheque(true);
            isMailingAddress = Boolean.TRUE;
        }
    }
}
