/*
 * Shows the email verification step of a transaction. The screen has a title naming the masked
 * address under verification, a code field limited to 7 characters and a subtitle whose resend
 * phrase is a clickable link. The host reads the entered code through getInputToken and passes the
 * address in through update, which also hides the loading overlay. showLoading and hideLoading
 * toggle that overlay on the inflated root layout. The resend listener comes from newInstance, or
 * else from the parent fragment or activity at click time.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.transactions.ResendEmailTokenInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.credentials.GenericTransactionValidation;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import org.apache.commons.lang3.StringUtils;

public class EmailTransactionFragment extends NewBaseFragment implements GenericTransactionValidation {

    /**
     * Fallback used when a restored state has no email entry, so mEmailUnderVerification is not
     * null after a restore.
     */
    private static final String DEFAULT_EMPTY_EMAIL = "";
    /**
     * Bundle key written by newInstance and read in onCreate and in update.
     */
    private static final String EMAIL_TOKEN = "email";

    private TextView mEmailUnderVerificationText, mResendText;
    private String mEmailUnderVerification;
    private CeleroEditText mVerificationCode;
    private ResendEmailTokenInterface resendEmailTokenInterface;
    private SuperRelativeLayout rootView;

    /**
     * Stores the email in the arguments bundle under EMAIL_TOKEN and keeps the listener only in a
     * field.
     */
    public static EmailTransactionFragment newInstance(String email, ResendEmailTokenInterface resendEmailTokenInterface) {
        Bundle bundle = new Bundle();
        EmailTransactionFragment emailTransactionFragment = new EmailTransactionFragment();
        bundle.putString(EMAIL_TOKEN, email);
        emailTransactionFragment.setResendEmailTokenInterface(resendEmailTokenInterface);
        emailTransactionFragment.setArguments(bundle);
        return emailTransactionFragment;
    }

    private void setResendEmailTokenInterface(ResendEmailTokenInterface resendEmailTokenInterface) {
        this.resendEmailTokenInterface = resendEmailTokenInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a restore supplies an email here; on a first creation mEmailUnderVerification stays
        // null until update sets it.
        if (savedInstanceState != null) {
            mEmailUnderVerification = savedInstanceState.getString(EMAIL_TOKEN, DEFAULT_EMPTY_EMAIL);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_email_verification,
                container, false);
        // The overlay starts hidden, so the form can be used until showLoading is called.
        rootView.hideLoadingView();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mEmailUnderVerificationText = rootView.findViewById(R.id.layout_operation_validate_code_title);
        mVerificationCode = rootView.findViewById(R.id.layout_operation_validate_code_token);
        MobileViewUtils.defineMaxInputLength(mVerificationCode, 7);
        // Runs after inflation because it looks up the resend view inside rootView.
        setResendText();
    }

    private void setResendText() {
        mResendText = rootView.findViewById(R.id.layout_operation_validate_code_resend);
        mResendText.setMovementMethod(LinkMovementMethod.getInstance());
        String text = getString(R.string.transactions_validation_email_subtitle);
        String clickableText = getString(R.string.transactions_validation_email_subtitle_resend);

        // indexOf returns -1 if the resend phrase is missing from the subtitle, and setSpan then
        // throws for the negative start. The two string resources must therefore stay consistent,
        // including across translations. For example, a 30-character subtitle that ends with a
        // 6-character phrase gives start 24 and end 30.
        int start = text.indexOf(clickableText);
        int end = start + clickableText.length();
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link, and the
        // LinkMovementMethod set above is what lets the span receive clicks.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The interface is set only through newInstance and is not saved in the bundle, so
                // after recreation it is taken from a host implementing it.
                if (resendEmailTokenInterface == null && getParentFragment() instanceof ResendEmailTokenInterface) {
                    resendEmailTokenInterface = (ResendEmailTokenInterface) getParentFragment();
                } else if (resendEmailTokenInterface == null && getActivity() instanceof ResendEmailTokenInterface) {
                    resendEmailTokenInterface = (ResendEmailTokenInterface) getActivity();
                }
                // If no listener is found, the click does nothing.
                if (resendEmailTokenInterface != null) {
                    resendEmailTokenInterface.onResendEmailToken();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the resend phrase underlined in the tertiary color instead of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.colorTertiary));
                ds.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mResendText.setText(spannableString);
    }

    @Override
    public String getInputToken() {
        String inputText = "";
        // The error is cleared first, so a valid entry made after a failed one removes the old
        // message.
        mVerificationCode.hideErrorMessage();
        // The assignment inside the condition reads the field once. A blank result, for example
        // only spaces, shows the field error and returns an empty string instead of the
        // whitespace. Callers can therefore test for an empty string to detect missing input.
        if (StringUtils.isBlank(inputText = mVerificationCode.getText())) {
            mVerificationCode.showErrorMessage();
            inputText = "";
        }
        return inputText;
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
    public void update(Bundle data) {

        // The overlay is hidden even when data is null.
        rootView.hideLoadingView();

        if (data != null) {
            mEmailUnderVerification = data.getString(EMAIL_TOKEN);
            mEmailUnderVerificationText.setVisibility(View.VISIBLE);
            // FormatterUtils masks the address before it is placed in the title's format string.
            mEmailUnderVerificationText.setText(getString(R.string.transactions_validation_email_title, FormatterUtils.formatStringToMaskedEmail(mEmailUnderVerification)));
        }
    }
}
