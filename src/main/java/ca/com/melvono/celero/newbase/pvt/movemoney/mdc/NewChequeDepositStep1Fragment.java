/*
 * First step of a cheque deposit: the user enters an amount, picks the account to deposit into,
 * photographs the front and back of the cheque, and submits them for pre-processing. State that
 * later steps need lives on the parent NewChequeDepositManager: the chosen product, photo paths,
 * amount, pre-process response and workflow object. onCreate registers with the manager and asks
 * it for products, which fill the account chooser; onCreateView binds the views and requests the
 * screen's content group. Capture buttons open TakePhotoActivity, and onActivityResult stores the
 * returned paths. Continue validates, encodes both photos as base64 and posts them; the reply
 * either advances the manager or first asks the user to confirm the entered amount.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.mdc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.interfaces.BeneficiaryAccountChooserInterface;
import ca.com.melvono.celero.interfaces.ProductsRequestInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCPresenter;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCRequest;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCResponse;
import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCView;
import ca.com.melvono.celero.pvt.chequeDeposit.takePhoto.TakePhotoActivity;
import ca.com.melvono.celero.pvt.transfers.transferFunds.BeneficiaryProductChooserFragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.ImagerClassUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * Fragment that holds the amount input, account chooser, cheque images input and continue
 * button.
 */
