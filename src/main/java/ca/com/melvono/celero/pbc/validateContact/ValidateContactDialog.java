/*
 * Dialog that collects the verification code sent to a phone or email and offers a clickable
 * resend link. The host sets the request, listener and optional texts through setters before the
 * dialog shows. onCreateView then builds the title and prompt from the request's contact method,
 * turns the resend phrase into a ClickableSpan and caps the code field at seven characters. Resend
 * always calls the listener and dismisses; confirm dismisses except when a listener is set and the
 * field is empty.
 */
package ca.com.melvono.celero.pbc.validateContact;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.security.FetchSecretTask;

import textutils.StringUtils2;

public class ValidateContactDialog extends DialogFragment {

  private Boolean hasUnderline = false;
  private String codeTextString;
  private String resendString;

  private TextView codeText;
  private CeleroEditText token;

  private TextView title;
  private TextView resendText;
  private ValidateContactDialogListener validateListener;

  private ValidateContactRequest request;

  /**
   * These static accessors let the anonymous ClickableSpan in setResendText read the flag and
   * listener of the dialog it belongs to.
   */
  static Boolean getHasUnderline(ValidateContactDialog validateContactDialog) {
    return validateContactDialog.hasUnderline;
  }

  static ValidateContactDialogListener getValidateListener(ValidateContactDialog validateContactDialog) {
    return validateContactDialog.validateListener;
  }

  /**
   * Returns false and shows the field's current error message when the field is empty.
   */
  private boolean isValidToken() {
    if (StringUtils2.isEmpty(token.getText())) {
      token.showErrorMessage();
      return false;
    }
    return true;
  }

  private void setResendText() {
    int idCode;

    // The resend text may contain either of two click phrases: the first is checked, the second is
    // used otherwise, and only the chosen phrase becomes the link. For example, a 6-character
    // phrase starting at index 14 gives a span from 14 to 20.
    if (resendString.contains(getString(R.string.update_contact_dialog_resend_click))) {
      idCode = R.string.update_contact_dialog_resend_click;
    } else {
      idCode = R.string.update_contact_dialog_resend_click_b;
    }

    String click = getString(idCode);
    int start = resendString.indexOf(click);
    int end = start + click.length();
    final SpannableString resend = new SpannableString(resendString);

    ClickableSpan listener = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        getValidateListener(ValidateContactDialog.this).onClickResendCode();
        dismiss();
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // The color is applied only while the dialog has a context. The underline follows the flag
        // set through hasUnderline, which is false by default.
        if (getContext() != null) {
          ds.setColor(ContextCompat.getColor(getContext(), R.color.colorTertiary));
        }
        ds.setUnderlineText(getHasUnderline(ValidateContactDialog.this));
      }
    };

    // SPAN_EXCLUSIVE_INCLUSIVE keeps text inserted at the span's end inside the link.
    // LinkMovementMethod is what routes taps to the span's onClick.
    resend.setSpan(listener, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    resendText.setText(resend);
    resendText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void setTitle() {
    int type;
    // Any contact method other than PHONE's value falls through to the email label.
    if(getRequest().getContactMethod() == ValidateContactModel.ContactType.PHONE.getType()){
      type = R.string.update_contact_mobile_phone;
    }else{
      type = R.string.update_contact_email;
    }
    title.setText(getResources().getString(R.string.update_contact_dialog_title, getResources().getString(type)));
  }

  public ValidateContactRequest getRequest() {
    return request;
  }

  public void hasUnderline(Boolean hasUnderline) {
    this.hasUnderline = hasUnderline;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.dialog_validate_contact, container, false);

    title = view.findViewById(R.id.title);
    // setTitle reads getRequest(), so setRequest must be called before the view is created.
    setTitle();

    codeText = view.findViewById(R.id.code_text);

    // A code text supplied by the host replaces the generated prompt. Otherwise the prompt is
    // built from the same phone-or-email choice as the title.
    if (StringUtils2.isNullOrEmpty(codeTextString)) {
      int idType;
      if(getRequest().getContactMethod() == ValidateContactModel.ContactType.PHONE.getType()){
        idType = R.string.update_contact_dialog_phone;
      }else{
        idType = R.string.update_contact_dialog_email;
      }
      codeText.setText(getResources().getString(R.string.update_contact_dialog_code, getResources().getString(idType)));
    } else {
      codeText.setText(codeTextString);
    }

    if (StringUtils2.isNullOrEmpty(resendString)) {
      resendString = getString(R.string.update_contact_dialog_resend_code);
    }
    resendText = view.findViewById(R.id.resend_text);
    setResendText();

    token = view.findViewById(R.id.token);
    MobileViewUtils.defineMaxInputLength(token, 7);


    Button confirm = view.findViewById(R.id.confirm_btn);

    // The transparent background removes the default dialog frame, so only the inflated layout is
    // visible.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    confirm.setOnClickListener(v -> {
      // With a listener and an empty field, the dialog stays open showing an error. With a
      // non-empty field, the code is passed through FetchSecretTask.encryptPasswordInteractionID
      // and trimmed before reaching onClickOnConfirm. Without a listener, the tap just dismisses.
      if (validateListener != null && StringUtils2.isNullOrEmpty(token.getText())) {
        token.setErrorMessage(getString(R.string.error_empty_field));
        token.showErrorMessage();
      } else if (validateListener != null && isValidToken()) {
        validateListener.onClickOnConfirm(
            FetchSecretTask.encryptPasswordInteractionID(token.getText()).trim());
        dismiss();
      } else {
        dismiss();
      }
    });

    return view;
  }

  public void setCodeText(String codeTextString) {
    this.codeTextString = codeTextString;
  }

  public void setRequest(ValidateContactRequest request) {
    this.request = request;
  }

  public void setResendDescription(String resendString) {
    this.resendString = resendString;
  }

  public void setValidateListener(ValidateContactDialogListener validateListener) {
    this.validateListener = validateListener;
  }

  public interface ValidateContactDialogListener {

    void onClickOnConfirm(String code);

    void onClickResendCode();
  }
}
