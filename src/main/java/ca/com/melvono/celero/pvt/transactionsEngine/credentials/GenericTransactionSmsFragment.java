/*
 * Shows an SMS code entry screen with a partly masked phone number in its title and a clickable
 * resend link, and returns the typed code. The phone number comes through the arguments Bundle,
 * while newInstance sets the resend callback directly. onCreateView inflates the layout and calls
 * update, which reads the number, builds the resend link and sets the title. Only after that is
 * the input field looked up, so getInputToken must not run before onCreateView. Title, link text
 * and link color come from the application context taken in the constructor.
 */
package ca.com.melvono.celero.pvt.transactionsEngine.credentials;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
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

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.interfaces.transactions.ResendSmsTokenInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.MobileViewUtils;

import textutils.StringUtils2;

public class GenericTransactionSmsFragment extends NewBaseFragment implements GenericTransactionValidation {

    //----------------------------------------------------------------------------------------------
    // DEBUG
    //----------------------------------------------------------------------------------------------
    private static final String TAG = GenericTransactionSmsFragment.class.getSimpleName();

    //----------------------------------------------------------------------------------------------
    // CONSTANTS
    //----------------------------------------------------------------------------------------------
    public static final String PHONE_NUMBER_TAG = "phoneNumber";
    public static final String EMAIL_TAG = "email";

    //----------------------------------------------------------------------------------------------
    // FIELDS
    //----------------------------------------------------------------------------------------------
    private String phoneNumber;
    /**
     * Used for every string, integer and color lookup here. When it is null, getSmsText returns an
     * empty title and setResendText leaves the link unset.
     */
    private Context context;
    /**
     * May be null; the click handler then falls back to the parent fragment or the activity.
     */
    private ResendSmsTokenInterface resendSmsTokenInterface;

    //----------------------------------------------------------------------------------------------
    // UI COMPONENTS
    //----------------------------------------------------------------------------------------------
    protected View rootView;
    private CeleroEditText smsCetv;
    private TextView resendSmsTv;

    //----------------------------------------------------------------------------------------------
    // CLASS HELPERS
    //----------------------------------------------------------------------------------------------

    public GenericTransactionSmsFragment() {
        context = MobileApplicationClass.getInstance().getContext();
    }

    /**
     * Returns the plain title unless the phone number is longer than the number of digits to show,
     * in which case it returns the masked title.
     */
    private String getSmsText(){
        if (context == null) {
            return "";
        }
        int digitsToShow = context.getResources().getInteger(R.integer.mobile_phone_digits_to_show);

        String result = context.getString(R.string.transactions_validation_sms_title);
        if(StringUtils2.isNotEmpty(phoneNumber) && phoneNumber.length() > digitsToShow){
            // Keep only the last digits visible, masking the rest with the crossed pattern
            String phone = phoneNumber.substring(phoneNumber.length()-digitsToShow);
            // Example: with digitsToShow at 4 and phone number 5551234567, phone becomes 4567. If
            // the crossed pattern had eight characters, its first four are kept and 4567 is
            // appended, so the masked text matches the pattern's length. A pattern shorter than
            // digitsToShow makes substring throw.
            String lastChars = context.getString(R.string.transactions_validation_sms_crossed).substring(0,
                    context.getString(R.string.transactions_validation_sms_crossed).length()-digitsToShow) + phone;

            // The masked text is passed as the format argument of the crossed title string.
            result = context.getString(R.string.transactions_validation_sms_title_crossed,
                    lastChars);
        }

        return result;
    }

//----------------------------------------------------------------------------------------------
// FRAGMENT LIFE CYCLE
//----------------------------------------------------------------------------------------------

    public static GenericTransactionSmsFragment newInstance(String phoneNumber,
                                                            ResendSmsTokenInterface resendSmsTokenInterface) {
        GenericTransactionSmsFragment fragment = new GenericTransactionSmsFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_TAG, phoneNumber);
        fragment.setArguments(args);
        // The resend callback is set directly, not put in the Bundle, so a fragment recreated from
        // its arguments alone has it null and the resend link falls back to a host implementing it.
        fragment.setResendSmsTokenInterface(resendSmsTokenInterface);
        return fragment;
    }

    private void setResendSmsTokenInterface(ResendSmsTokenInterface resendSmsTokenInterface) {
        this.resendSmsTokenInterface = resendSmsTokenInterface;
    }

    private void setResendText(){
        if (context == null) {
            return;
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set
        // below.
        resendSmsTv = rootView.findViewById(R.id.resend_token_tv);
        resendSmsTv.setMovementMethod(LinkMovementMethod.getInstance());

        String fullSmsTitle = context.getResources().getString(R.string.transactions_validation_sms_subtitle);
        String word = context.getString(R.string.transactions_validation_sms_subtitle_resend);

        // The span covers only the resend word inside the subtitle. The word must appear there,
        // because indexOf otherwise gives -1 and setSpan throws IndexOutOfBoundsException.
        int startIndex = fullSmsTitle.indexOf(word);
        int endIndex = startIndex + word.length();

        Spannable spannable = new SpannableString(fullSmsTitle);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The callback is resolved at click time. The parent fragment is tried before the
                // activity, and the first match is kept in the field for later clicks. When
                // neither implements the interface, the click does nothing.
                if (resendSmsTokenInterface == null && getParentFragment() instanceof ResendSmsTokenInterface) {
                    resendSmsTokenInterface = (ResendSmsTokenInterface) getParentFragment();
                } else if (resendSmsTokenInterface == null && getActivity() instanceof ResendSmsTokenInterface) {
                    resendSmsTokenInterface = (ResendSmsTokenInterface) getActivity();
                }
                if (resendSmsTokenInterface != null) {
                    resendSmsTokenInterface.onResendSmsToken();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the resend word in the tertiary color with an underline.
                ds.setColor(context.getResources().getColor(R.color.colorTertiary));
                ds.setUnderlineText(true);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the word out of the span.
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        resendSmsTv.setText(spannable);
    }

    @Override
    public String getInputToken() {
        String result = "";
        // The earlier error is cleared first, so the message comes back only while the field is
        // still empty.
        smsCetv.hideErrorMessage();

        result = smsCetv.getText();

        // An empty field shows the error and yields an empty string.
        if (StringUtils2.isEmpty(result)) {
            smsCetv.showErrorMessage();
            result = "";
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms, container, false);

        TextView mainTitle = rootView.findViewById(R.id.operation_validation_sms_title_tv);
        mainTitle.setText("");
        // update needs rootView, so it runs after inflation. It does not touch smsCetv, which is
        // looked up afterwards.
        update(getArguments());

        smsCetv = rootView.findViewById(R.id.operation_validation_sms_cetv);
        // Passes 7 as the maximum input length of the code field.
        MobileViewUtils.defineMaxInputLength(smsCetv, 7);

        return rootView;
    }

    @Override
    public void update(Bundle arguments) {
        setArguments(arguments);
        // With null arguments the phone number read earlier is kept, and the title is still
        // rebuilt from it.
        if(getArguments() != null){
            phoneNumber = getArguments().getString(PHONE_NUMBER_TAG);
        }
        TextView mainTitle = rootView.findViewById(R.id.operation_validation_sms_title_tv);
        // Each update builds a new span and click handler for the resend link.
        setResendText();
        mainTitle.setText(getSmsText());
    }

}
