/*
 * Shows a password field and a confirmation field, grades the password while it is typed and
 * returns it only when it passes every check. A text watcher on the first field runs four rules:
 * at least 10 characters, an uppercase letter, a lowercase letter and a digit. Each rule recolors
 * and relabels its own indicator, and their combined result is kept in isCorrectInput. The same
 * rules feed a strength level from 0 to 3, shown by the progress bar and a text label.
 * getValidPassword reads that stored state and reports some failures through the callback given to
 * setCallback.
 */
package ca.com.melvono.celero.components;

import android.content.Context;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.MobileViewUtils;

import textutils.StringUtils2;

public class DefinePasswordView extends ConstraintLayout {

    private static final int MAX_LENGTH_PASSWORD = 128;

    private ProgressBar progressBar;
    private CeleroEditText passwordEt;
    private CeleroEditText reEnterPasswordEt;
    /**
     * lengthRequirement and characterRequirement hold the last results from
     * changeStrengthIndication; characterRequirement is true only when the uppercase, lowercase
     * and digit rules all pass.
     */
    private boolean lengthRequirement;
    private boolean characterRequirement;
    /**
     * Starts true and is reset on every edit; getValidPassword sets it false when the password
     * equals the username, which caps the strength at level 1 until the user types again.
     */
    private boolean passwordNotEqualToUsernameRequirement = true;
    /**
     * Starts false, so getValidPassword rejects the input until the watcher has run at least once.
     */
    private boolean isCorrectInput;
    private DefinePasswordCallbackInterface callback;
    View rootView;

    public DefinePasswordView(Context context) {
        super(context);
        init(context);
    }

    public DefinePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefinePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private TextWatcher getPasswordValidator() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // non-short-circuit so every rule indicator gets updated
                isCorrectInput = (verifyPasswordLengthRule(s) & verifyUppercaseRule(s) & verifyLowercaseRule(s) & verifyNumberRule(s));
                // Any edit drops the username-match penalty, so the strength computed next rests
                // on the four rules alone.
                passwordNotEqualToUsernameRequirement = true;
                changeStrengthIndication(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

    }

    private void init(Context context) {
        // With attachToRoot true the call returns this view, so rootView is this layout and later
        // lookups search its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_define_password, this, true);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        passwordEt = (CeleroEditText) rootView.findViewById(R.id.layout_define_password_password);
        MobileViewUtils.defineMaxInputLength(passwordEt, MAX_LENGTH_PASSWORD);
        passwordEt.setTextWatcherValidator(getPasswordValidator());
        reEnterPasswordEt = (CeleroEditText) rootView.findViewById(R.id.layout_define_password_reenter_password);
        MobileViewUtils.defineMaxInputLength(reEnterPasswordEt, MAX_LENGTH_PASSWORD);
        progressBar.setContentDescription("");
    }

    /**
     * Level 3 needs length, all character classes and the username check; level 2 needs only
     * length and the username check; any other non-empty input is level 1 and empty input is 0.
     * For example "abcdefghij" has 10 characters but no uppercase letter or digit, so it gets
     * level 2, while "Ab1" gets level 1.
     */
    private void changeStrengthIndication(CharSequence s) {
        lengthRequirement = verifyPasswordLengthRule(s);
        characterRequirement = (verifyUppercaseRule(s) && verifyLowercaseRule(s) && verifyNumberRule(s));

        int passwordStrengthLevel;
        if (lengthRequirement && characterRequirement && passwordNotEqualToUsernameRequirement) {
            passwordStrengthLevel = 3;
        } else if (lengthRequirement && passwordNotEqualToUsernameRequirement) {
            passwordStrengthLevel = 2;
        } else if (s.length() > 0) {
            passwordStrengthLevel = 1;
        } else {
            passwordStrengthLevel = 0;
        }
        setProgressBarBackground(progressBar, passwordStrengthLevel);
        progressBar.setProgress(passwordStrengthLevel);
        ((TextView) rootView.findViewById(R.id.change_password_strength_text_indicator)).setText(getResources().getString(R.string.passwordRecovery_accessCode_change_access_code_password_strength_indicator, getPasswordStrengthText(passwordStrengthLevel)));
        progressBar.setContentDescription("");
    }

    // levels 0 and 1 share the first label
    private String getPasswordStrengthText(int level) {
        // Levels 1, 2 and 3 read indexes 0, 1 and 2, so password_strength_array needs at least
        // three entries.
        return getResources().getStringArray(R.array.password_strength_array)[level > 0 ? level - 1 : level];
    }

