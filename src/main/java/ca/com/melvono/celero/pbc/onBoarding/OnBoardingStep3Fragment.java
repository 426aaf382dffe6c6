/*
 * Third onboarding step: it shows a summary of the details gathered in earlier steps and submits
 * them for registration. The parent fragment, an OnBoardingManager, owns the detail map, the
 * content lookups and page navigation. onCreate must find that manager before onCreateView reads
 * from it. On confirm, a RegisterInput is built from the same map and passed to RegisterPresenter.
 * The presenter reports back through onRegisterFailed, which shows an error and stays on this
 * step, or onRegisterSuccess, which records the outcome, hands the summary rows to the manager and
 * moves on to step 4.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.firstTimeLogin.register.RegisterInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.register.RegisterPresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.register.RegisterView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.ArrayList;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class OnBoardingStep3Fragment extends NewBaseFragment implements RegisterView {

    private TextView welcomeMessage;
    private OnBoardingManager onBoardingManager;
    private SuperRelativeLayout rootView;
    private TextView titleMessage;
    /**
     * The rows shown in the summary list. They are kept in a field so that onRegisterSuccess can
     * pass the same rows to the manager for step 4.
     */
    private ArrayList<Object> detailsListToShow;

    /**
     * The generated presenter binder assigns this field.
     */
    @InjectPresenter
    RegisterPresenter registerPresenter;

    public static OnBoardingStep3Fragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingStep3Fragment fragment = new OnBoardingStep3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the step's title and HTML message through the manager using two content keys. If the
     * content is missing, or either its body or its title is empty, nothing is written and the
     * layout's own text stays.
     */
    private void defineWelcomeMessage() {
        ResponseContent.ResponseContentResult resContentText = onBoardingManager.getUmbracoContent(UmbracoEnum.ONBOARDING_STEP_3, UmbracoEnum.SB_ONBOARDING_STEP_3);
        if(resContentText == null || StringUtils2.isEmpty(resContentText.getValueAsHtml()) || StringUtils2.isEmpty(resContentText.getTitle())){
            return;
        }
        titleMessage.setText(resContentText.getTitle());
        welcomeMessage.setText(FormatterUtils.getHTMLText(resContentText.getValueAsHtml()));
        // Link navigation is switched on only when the formatted text contains links, so plain
        // text keeps normal touch behaviour.
        welcomeMessage.setMovementMethod((FormatterUtils.hasLinksInString(welcomeMessage.getText())? LinkMovementMethod.getInstance() : null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast directly, so hosting this fragment under any other parent type throws
        // a ClassCastException. When there is no parent, the field stays null.
        onBoardingManager = ((OnBoardingManager)getParentFragment());
        if(onBoardingManager != null){
            onBoardingManager.setBaseView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.on_boarding_step3, container, false);
        RecyclerView detailsListView = rootView.findViewById(R.id.details_list);
        titleMessage = rootView.findViewById(R.id.header_label);
        welcomeMessage = rootView.findViewById(R.id.onboarding_step3_message);
        // This runs after both text views are found, because it writes into them.
        defineWelcomeMessage();
        EbkButton confirmButton = rootView.findViewById(R.id.confirm_button);
        EbkButton cancelButton = rootView.findViewById(R.id.cancel_button);
        // The button label depends on whether the manager reports a small-business flow.
        confirmButton.setText(getString(onBoardingManager.isSmallBusiness() ? R.string.first_time_login_create_business_user_profile : R.string.first_time_login_create_user_profile));
        confirmButton.setOnClickListener(getConfirmButtonListener());
        cancelButton.setOnClickListener(getCancelListener());

        // The list is rebuilt on every view creation, and rows follow the map's key iteration
        // order. Keys not matched below, such as PAN, OrgId or PartyId, are left out of the
        // summary.
        detailsListToShow = new ArrayList<>();
        for(String key:onBoardingManager.getDetailsList().keySet()){
            switch (key) {
                case "Name":
                    detailsListToShow.add(new ObjectDetailValue(getResources().getString(R.string.on_boarding_ftl_label_name), onBoardingManager.getDetail(key)));
                    break;
                case "Business name":
                    detailsListToShow.add(new ObjectDetailValue(getResources().getString(R.string.on_boarding_ftl_label_business_name), onBoardingManager.getDetail(key)));
                    break;
                case "Username":
                    detailsListToShow.add(new ObjectDetailValue(getResources().getString(R.string.on_boarding_ftl_label_username), onBoardingManager.getDetail(key)));
                    break;
                case "Password":
                    // The password row always shows a fixed mask, never the stored value.
                    detailsListToShow.add(new ObjectDetailValue(getResources().getString(R.string.on_boarding_ftl_label_password), "********"));
                    break;
                case "Email":
                    detailsListToShow.add(new ObjectDetailValue(getResources().getString(R.string.on_boarding_ftl_label_email), onBoardingManager.getDetail(key)));
                    break;
                case "Mobile phone number":
                    detailsListToShow.add(new ObjectDetailValue(getResources().getString(R.string.on_boarding_ftl_label_mobile_number), onBoardingManager.getDetail(key)));
                    break;
            }

        }
        GenericTransactionKeyValueAdapter detailsAdapter = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, detailsListToShow, false, 1);
        detailsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailsListView.setAdapter(detailsAdapter);
        // Clears any loading overlay left visible when the view is recreated.
        hideLoading();
        hideKeyboardFromTouchView(rootView.findViewById(R.id.on_boarding_step3_cl));
        return rootView;
    }

    private View.OnClickListener getConfirmButtonListener(){
        // The input is built when the button is clicked, so it reflects the map's contents at that
        // moment. The business flag chooses the registration variant.
        return view -> registerPresenter.register(getRegisterUserInput(),onBoardingManager.isSmallBusiness());
    }

    /**
     * Copies each recognised map entry into its matching setter. Keys that are absent leave their
     * fields unset. Only PAN is transformed, through FetchSecretTask, while every other value,
     * including the password, is passed through unchanged. The phone number is read from "Mobile
     * phone to input", not from the "Mobile phone number" key that the summary displays.
     */
    private RegisterInput getRegisterUserInput(){
        RegisterInput input = new RegisterInput();
        String decryptedValue;

        for(Map.Entry<String,String> key:onBoardingManager.getDetailsList().entrySet()){
            decryptedValue = key.getValue();
            switch (key.getKey()){
                case "PAN":
                    input.setPan(FetchSecretTask.encryptPasswordInteractionID(decryptedValue));
                    break;
                case "International Dial Code":
                    input.setInternationalDialingCode(decryptedValue);
                    break;
                case "Mobile phone to input":
                    input.setPhoneNumber(decryptedValue);
                    break;
                case "Username":
                    input.setUsername(decryptedValue);
                    break;
                case "Password":
                    input.setEncryptedPassword(decryptedValue);
                    break;
                case "Email":
                    input.setEmail(decryptedValue);
                    break;
                case "OrgId":
                    input.setOrgId(decryptedValue);
                    break;
                case "PartyId":
                    input.setPartyId(decryptedValue);
                    break;
            }
        }
        return input;
    }

    private View.OnClickListener getCancelListener(){
        return view -> {
            // Cancel does nothing unless the host is OnBoardingActivity. When it is, the
            // hide-loading result is signalled before the activity returns to login.
            if(getActivity()!=null && getActivity() instanceof OnBoardingActivity) {
                onBoardingManager.getHideLoadingInterface().setResultToHideLoading();
                ((OnBoardingActivity) getActivity()).returnToLogin();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.first_time_login_setup_title));
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onRegisterFailed(String error, ErrorObj errorObj) {
        // The user stays on this step, so they can correct the error and confirm again.
        showDialogTopErrorMessageNoTitle(error, errorObj);
    }

    @Override
    public void onRegisterSuccess(ResponseObjectResultDefault response) {
        // Only a non-null response whose result reports success counts as a success. Any other
        // response is recorded as a failure, but the flow still advances, so step 4 shows the
        // failure header.
        if(response != null && response.getResult() != null && response.getResult().isSuccess()){
            saveUsernameToDatabase();
            onBoardingManager.setRegisterUserSuccessful(true);
        }else{
            onBoardingManager.setRegisterUserSuccessful(false);
        }
        // The summary must be stored before nextPage, because step 4 reads it while building its
        // view.
        onBoardingManager.setDetailsListToShow(detailsListToShow);
        onBoardingManager.nextPage();
    }

    /**
     * Stores the submitted username in the session singleton and adds it as a saved login with the
     * default small user photo.
     */
    private void saveUsernameToDatabase(){
        String username = onBoardingManager.getDetailsList().get("Username");
        SessionInformation.getSingleton().setUsername(username);
        CustomLogin.addNewUser(username, username, BitmapFactory.decodeResource(getResources(), R.drawable.user_photo_small), null);
    }
}
