/*
 * A dialog fragment that shows terms for enabling a biometric credential, with a title chosen by
 * credential type, an optional link to a web page, and accept, decline and close actions.
 * newInstance packs the credential type, description and link into the fragment arguments, and
 * onCreate reads them back into fields. onCreateView inflates the dialog body, fills it from those
 * fields, wires the buttons and adds the body to the inherited container. Accept and decline
 * results reach the caller only through the listener passed to setTermsAndConditionsInterface.
 */
package ca.com.melvono.celero.pvt.settings.biometrics;

import android.content.Intent;
import android.content.res.Resources;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.DialogContainer;
import ca.com.melvono.celero.controller.SuperRelativeLayout;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;

public class TermsAndConditionsDialog extends DialogContainer {
    private static final Integer COMPONENT_TAG = TermsAndConditionsDialog.class.hashCode();
    public static String TAG = "TermsAndConditionsDialog";
    public static String CREDENTIAL_TYPE_TAG = "CREDENTIAL_TYPE_TAG";
    public static String DESCRIPTION_TAG = "DESCRIPTION_TAG";
    public static String KNOW_MORE_URL_TAG = "KNOW_MORE_URL_TAG";

    private CredentialType credentialType;
    private String termsDescription;
    private String knowMoreUrl;
    private TermsAndConditionsInterface termsAndConditionsInterface;

    /**
     * Maps each supported credential type to its title string resource. Any other type gives an
     * empty title. It reads credentialType, so it must run after onCreate has loaded the
     * arguments, as it does from onCreateView.
     */
    private String getDialogTitle() {
        Resources resources;
        int stringId;
        switch (credentialType) {
            case FINGERPRINT:
                resources = getResources();
                stringId = R.string.biometricSettings_fingerprint_agree;
                break;
            case FACE_RECOGNITION:
                resources = getResources();
                stringId = R.string.biometricSettings_facialRecognition;
                break;
            case VOICE_RECOGNITION:
                resources = getResources();
                stringId = R.string.biometricSettings_voiceId;
                break;
            default:
                return "";
        }
        return resources.getString(stringId);
    }

    /**
     * The values go into the arguments Bundle rather than into fields, so the fragment can read
     * them again in onCreate when the framework recreates it. The credential type is stored as a
     * Serializable.
     */
    public static TermsAndConditionsDialog newInstance(CredentialType credentialTypeTAG, String description, String knowMoreUrl) {
        TermsAndConditionsDialog fragment = new TermsAndConditionsDialog();
        Bundle args = new Bundle();
        args.putSerializable(CREDENTIAL_TYPE_TAG, credentialTypeTAG);
        args.putString(DESCRIPTION_TAG, description);
        args.putString(KNOW_MORE_URL_TAG, knowMoreUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all three fields stay null.
        if (getArguments() != null) {
            credentialType = (CredentialType) getArguments().getSerializable(CREDENTIAL_TYPE_TAG);
            // A missing description or link becomes an empty string, so the dialog shows empty
            // text and the link check below fails instead of receiving null.
            termsDescription = getArguments().getString(DESCRIPTION_TAG, "");
            knowMoreUrl = getArguments().getString(KNOW_MORE_URL_TAG, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass supplies the root view and the inherited title, close button and
        // container. The body is inflated on its own, attached to the container at the end, and
        // the root view is what gets returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        SuperRelativeLayout viewWrapper = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_terms_and_conditions_dialog, container, false);

        viewWrapper.hideLoadingView();

        final TextView termsAndConditionsTV = (TextView) viewWrapper.findViewById(R.id.terms_and_conditions_tv);
        final EbkButton knowMoreButton = (EbkButton) viewWrapper.findViewById(R.id.know_more_btn);
        final EbkButton acceptButton = (EbkButton) viewWrapper.findViewById(R.id.terms_dialog_accept_bt);
        final EbkButton declineButton = (EbkButton) viewWrapper.findViewById(R.id.terms_dialog_decline_bt);

        titleTextView.setText(getDialogTitle());
        termsAndConditionsTV.setText(termsDescription);

        knowMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a link that matches the web URL pattern opens a browser. An empty or
                // malformed link makes the tap do nothing.
                if (Patterns.WEB_URL.matcher(knowMoreUrl).matches()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(knowMoreUrl));
                    startActivity(intent);
                }
            }
        });

        // The close button reports a decline, the same as the decline button.
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termsAndConditionsInterface != null) {
                    termsAndConditionsInterface.onDecline();
                }
                dismiss();
            }
        });

        // The callback runs before dismiss, so the listener sees the choice while the dialog is
        // still attached.
        acceptButton.setOnClickListener(v -> {
            if (termsAndConditionsInterface != null) {
                termsAndConditionsInterface.onAccept();
            }
            dismiss();
        });

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termsAndConditionsInterface != null) {
                    termsAndConditionsInterface.onDecline();
                }
                dismiss();
            }
        });

        containerViewGroup.addView(viewWrapper);
        containerViewGroup.invalidate();

        return rootView;
    }

    /**
     * Without a listener, every button only dismisses the dialog.
     */
    public void setTermsAndConditionsInterface(TermsAndConditionsInterface termsAndConditionsInterface) {
        this.termsAndConditionsInterface = termsAndConditionsInterface;
    }

    /**
     * Extends Serializable, so an implementation can be stored in a Bundle.
     */
    public interface TermsAndConditionsInterface extends Serializable {
        void onAccept();

        void onDecline();
    }
}