    private void setProgressBarBackground(ProgressBar progressBar, int level) {
        switch (level) {

            case 1:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progress_bar_weak));
                break;
            case 2:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progress_bar_medium));
                break;

            case 3:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progress_bar_strong));
                break;

            // Level 0 keeps the drawable from the previous level in place.
            default:
                break;
        }
    }

    /**
     * Each verify method tests one rule, sets its indicator's background and spoken checked or
     * not-checked text, and returns the result; matches must fit the whole string, hence the
     * surrounding .*, and only ASCII a to z count.
     */
    private boolean verifyLowercaseRule(CharSequence cs) {

        boolean lowercaseRuleFulfilled = cs.toString().matches(".*([a-z]).*");

        View viewById = rootView.findViewById(R.id.change_password_rule_lowercase);
        viewById.setBackground(getIndicationDrawable(lowercaseRuleFulfilled));
        setViewContentDescription(R.id.change_password_rule_lowercase, lowercaseRuleFulfilled);
        return lowercaseRuleFulfilled;
    }

    /**
     * Check if password contains a number
     *
     * @return true if the rule is fulfilled.
     */
    private boolean verifyNumberRule(CharSequence cs) {
        boolean hasOneNumberRuleFulfilled = cs.toString().matches(".*([0-9]).*");
        View viewById = rootView.findViewById(R.id.change_password_rule_number);
        viewById.setBackground(getIndicationDrawable(hasOneNumberRuleFulfilled));
        setViewContentDescription(R.id.change_password_rule_number, hasOneNumberRuleFulfilled);
        return hasOneNumberRuleFulfilled;
    }

    /**
     * Check if password has a length of at least 10
     *
     * @return true if the rule is fulfilled.
     */
    private boolean verifyPasswordLengthRule(CharSequence cs) {
        boolean eightCharactersRuleFulfilled = cs.toString().length() >= 10;
        View viewById = rootView.findViewById(R.id.change_password_rule_8_character);
        viewById.setBackground(getIndicationDrawable(eightCharactersRuleFulfilled));
        setViewContentDescription(R.id.change_password_rule_8_character, eightCharactersRuleFulfilled);
        return eightCharactersRuleFulfilled;
    }

    /**
     * Check if password contains upper case characters
     */
    private boolean verifyUppercaseRule(CharSequence cs) {
        boolean lowerecaseRuleFulfilled = cs.toString().matches(".*([A-Z]).*");
        View viewById = rootView.findViewById(R.id.change_password_rule_uppercase);
        viewById.setBackground(getIndicationDrawable(lowerecaseRuleFulfilled));
        setViewContentDescription(R.id.change_password_rule_uppercase, lowerecaseRuleFulfilled);
        return lowerecaseRuleFulfilled;
    }

    private void setViewContentDescription(int viewId, boolean requirementChecked) {
        View viewById = rootView.findViewById(viewId);
        viewById.setContentDescription(requirementChecked ? getResources().getString(R.string.password_recovery_requirement_checked_content) : getResources().getString(R.string.password_recovery_requirement_not_checked_content));
    }

    private Drawable getIndicationDrawable(boolean fulfilled) {
        return getResources().getDrawable(fulfilled ? R.drawable.action_save : R.drawable.action_cancel);
    }


    /**
     * Stops at the first failure and returns null: first a password equal to the username ignoring
     * case, then field validation together with the rule result, then a case-sensitive match
     * against the confirmation field. Errors left on both fields are hidden first, so only the
     * current failure shows.
     */
    public String getValidPassword(String username) {
        cleanAllErrors();
        // A username match also redraws the strength with the requirement now false; when
        // StringUtils2 reports the username empty this check is skipped.
        if (StringUtils2.isNotEmpty(username) && username.equalsIgnoreCase(passwordEt.getText())) {
            passwordEt.showErrorMessage(getResources().getString(R.string.settings_private_change_password_new_password_equals_username_error));
            passwordNotEqualToUsernameRequirement = false;
            changeStrengthIndication(passwordEt.getText());
            return null;
        }
        // The single | makes validateEditText run even when isCorrectInput is already false.
        // setCallback must have been called before this point, or the next line throws
        // NullPointerException.
        if (!MobileViewUtils.validateEditText(passwordEt) | !isCorrectInput) {
            callback.warningMessage(getResources().getString(R.string.error_invalid_password));
            return null;
        }
        if (!passwordEt.getText().equals(reEnterPasswordEt.getText())) {
            passwordEt.showErrorMessage(getResources().getString(R.string.settings_private_change_password_new_error));
            reEnterPasswordEt.showErrorMessage();
            callback.warningMessage(getResources().getString(R.string.settings_private_change_password_new_access_key_mismatch_error));
            return null;
        }
        if (!passwordEt.getText().equals(reEnterPasswordEt.getText())) {
            passwordEt.showErrorMessage(getResources().getString(R.string.settings_private_change_password_new_error));
            reEnterPasswordEt.showErrorMessage();
            return null;
        }
        return passwordEt.getText();
    }

    /**
     * With no old-password field this behaves exactly like the one-argument form. Otherwise a
     * valid new password that equals the old one ignoring case is rejected and both fields are
     * marked.
     */
    public String getValidPassword(String username, EbkEditTextView oldPasswordInput) {
        String password = getValidPassword(username);
        if (oldPasswordInput == null) {
            return password;
        }
        // The old field's earlier error is cleared here, because getValidPassword clears only the
        // two new fields.
        oldPasswordInput.hideErrorMessage();
        if (StringUtils2.isNotEmpty(password) && StringUtils2.isNotEmpty(oldPasswordInput.getText()) && oldPasswordInput.getText().equalsIgnoreCase(passwordEt.getText())) {
            oldPasswordInput.showErrorMessage(getResources().getString(R.string.passwordRecovery_accessCode_change_access_code_oldPass_equals_newPass_error));
            passwordEt.showErrorMessage(getResources().getString(R.string.passwordRecovery_accessCode_change_access_code_oldPass_equals_newPass_error));
            return null;
        }
        return password;
    }

    private void cleanAllErrors() {
        passwordEt.hideErrorMessage();
        reEnterPasswordEt.hideErrorMessage();
    }

    public void setCallback(DefinePasswordCallbackInterface callback) {
        this.callback = callback;
    }

    /**
     * The rule indicators and strength bar are not reset by this method itself.
     */
    public void cleanFields() {
        passwordEt.setText("");
        reEnterPasswordEt.setText("");
    }
}