@Deprecated
public class NewChequeDepositStep1Fragment extends NewBaseFragment implements ContentGroupView, ProductsRequestInterface,
        BeneficiaryAccountChooserInterface, PreProcessMDCView {

    //region COMPONENT FIELDS
    private static final Integer COMPONENT_TAG = NewChequeDepositStep1Fragment.class.hashCode();
    //endregion

    private SuperRelativeLayout rootView;

    /**
     * Package-private and filled in by the generated presenters binder; it answers through
     * onGetContentGroupSuccess and onGetContentGroupFailed.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    /**
     * Also injected by the binder; its replies arrive in onPostPreProcessMDCSuccess and
     * onPostPreProcessMDCFailed.
     */
    @InjectPresenter
    PreProcessMDCPresenter preProcessMDCPresenter;

    /**
     * Kept between product replies so that initializeProductChooser can reuse it when an account
     * is already selected.
     */
    private BeneficiaryProductChooserFragment beneficiaryProductChooser;

    private FrameLayout chooserBeneficiaryAccountFrame;
    private ImageView buttonToCaptureFrontSide;
    private ImageView buttonToCaptureBackSide;
    private ImageView chequeMiniFrontSideIV;
    private ImageView chequeMiniBackSideIV;
    private TextView chooserError;
    private TextView frontErrorTV;
    private TextView backErrorTV;
    private CeleroAmountEditText amountInput;
    private TextView umbracoTop;
    private Button continueButton;

    /**
     * The parent fragment, which owns all deposit state. Most methods here call it without a null
     * check, so this step must be hosted inside a NewChequeDepositManager.
     */
    private NewChequeDepositManager manager;

    public NewChequeDepositStep1Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the parent is another fragment type. A null parent skips
        // registration, and then the product list is never requested.
        this.manager = (NewChequeDepositManager) getParentFragment();
        if (manager != null) {
            manager.setBaseView(this);
            manager.setBeneficiaryAccountChooserInterface(this);
            // The tag identifies this request; the result comes back through
            // onProductsRequestSuccess or onProductsRequestFailed.
            manager.getProductsList(COMPONENT_TAG, this);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root itself.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_cheque_deposit_step_1, container, false);
        hideKeyboardFromTouchView(rootView.findViewById(R.id.cheque_deposit_cl));

        umbracoTop = (TextView) rootView.findViewById(R.id.cheque_deposit_umbraco_top_tv);
        amountInput = (CeleroAmountEditText) rootView.findViewById(R.id.cheque_deposit_amount_input);
        chooserBeneficiaryAccountFrame = (FrameLayout) rootView.findViewById(R.id.cheque_deposit_account_frame);
        // The account chooser fragment is placed into this frame by initializeProductChooser.
        chooserBeneficiaryAccountFrame.setVisibility(View.VISIBLE);
        chooserError = (TextView) rootView.findViewById(R.id.cheque_deposit_account_error);
        continueButton = (Button) rootView.findViewById(R.id.cheque_deposit_confirm_btn);

        buttonToCaptureFrontSide = (ImageView) rootView.findViewById(R.id.cheque_deposit_capture_cheque_image_front_button);
        // The photo type strings "front_camera" and "back_camera" go to TakePhotoActivity and are
        // read back from the result, so they must match the cases in onActivityResult.
        buttonToCaptureFrontSide.setOnClickListener(
                getCaptureOnClick("front_camera", getString(R.string.cheque_deposit_cheque_front), getString(R.string.cheque_deposit_disclaimer_subtitle)));
        buttonToCaptureBackSide = (ImageView) rootView.findViewById(R.id.cheque_deposit_capture_cheque_image_back_button);
        buttonToCaptureBackSide.setOnClickListener(getCaptureOnClick("back_camera", getString(R.string.cheque_deposit_cheque_back), getString(R.string.cheque_deposit_disclaimer_subtitle)));
        chequeMiniFrontSideIV = (ImageView) rootView.findViewById(R.id.cheque_deposit_cheque_image_mini_front_button);
        // Tapping a thumbnail lets the manager show the stored photo for that side, identified by
        // the extra key.
        chequeMiniFrontSideIV.setOnClickListener(manager.showCaptureOnClick("EXTRA_CHEQUE_FRONT"));
        chequeMiniBackSideIV = (ImageView) rootView.findViewById(R.id.cheque_deposit_cheque_image_mini_back_button);
        chequeMiniBackSideIV.setOnClickListener(manager.showCaptureOnClick("EXTRA_CHEQUE_BACK"));
        frontErrorTV = (TextView) rootView.findViewById(R.id.cheque_deposit_cheque_image_front_error);
        backErrorTV = (TextView) rootView.findViewById(R.id.cheque_deposit_cheque_image_back_error);


        // setup recycler item dividers
        if (getContext() != null) {
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            Drawable dividerShape = getResources().getDrawable(R.drawable.shape_generic_list_divider);
            divider.setDrawable(dividerShape);
        }

        // The reply is stored on the manager and shown at the top of the screen by showUmbracoTop.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.TRANSACTIONS));

        continueButton.setOnClickListener(view -> continueNextPage());
        // The screen starts with its loading overlay hidden; showLoading and hideLoading toggle it
        // later.
        hideLoading();
        return rootView;
    }

    private View.OnClickListener getCaptureOnClick(String photoType, String title, String subtile) {
        // The title and subtitle are resolved once in onCreateView and reused on every click.
        return v -> takePhotoChequeInit(photoType, title, subtile);
    }

    public void takePhotoChequeInit(String photoType, String title, String subtitle) {
        Intent takePhotoIntent = new Intent(getActivity(), TakePhotoActivity.class);
        takePhotoIntent.putExtra("photo_type", photoType);
        takePhotoIntent.putExtra("EXTRA_TITLE", title);
        takePhotoIntent.putExtra("EXTRA_SUBTITLE", subtitle);
        // Request code 100 is the only code onActivityResult handles. The title and subtitle
        // extras only set the capture screen's text.
        startActivityForResult(takePhotoIntent, 100);
    }

    private boolean isInputDataValid() {
        // The checks do not return early, so every missing input shows its error at once. For
        // example, with no account and no back photo, both the chooser error and the back error
        // appear and the result is false.
        boolean valid = true;

        CustomerProduct selectedBeneficiaryProduct = manager.getSelectedBeneficiaryProduct();
        if (selectedBeneficiaryProduct == null) {
            showChooserError(true);
            valid = false;
        }

        // Any error for a bad amount is left to MobileViewUtils; this method only records that the
        // input is invalid.
        if (amountInput == null || !MobileViewUtils.validateAmountEditText(amountInput)) {
            valid = false;
        }

        String chequeFrontPhotoPath = manager.getChequeFrontPhotoPath();
        if (StringUtils2.isEmpty(chequeFrontPhotoPath)) {
            showFrontError(true);
            valid = false;
        }
        String chequeBackPhotoPath = manager.getChequeBackPhotoPath();
        if (StringUtils2.isEmpty(chequeBackPhotoPath)) {
            showBackError(true);
            valid = false;
        }
        return valid;
    }

    private void continueNextPage() {
        // On invalid input, nothing is sent and the errors shown by validation stay visible.
        if (!isInputDataValid()) {
            return;
        }

        // The paths were stored by onActivityResult and are non-empty once validation passes. The
        // images are decoded again here so they can be sent as base64.
        Bitmap chequeFrontBitmap = ImagerClassUtils.getImageBitmapFromPath(manager.getChequeFrontPhotoPath());
        Bitmap chequeBackBitmap = ImagerClassUtils.getImageBitmapFromPath(manager.getChequeBackPhotoPath());

        String chequeFrontsBase64 = ImagerClassUtils.bitmapToBase64(chequeFrontBitmap);
        String chequeBacksBase64 = ImagerClassUtils.bitmapToBase64(chequeBackBitmap);

        // The amount is saved on the manager before the request so that onPostPreProcessMDCSuccess
        // can compare it with the amount read from the cheque.
        manager.setAmount(Double.parseDouble(amountInput.getText()));

        // Device id, destination account id, entered amount and both encoded images make up the
        // pre-process request.
        PreProcessMDCRequest request = new PreProcessMDCRequest(
                ConfigData.getDeviceId(),
                manager.getSelectedBeneficiaryProduct().getId(),
                manager.getAmount(),
                chequeFrontsBase64,
                chequeBacksBase64);

        preProcessMDCPresenter.postPreProcessMDC(request);
    }

    @Override
    public void onProductsRequestSuccess(ArrayList<CustomerProduct> products) {
        // A null or empty product list leaves nothing to deposit into, so a dialog whose only
        // button returns to the dashboard is shown instead.
        if (CollectionUtils.isNotEmpty(products)) {
            initializeProductChooser(products);
        } else {
            String error = getString(R.string.cheque_deposit_error_unable);
            showEmptyProductsDialog(error);
        }
    }

    @Override
    public void onProductsRequestFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(errorMessage, error);
    }

    @Override
    public void onBeneficiaryAccountSelected(Object object) {
        showChooserError(false);

        // Validation and goToNextPage read the selection back from the manager. The cast expects
        // the chooser to report a CustomerProduct.
        manager.setSelectedBeneficiaryProduct((CustomerProduct) object);
    }

    @Override
    public void onGetContentGroupFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessageNoTitle(error, errorObj);
        // Without content, the top text is hidden instead of being left in its laid-out state.
        umbracoTop.setVisibility(View.GONE);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup contentGroup) {
        // Content is stored only when the result holds at least one item; otherwise the top text
        // stays as the layout defines it.
        if (contentGroup != null && contentGroup.getResult() != null &&
                CollectionUtils.isNotEmpty(contentGroup.getResult().getContent())) {
            manager.setUmbracoGroupContent(contentGroup.getResult().getContent());
            showUmbracoTop();
        }
    }

    @Override
    public void onPostPreProcessMDCSuccess(ResponseObjectResult<PreProcessMDCResponse> responseObjectResult) {
        if (responseObjectResult != null && responseObjectResult.getResult() != null) {
            PreProcessMDCResponse preProcessMDCResponse = responseObjectResult.getResult();

            // The response is stored even when it reports failure.
            manager.setPreProcessMDCResponse(preProcessMDCResponse);

            // An unsuccessful pre-process shows its message in a close-only dialog, and the user
            // stays on this step to retake photos.
            if (!preProcessMDCResponse.getSuccess()) {
                showCaptureImageError(preProcessMDCResponse.getMessage());
            } else {
                // A matching read amount advances directly; for example, an entered 125.0 with a
                // read 125.0 goes on, while a read 152.0 opens the confirm dialog. A null entered
                // amount also advances.
                if (manager.getAmount() == null || manager.getAmount().equals(preProcessMDCResponse.getReadAmount())) {
                    goToNextPage();
                } else {
                    comfirmAmoutIsCorrect(preProcessMDCResponse);
                }
            }
        }
    }

    private void comfirmAmoutIsCorrect(PreProcessMDCResponse preProcessMDCResponse) {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        // The message shows the amount the user entered, formatted with the currency code from the
        // response.
        String message = getResources().getString(R.string.cheque_deposit_message_amount,
                MobileCurrencyUtils.formatAmountWithCurrency(
                        preProcessMDCResponse.getCurrencyCode(),
                        manager.getAmount()));
        dialogBuilder.setMessage(message);
        // Only the confirm button advances. The edit button has no listener here, so choosing it
        // leaves the user on this step.
        dialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextPage();
            }
        });
        dialogBuilder.setPositiveButtonText(getResources().getString(R.string.cheque_deposit_confirm_amount));
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.cheque_deposit_edit));
        CeleroDialog dialog = dialogBuilder.build();
        dialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    private void goToNextPage() {
        // The manager fills this list with the account details, then stores it; the workflow
        // object reads it back from the manager.
        ArrayList<Object> detailsList = new ArrayList<>();
        manager.generateDetailAccount(detailsList);
        manager.setDetailsListToShow(detailsList);
        // The workflow object carries the transaction id, the display-formatted amount, the chosen
        // account's currency, the details list and the page title and icon; the null argument is
        // passed as is.
        TransactionWorkflowObject object = TransactionWorkflowObject.buildTransactionWorkflowObject(
                manager.getTransactionId(),
                FormatterUtils.formatNumberToDisplay(manager.getAmount()),
                manager.getSelectedBeneficiaryProduct().getCurrency(),
                manager.getDetailsListToShow(),
                null,
                manager.getTitleCurrentPage(),
                manager.getTransactionIcon());
        manager.setTransactionWorkflowObject(object);
        // Everything is stored on the manager before nextPage, so the manager holds the workflow
        // object by the time it moves on.
        manager.nextPage();
    }

    @Override
    public void onPostPreProcessMDCFailed(String errorMessage, ErrorObj error) {
        // A failed request is shown in the same close-only dialog as an unsuccessful pre-process
        // result.
        showCaptureImageError(errorMessage);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (manager != null) {
            // Registration in onCreate happens once; repeating it on each resume points the
            // manager back at this step whenever it returns to the front.
            manager.setBaseView(this);
        }

        setActionBarTitle(manager.getTitleCurrentPage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideInteracLogo();
    }

    //region UI

    private void initializeProductChooser(ArrayList<CustomerProduct> products) {
        // The chooser is created when no account is selected yet, or when this step has none yet
        // (it was created again); a new chooser preselects the account already selected.
        CustomerProduct selectedProduct = manager.getSelectedBeneficiaryProduct();
        if (selectedProduct == null || beneficiaryProductChooser == null) {
            beneficiaryProductChooser = BeneficiaryProductChooserFragment.newInstance(selectedProduct != null ? selectedProduct.getDisplayNumber() : null, products, null);
        }
        // getChildFragmentManager throws when the fragment is not attached, so a product reply
        // that arrives after detaching is dropped.
        FragmentManager fragmentManager = isAdded() ? getChildFragmentManager() : null;
        if (fragmentManager != null) {
            // Replace, not add, so repeated product replies keep a single chooser in the frame.
            fragmentManager.beginTransaction().replace(R.id.cheque_deposit_account_frame, beneficiaryProductChooser).commit();
        }
    }

    private void showEmptyProductsDialog(String errorMessage) {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setMessage(errorMessage);
        celeroDialogBuilder.setCloseButtonText(getString(R.string.general_transactions_empty_list_dashboard));

        // The dialog's only button leads to the dashboard, because the deposit cannot go on
        // without an account.
        celeroDialogBuilder.setCloseListener(v -> gotoDashboard());

        CeleroDialog dialog = celeroDialogBuilder.build();
        dialog.setSingleButton(true);
        dialog.setBlockDialog(true);
        dialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * The dialog offers only a close button; closing it leaves the entered inputs and photos in
     * place.
     */
    private void showCaptureImageError(String errorMessage) {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(errorMessage);
        dialogBuilder.setNegativeButtonText(getString(R.string.general_close));
        CeleroDialog dialog = dialogBuilder.build();
        dialog.setSingleButton(true);
        dialog.setBlockDialog(true);
        dialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    private void showChooserError(boolean show) {
        chooserError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showFrontError(boolean show) {
        frontErrorTV.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showBackError(boolean show) {
        backErrorTV.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showUmbracoTop() {
        // Looks up the MDC details item in the content stored by onGetContentGroupSuccess. A
        // missing item or empty HTML leaves the view unchanged.
        final ResponseContent.ResponseContentResult responseContent = manager.getContentWithID(UmbracoEnum.TRANSACTIONS_MDC_DETAILS);
        if (responseContent != null && !StringUtils2.isEmpty(responseContent.getValueAsHtml())) {
            umbracoTop.setVisibility(View.VISIBLE);
            umbracoTop.setText(FormatterUtils.getHTMLText(responseContent.getValueAsHtml()));
            // Links become tappable only when the formatted text contains any; otherwise the
            // movement method is cleared.
            umbracoTop.setMovementMethod(FormatterUtils.hasLinksInString(umbracoTop.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }
    //endregion


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100, from takePhotoChequeInit, are handled; all others are
        // ignored.
        if (requestCode == 100) {
            if (data != null && data.hasExtra("photo_type") && data.hasExtra("bundle_photo")) {
                // The path sits under "photo_bitmap" inside the "bundle_photo" bundle. A missing
                // or empty path returns early, so any earlier photo for that side is kept.
                String chequeImagePath = data.getBundleExtra("bundle_photo").getString("photo_bitmap", "");
                if (StringUtils2.isEmpty(chequeImagePath)) {
                    return;
                }
                Bitmap bitmap = ImagerClassUtils.getImageBitmapFromPath(chequeImagePath);
                String chequePhotoType = data.getStringExtra("photo_type");
                // The returned photo type decides which side is updated; any other value is
                // ignored.
                switch (chequePhotoType) {
                    case "front_camera":
                        // The path goes to the manager for validation and upload, the thumbnail
                        // shows the decoded image, and that side's error is cleared.
                        manager.setChequeFrontPhotoPath(chequeImagePath);
                        chequeMiniFrontSideIV.setImageBitmap(bitmap);
                        chequeMiniFrontSideIV.setVisibility(View.VISIBLE);
                        showFrontError(false);
                        break;
                    case "back_camera":
                        manager.setChequeBackPhotoPath(chequeImagePath);
                        chequeMiniBackSideIV.setImageBitmap(bitmap);
                        chequeMiniBackSideIV.setVisibility(View.VISIBLE);
                        showBackError(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        // The loading overlay belongs to the root view, so this works only after onCreateView has
        // set rootView.
        rootView.hideLoadingView();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }
}
