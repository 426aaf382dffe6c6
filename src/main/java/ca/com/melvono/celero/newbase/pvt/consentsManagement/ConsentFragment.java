/*
 * Walks the user through a list of consents one at a time. It renders the current consent's HTML
 * in a WebView, shows an accept button, and shows a reject button only for consents that are not
 * mandatory. A click shows loading and sends the choice through consentAction.insertConsent,
 * together with a result callback. A true success advances actualIndex and renders the next
 * consent. A failure or a false result hides loading, shows an accept or reject error and keeps
 * the same consent. rootView must be inflated in onCreateView before setupContentUI or the loading
 * methods run.
 */
package ca.com.melvono.celero.newbase.pvt.consentsManagement;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pbc.PublicActivity;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

public class ConsentFragment extends NewBaseFragment {
    private static final String USER_CONTENT_TAG = "userContent";

    /**
     * Holds the index of the consent on screen. It only grows, by one for each successful insert,
     * and equals the list size once all consents are done.
     */
    private int actualIndex = 0;
    private ArrayList<Consent> userConsents;
    private ConsentContentDialogFragment.ConsentAction consentAction;

    private SuperRelativeLayout rootView;

    public static ConsentFragment newInstance(ArrayList<Consent> userContent) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(USER_CONTENT_TAG, userContent);
        ConsentFragment instance = new ConsentFragment();
        instance.setArguments(args);
        return instance;
    }

    public ConsentFragment setConsentAction(ConsentContentDialogFragment.ConsentAction consentAction) {
        this.consentAction = consentAction;
        return this;
    }

    private void initData() {
        if (getArguments() != null)
            userConsents = getArguments().getParcelableArrayList(USER_CONTENT_TAG);
    }

    private void setupContentUI() {
        // This check also covers an empty list: index 0 equals size 0, so the callback is told
        // that all consents are finished before anything is drawn.
        if(actualIndex == userConsents.size()) {
            if(consentAction != null)
                consentAction.finishAllConsents();
            return;
        }

        // Clears the loading view left from the previous button press before the next consent is
        // drawn.
        hideLoading();

        ScrollView scrollView = rootView.findViewById(R.id.dialog_scrollView);
        // Fades out over 10 ms and back in over 100 ms. After the next layout pass, the view
        // scrolls back to the top so the new consent starts at its beginning.
        scrollView.startAnimation(getFadeOutAndFadeInAnimation());
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_UP));

        Consent consent = userConsents.get(actualIndex);

        WebView body = rootView.findViewById(R.id.consent_body);
        // Clears the previous consent's page before the new HTML is loaded.
        body.loadUrl("about:blank");
        body.setBackgroundColor(getResources().getColor(R.color.appBackgroundColor));

        // Wraps the consent's HTML body in a page with a fixed text colour, size and font.
        String htmlString  = "<html>" +
                "<head>" +
                "<style type=\"text/css\">body{color: #555555; font-style: normal; font-size: 15px; font-family: \"Open Sans\";}" +
                "</style></head>" +
                "<body>" + consent.getContent().getContent() + "</body>" +
                "</html>";

        body.loadDataWithBaseURL(null, htmlString,"text/html; charset=utf-8", "UTF-8",null);
        // Sets the WebView height to wrap its content each time a consent is drawn.
        ViewGroup.LayoutParams params = body.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        body.setLayoutParams(params);

        EbkButton acceptButton = rootView.findViewById(R.id.consent_accept_bt);
        EbkButton rejectButton = rootView.findViewById(R.id.consent_reject_bt);

        // Without a callback no listeners are attached, so the buttons do nothing. Each listener
        // reads actualIndex when it is clicked, so attaching new ones for each consent only
        // replaces the old ones.
        if(this.consentAction != null) {
            acceptButton.setOnClickListener(getButtonAction(true));
            rejectButton.setOnClickListener(getButtonAction(false));
        }

        // A mandatory consent can only be accepted, so its reject button is hidden.
        rejectButton.setVisibility(consent.getMandatory() ? View.GONE : View.VISIBLE);

        TextView acceptContent = rootView.findViewById(R.id.accept_text_tv);
        TextView declineContent = rootView.findViewById(R.id.decline_text_tv);

        if(consent.getContent().getAcceptContent() != null) {
            acceptContent.setText(consent.getContent().getAcceptContent());
            acceptContent.setVisibility(View.VISIBLE);
        }else {
            acceptContent.setVisibility(View.GONE);
        }

        // The decline text needs both a non-mandatory consent and non-null text, which matches
        // when the reject button is visible.
        if(!consent.getMandatory() && consent.getContent().getDeclineContent() != null){
            declineContent.setText(consent.getContent().getDeclineContent());
            declineContent.setVisibility(View.VISIBLE);
        }else {
            declineContent.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_consents, container, false);
        initData();
        setupContentUI();
        return rootView;
    }

    /**
     * The index bound keeps a click that comes after the last consent from reading past the end of
     * the list.
     */
    private View.OnClickListener getButtonAction(boolean hasAccepted) {
        return v -> {
            showLoading();
            if(actualIndex < userConsents.size())
                consentAction.insertConsent(userConsents.get(actualIndex), hasAccepted, getInsertConsentResult(hasAccepted));
        };
    }

    /**
     * Shows this fragment's own loading view and, when the app context is one of the two activity
     * types, that activity's indicator as well. hideLoading below does the reverse.
     */
    @Override
    public void showLoading() {
        rootView.showLoadingView();

        Context context = MobileApplicationClass.getInstance().getContext();
        if (context instanceof PublicActivity) {
            ((PublicActivity) context).showLoading();
        } else if (context instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) context).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();

        Context context = MobileApplicationClass.getInstance().getContext();
        if (context instanceof PublicActivity) {
            ((PublicActivity) context).hideLoading();
        } else if (context instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) context).hideLoading();
        }
    }

    /**
     * AnimationSet(false) keeps each animation's own interpolator. The fade-in's 10 ms offset
     * starts it just as the fade-out ends.
     */
    private AnimationSet getFadeOutAndFadeInAnimation() {
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(10);

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setStartOffset(10);
        fadeIn.setDuration(100);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(fadeIn);
        return animationSet;
    }

    private ResponseManagerResult<Boolean> getInsertConsentResult(boolean hasAccepted) {
        // The error text is chosen once per button: the accept message or the reject message.
        int errorStringId = hasAccepted ? R.string.loginConsent_acceptErrorMessage : R.string.loginConsent_rejectErrorMessage;

        return new ResponseManagerResult<Boolean>() {
            @Override
            public void onInterfaceResultFailed(String responseMessage, ErrorObj errors) {
                ConsentFragment.this.hideLoading();
                showDialogTopErrorMessage(getString(errorStringId), null);
            }

            @Override
            public void onInterfaceResultSuccess(Boolean result) {
                // Example with three consents: a true result at index 2 moves the index to 3, and
                // setupContentUI then calls finishAllConsents. A false result, like a failure,
                // keeps the same consent on screen with an error message so the user can try
                // again.
                if(result) {
                    actualIndex++;
                    setupContentUI();
                } else {
                    ConsentFragment.this.hideLoading();
                    showDialogTopErrorMessage(getString(errorStringId), null);
                }
            }
        };
    }
}
