/*
 * Final onboarding step: it shows whether registration succeeded, along with the same detail
 * summary that step 3 displayed. Both the outcome flag and the summary rows are read from the
 * parent OnBoardingManager, so step 3 must set them before calling nextPage. The header, the
 * message and the button text change with the outcome. The one button always clears the stored
 * login state and restarts LoginActivity in a fresh task.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.utils.oauth.AuthManager;

public class OnBoardingStep4Fragment extends NewBaseFragment {

    private OnBoardingManager onBoardingManager;
    private SuperRelativeLayout rootView;
    private Button goToSignInButton;

    public static OnBoardingStep4Fragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingStep4Fragment fragment = new OnBoardingStep4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in step 3, a parent of any other type makes this cast throw, and a missing parent
        // leaves the field null.
        onBoardingManager = ((OnBoardingManager) getParentFragment());
        if (onBoardingManager != null) {
            onBoardingManager.setBaseView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.on_boarding_step4, container, false);

        // Hide close
        if (getActivity() != null) {
            getActivity().findViewById(R.id.dialog_container_toolbar_close_ll).setVisibility(View.GONE);
        }

        // goToSignInButton is assigned first, because the failure branch of the header sets its text.
        goToSignInButton = rootView.findViewById(R.id.confirm_btn);
        setSuccessfulHeader(onBoardingManager.isRegisterUserSuccessful());

        // Success and failure share this listener, so the failure case's retry label also leads
        // back to sign-in.
        goToSignInButton.setOnClickListener(getConfirmButtonListener());

        setupUserDetails();

        hideLoading();
        hideKeyboardFromTouchView(rootView.findViewById(R.id.on_boarding_step4_cl));
        return rootView;
    }

    /**
     * Fills the shared message block. The title is given as a string resource id and resolved
     * here, while the message is an already-built string.
     */
    private void fillTopMessage(int icon, int titleHeader, String message) {
        ConstraintLayout layout = rootView.findViewById(R.id.transaction_message_layout);

        ((ImageView) layout.findViewById(R.id.message_icon)).setImageResource(icon);
        ((TextView) layout.findViewById(R.id.conclusion_step_success_title)).setText(getString(titleHeader));
        ((TextView) layout.findViewById(R.id.message_layout_text_tv)).setText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is chosen again on every resume, using the same business or personal label as
        // step 3's confirm button.
        setActionBarTitle(getString(onBoardingManager.isSmallBusiness() ? R.string.first_time_login_create_business_user_profile : R.string.first_time_login_create_user_profile));
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private View.OnClickListener getConfirmButtonListener() {
        return view -> {
            if (getActivity() != null) {
                // Signals the hide-loading result first. Then it resets the OAuth manager only
                // when OAuth is enabled and deletes the stored user, such as the one step 3 may
                // have added, before sign-in starts.
                onBoardingManager.getHideLoadingInterface().setResultToHideLoading();
                if (SessionInformation.getSingleton().isOauthEnable()) {
                    AuthManager.resetInstance();
                }
                CustomLogin.deleteUser();
                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the existing task, so pressing back
                // from login cannot return to onboarding.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Finishing the host activity as well ends the onboarding screen in case it is
                // still running.
                requireActivity().finish();
            }
        };
    }

    /**
     * The success branch shows HTML content with optional links in the step message. The failure
     * branch puts the plain-text content into the top message block instead.
     */
    private void setSuccessfulHeader(boolean success) {
        if (success) {
            ResponseContent.ResponseContentResult resContentText = onBoardingManager.getUmbracoContent(UmbracoEnum.ONBOARDING_SUCCESSFUL, UmbracoEnum.SB_ONBOARDING_SUCCESSFUL);
            TextView message = rootView.findViewById(R.id.step5_message);
            // As in step 3, content that did not load leaves the message empty.
            if (resContentText != null) {
                message.setText(FormatterUtils.getHTMLText(resContentText.getValueAsHtml()));
                message.setMovementMethod((FormatterUtils.hasLinksInString(message.getText()) ? LinkMovementMethod.getInstance() : null));
            }

            fillTopMessage(R.drawable.warning_success, R.string.celero_success, getString(R.string.on_boarding_step4_success_message));
        } else {
            ResponseContent.ResponseContentResult resContentText = onBoardingManager.getUmbracoContent(UmbracoEnum.ONBOARDING_FAILED, UmbracoEnum.SB_ONBOARDING_FAILED);
            // Missing failure content gives an empty message rather than a null.
            fillTopMessage(R.drawable.warning_error, R.string.general_alert, resContentText == null ? "" : resContentText.getValueAsText());

            ((OnBoardingActivity) getActivity()).hideBackButton();
            goToSignInButton.setText(getString(R.string.error_retry));
        }
    }

    private void setupUserDetails() {
        RecyclerView detailsListView = rootView.findViewById(R.id.details_list);
        // The rows are the ones step 3 stored through setDetailsListToShow, shown with the same
        // adapter settings.
        GenericTransactionKeyValueAdapter detailsAdapter = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, onBoardingManager.getDetailsListToShow(), false, 1);
        detailsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailsListView.setAdapter(detailsAdapter);
    }

}
