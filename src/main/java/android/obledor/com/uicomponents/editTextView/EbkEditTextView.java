/*
 * A compound input field that inflates a layout holding a custom `EbkEditText` together with
 * labels for errors, an outside caption and a currency, plus buttons for a tooltip and for
 * password visibility. Construction inflates the layout, reads XML attributes into fields, pushes
 * them into the inner field and registers a listener so the field's validation results show or
 * hide the message label. Most public methods forward directly to the inner field.
 * `mBottomMessageText` is the one shared message slot: error, success and fallback texts all read
 * and write it. Calls that change the label only store text until a show method runs.
 */
package android.obledor.com.uicomponents.editTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import ids.DrawableResources;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.ResStyles;
import app.ids.ResStyleable;
import app.ids.StringResources;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import validation.GenericValidator;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import textutils.StringUtils2;

/**
 * This view contains a custom EditText and a custom TextView used as an error label
 */
public class EbkEditTextView extends RelativeLayout {
    private ImageButton mPasswordToggleView;
    /**
     * Only XML can turn this on; it stays false when the view is built without attributes.
     */
    private boolean mPasswordToggleActive = false;
    private ImageButton customToolTipIB;
    /**
     * False while the password is hidden; each toggle click flips it and picks the branch to run.
     */
    private boolean wasPressed;
    private Context context;
    /**
     * Input type captured once at construction so the toggle can restore it after showing the
     * password in plain form.
     */
    private EbkEditText.InputType mCustomViewInitialInputType;
    private EbkEditText ebkEditText;
    private TextView customEditTextErrorTextView;
    private TextView mCurrencyLabel;
    private String currencyLabelText;
    private AttributeSet mAttrs;
    private EbkEditText.CustomEditTextType mEditTextType;
    private EbkEditText.GravityType mEditTextGravityType;
    private EbkEditText.GravityType mEditTextBoxGravityType;
    private EbkEditText.InputType mEditTextInputType;
    private String mEditTextLabelText;
    private String mEditTextOutsideLabelText;
    private TextView customEditTextOutsideLabelTextView;
    private boolean mEditTextIsMultiline;
    private boolean mEditTextValidatesWhileTyping;
    private String mBottomMessageText;
    private int mTextStyle;
    private int mInputBoxBackground;
    private int mLabelTextStyle;
    private int mBoxHeight;
    private boolean mIsMultiLine;
    private String mContentDescription;
    /**
     * -1 is the "not set" value from the attribute read; the tint is applied only when another
     * value was given.
     */
    private int mPasswordToggleColor;
    /**
     * Drawable resource id for the bottom line; 0 hides the line.
     */
    private int mBottomLineColor;
    private View mBottomLineView;
    private int mEditTextMarginStart;
    /**
     * Text appearance resources applied to the shared message label, switched between error and
     * success.
     */
    private int errorMessageStyle;
    private int successMessageStyle;

    /**
     * The attribute set is stored before `initializeView` runs, because that method reads `mAttrs`
     * to decide whether XML attributes are applied.
     */
    public EbkEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        mAttrs = attrs;
        initializeView();
    }

    public EbkEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAttrs = attrs;
        initializeView();
    }

    /**
     * Leaves `mAttrs` null, so no XML attributes are read: the outside label stays hidden, the
     * currency label is gone and the password toggle is not shown.
     */
    public EbkEditTextView(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    private void initializeView() {
        // With attachToRoot true the layout is added to this view and `inflate` returns this view,
        // so the lookups below search the children just added.
        View view = LayoutInflater.from(context).inflate(LayoutIds.ebk_edit_text_view, this, true);
        ebkEditText = view.findViewById(ResourceIds.custom_edit_text);
        customToolTipIB = view.findViewById(ResourceIds.custom_edit_text_tooltip_ib);

        customEditTextErrorTextView = view.findViewById(ResourceIds.custom_edit_text_label_error);
        customEditTextOutsideLabelTextView = view.findViewById(ResourceIds.custom_edit_text_bellow_label);
        mPasswordToggleView = view.findViewById(ResourceIds.password_visibility_toggle_ib);
        mBottomLineView = view.findViewById(ResourceIds.bottom_line);
        mCurrencyLabel = view.findViewById(ResourceIds.label_currency);

        // Attribute reading and forwarding happen before the outside-label and toggle checks
        // below, because those checks use the fields filled here.
        if (mAttrs != null) {
            getAttributesFromXmlAndStoreLocally();
            setCustomEditTextReceivedAttrs();
        }

        if (mEditTextType == EbkEditText.CustomEditTextType.outsideLabel) {
            customEditTextOutsideLabelTextView.setVisibility(View.VISIBLE);
            customEditTextOutsideLabelTextView.setText(mEditTextOutsideLabelText);
        }

        changeCurrencyLabelVisibility();
        // Without attributes this is null, but the toggle flag is then false and the `&&` stops
        // before `equals` is called on it.
        mCustomViewInitialInputType = mEditTextInputType;
        if (mPasswordToggleActive && (mCustomViewInitialInputType.equals(EbkEditText.InputType.passwordString) || mEditTextInputType.equals(EbkEditText.InputType.passwordNumber))) {
            // The accessibility text joins the inner field's description with the "show password"
            // string, because the password starts hidden.
            mPasswordToggleView.setContentDescription(ebkEditText.getmContentDescription() + System.lineSeparator() +
                    getResources().getString(StringResources.accessibilityGeneral_showPassword) + System.lineSeparator());
            // Selected marks the hidden state; each click inverts it.
            mPasswordToggleView.setSelected(true);
            mPasswordToggleView.setOnClickListener(toggleViewListener());
            mPasswordToggleView.setVisibility(VISIBLE);
            if (mPasswordToggleColor != -1) {
                mPasswordToggleView.setColorFilter(mPasswordToggleColor);
            }
        }

        // Registered last so the inner field reports validation and resets to the label views
        // found above.
        ebkEditText.setCustomEditTextInterface(startCustomEditTextInterface());
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // Every attribute is read into a field here, and forwarded later in a separate step, so
        // the values are still available after the array is recycled.
        TypedArray att = context.obtainStyledAttributes(mAttrs, ResStyleable.EbkEditTextView);
        // An attribute that is missing reads as 0 and is mapped by each enum's `fromValue`.
        mEditTextType = EbkEditText.CustomEditTextType.fromValue(att.getInt(ResStyleable.EbkEditTextView_editTextType, 0));
        mEditTextGravityType = EbkEditText.GravityType.fromValue(att.getInt(ResStyleable.EbkEditTextView_editTextGravity, 0));
        mEditTextBoxGravityType = EbkEditText.GravityType.fromValue(att.getInt(ResStyleable.EbkEditTextView_editTextBoxGravity, 0));
        mEditTextInputType = EbkEditText.InputType.fromValue(att.getInt(ResStyleable.EbkEditTextView_editTextInputType, 0));
        mEditTextLabelText = att.getString(ResStyleable.EbkEditTextView_editTextLabelText);
        mEditTextOutsideLabelText = att.getString(ResStyleable.EbkEditTextView_editTextOutsideLabelText);
        mEditTextIsMultiline = att.getBoolean(ResStyleable.EbkEditTextView_editTextIsMultiline, false);
        // Defaults to true, so the field validates on every edit unless the XML turns this off.
        mEditTextValidatesWhileTyping = att.getBoolean(ResStyleable.EbkEditTextView_editTextValidatesWhileTyping, true);
        mBottomMessageText = att.getString(ResStyleable.EbkEditTextView_bottomMessageText);
        mPasswordToggleActive = att.getBoolean(ResStyleable.EbkEditTextView_showPasswordVisibilityToggle, false);
        mPasswordToggleColor = att.getColor(ResStyleable.EbkEditTextView_passwordVisibilityToggleColor, -1);
        mLabelTextStyle = att.getResourceId(ResStyleable.EbkEditTextView_viewLabelTextStyle, 0);
        mTextStyle = att.getResourceId(ResStyleable.EbkEditTextView_viewTextStyle, 0);
        mInputBoxBackground = att.getResourceId(ResStyleable.EbkEditTextView_viewInputBoxBackground, 0);
        // Falls back to the shared generic label styles when no style is given.
        errorMessageStyle = att.getResourceId(ResStyleable.EbkEditTextView_errorMessageStyle, ResStyles.GenericErrorMessageLabel);
        successMessageStyle = att.getResourceId(ResStyleable.EbkEditTextView_successMessageStyle, ResStyles.GenericSuccessMessageLabel);
        currencyLabelText = att.getString(ResStyleable.EbkEditTextView_currencyLabelText);
        mBoxHeight = att.getDimensionPixelSize(ResStyleable.EbkEditTextView_customBoxHeight, -1);
        mIsMultiLine = att.getBoolean(ResStyleable.EbkEditTextView_customIsMultiline, false);
        mContentDescription = att.getString(ResStyleable.EbkEditTextView_contentDescription);
        mBottomLineColor = att.getResourceId(ResStyleable.EbkEditTextView_bottomLineColor, 0);
        mEditTextMarginStart = att.getResourceId(ResStyleable.EbkEditTextView_editTextMarginStart, 0);
        // Returns the array to the framework's pool; it must not be read after this.
        att.recycle();
    }

    private void setBottomLineColor(int lineColor) {
        // 0 is the "no colour" value read from XML; that value removes the line from layout rather
        // than leaving a blank space.
        if (lineColor != 0) {
            mBottomLineView.setVisibility(VISIBLE);
            mBottomLineView.setBackground(context.getDrawable(lineColor));
        } else mBottomLineView.setVisibility(View.GONE);
    }

    private void changeCurrencyLabelVisibility() {
        // Both null and "" hide the label; any other text is shown as given.
        if (currencyLabelText != null && !currencyLabelText.isEmpty()) {
            mCurrencyLabel.setText(currencyLabelText);
            mCurrencyLabel.setVisibility(VISIBLE);
        } else {
            mCurrencyLabel.setVisibility(GONE);
        }
    }

    /**
     * Passes the xml received attributes to the custom EditText
     */
    private void setCustomEditTextReceivedAttrs() {
        ebkEditText.setCustomEditTextType(mEditTextType);
        ebkEditText.setEditTextInputType(mEditTextInputType);
        ebkEditText.setEditTextGravityType(mEditTextGravityType);
        ebkEditText.setBoxGravityType(mEditTextBoxGravityType);
        ebkEditText.setLabelText(mEditTextLabelText);
        ebkEditText.setOutsideLabelTextStyle(mEditTextOutsideLabelText);
        ebkEditText.setIsMultiline(mEditTextIsMultiline);
        ebkEditText.setValidatesWhileTyping(mEditTextValidatesWhileTyping);
        ebkEditText.setTextStyle(mTextStyle);
        ebkEditText.setLabelTextStyle(mLabelTextStyle);
        ebkEditText.setInputBoxBackground(mInputBoxBackground);
        ebkEditText.setBoxHeight(mBoxHeight);
        ebkEditText.setIsMultiline(mIsMultiLine);
        ebkEditText.setContentDescription(mContentDescription);
        ebkEditText.setEdiTextStartMargin(mEditTextMarginStart);
        // The bottom line belongs to this view, not to the inner field, so it is set here
        // directly.
        setBottomLineColor(mBottomLineColor);
        // Runs after all setters so the inner field redraws once with the full set of values.
        ebkEditText.refreshStyle();
    }

    /**
     * Connects the inner field's validation events to the message label owned by this view.
     */
    private EbkEditText.CustomEditTextListener startCustomEditTextInterface() {
        return new EbkEditText.CustomEditTextListener() {
            @Override
            public void onStateReset() {
                dismissError(EbkEditTextView.this);
            }

            @Override
            public void onValidationError(String errorMsg) {
                // An empty message from the validator falls back to the stored bottom text; if
                // that is also empty, the label keeps its previous text and visibility while the
                // field still enters the error state.
                showErrorMessage(TextUtils.isEmpty(errorMsg) ? getBottomMessage(EbkEditTextView.this) : errorMsg);
            }

            @Override
            public String getErrorMessage() {
                return EbkEditTextView.getBottomMessage(EbkEditTextView.this);
            }
        };
    }

    /**
     * Resets only the inner field's state; the message label stays visible, unlike
     * `hideErrorMessage`.
     */
    public void cleanAllStates() {
        ebkEditText.clearState();
    }

    /**
     * Disables the EbkEditText UI state
     */
    public void disableView() {
        this.ebkEditText.setDisabledState();
    }

    public String getBottomMessageText() {
        return mBottomMessageText;
    }

    // Will return null if it's not set
    public DecimalFormat getDecimalFormat() {
        return this.ebkEditText.getDecimalFormat();
    }

    public InputFilter[] getFilters() {
        return this.ebkEditText.getFilters();
    }

    public GenericValidator getGenericValidator() {
        return this.ebkEditText.getGenericValidator();
    }

    /**
     * Returns the raw text unless a DecimalFormat is set and the text passes the numeric check for
     * the configured input type.
     */
    public String getText() {
        String mainText = ebkEditText.getText();

        // Check If is numeric and need to apply format
        if (haveDecimalFormatAndTextIsNotBlank(mainText) && EbkEditText.InputType.isValidNumeric(mainText, mEditTextInputType)) {
            // For example "1234.5" with pattern "#,##0.00" in an English locale becomes
            // "1,234.50"; text that `BigDecimal` cannot parse is returned unchanged.
            try {
                BigDecimal value = new BigDecimal(mainText);
                mainText = getDecimalFormat().format(value);
            } catch (Exception ignored) {
            }
        }

        return mainText;
    }

    private View.OnClickListener toggleViewListener() {
        // The first click shows the password in plain form; the next restores the input type
        // captured at construction, and so on alternately.
        return v -> {
            if (wasPressed) {
                ebkEditText.setEditTextInputType(mCustomViewInitialInputType);
                mPasswordToggleView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_other_field_show_pwd));
                mPasswordToggleView.setContentDescription(ebkEditText.getmContentDescription() + System.lineSeparator() +
                        getResources().getString(StringResources.accessibilityGeneral_showPassword) + System.lineSeparator());

            } else {
                // A hidden text password becomes `anyString`; any other starting type (here
                // `passwordNumber`) becomes `wholeNumber`, which keeps the numeric keyboard.
                ebkEditText.setEditTextInputType(mCustomViewInitialInputType.equals(EbkEditText.InputType.passwordString) ? EbkEditText.InputType.anyString : EbkEditText.InputType.wholeNumber);
                mPasswordToggleView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_other_field_hide_pwd));
                mPasswordToggleView.setContentDescription(ebkEditText.getmContentDescription() + System.lineSeparator() +
                        getResources().getString(StringResources.accessibilityGeneral_hidePassword) + System.lineSeparator());
            }
            // Called because the input type change above can move the cursor away from the end of
            // the text.
            setCursorPositionEnd();

            v.setSelected(!v.isSelected());
            wasPressed = !wasPressed;
            // Restyles the field after its input type has changed.
            ebkEditText.refreshStyle();
        };
    }

    /**
     * Posting to the field's queue delays the move until work already posted to the UI thread has
     * run, then puts the cursor after the last character.
     */
    public void setCursorPositionEnd() {
        ebkEditText.post(new Runnable() {
            @Override
            public void run() {
                getEditText(EbkEditTextView.this).setSelection(getEditText(EbkEditTextView.this).getText().length());
            }
        });
    }

    private boolean haveDecimalFormatAndTextIsNotBlank(String mText) {
        // Formatting in `getText` needs both a format and text that is not blank; a null format
        // means none was set.
        return getDecimalFormat() != null && StringUtils2.isNotBlank(mText);
    }

    /**
     * Hides the label and also clears the inner field's error state, undoing both effects of
     * `showErrorMessage`.
     */
    public void hideErrorMessage() {
        dismissError(this);
        this.ebkEditText.clearState();
    }

    public void refreshUI() {
        ebkEditText.refreshStyle();
    }

    /**
     * Defines the currency of the custom EditText
     */
    public void setCurrency(String currency) {
        ebkEditText.setCurrentAccountCurrency(currency);
    }

    /**
     * Stores the text and immediately re-runs the visibility rule, so null or "" hides the label.
     */
    public void setCurrencyLabelText(String currencyLabelText) {
        this.currencyLabelText = currencyLabelText;
        changeCurrencyLabelVisibility();
    }

    /**
     * Stores text only; nothing is shown until a show method runs.
     */
    public void setBottomMessageText(String messageText) {
        mBottomMessageText = messageText;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.ebkEditText.setDecimalFormat(decimalFormat);
    }

    /**
     * Writes the same slot as `setBottomMessageText`; the text appears only on the next
     * `showErrorMessage` call.
     */
    public void setErrorMessage(String message) {
        this.mBottomMessageText = message;
    }

    public void setErrorTextAppearance(int textAppearanceResId) {
        TextViewCompat.setTextAppearance(customEditTextErrorTextView, textAppearanceResId);
    }

    public void setFilters(InputFilter[] filters) {
        this.ebkEditText.setFilters(filters);
    }

    public void setGenericValidator(GenericValidator genericValidator) {
        this.ebkEditText.setGenericValidator(genericValidator);
    }

    public void setInputType(EbkEditText.InputType inputType) {
        this.ebkEditText.setEditTextInputType(inputType);
    }

    public void setKeyListener(KeyListener keyListener) {
        this.ebkEditText.setKeyListener(keyListener);
    }

    public void setLabelText(String labelText) {
        this.ebkEditText.setLabelText(labelText);
    }

    public void setMaxAmountDecimalPlaces(Integer maxAmountDecimalPlaces) {
        this.ebkEditText.setMaxAmountDecimalPlaces(maxAmountDecimalPlaces);
    }

    /**
     * Forwarded so focus listeners fire for the inner field that actually takes focus, not for
     * this container.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.ebkEditText.setOnFocusChangeListener(l);
    }

    public void addTextChangedListener(TextWatcher s) {
        this.ebkEditText.addTextWatcher(s);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        this.ebkEditText.setOnEditorActionListener(l);
    }

    public void setSelection(int index) {
        this.ebkEditText.setSelection(index);
    }

    public void setSelection(int start, int end) {
        this.ebkEditText.setSelectionRange(start, end);
    }

    public void setText(String text) {
        this.ebkEditText.setText(text);
    }

    public void setTextWatcherValidator(TextWatcher textWatcher) {
        this.ebkEditText.setTextWatcherValidator(textWatcher);
    }

    /**
     * `toolTip` must not be null; an empty tooltip leaves the button hidden and without a click
     * listener.
     */
    public void setTooltip(final String toolTip, final FragmentManager fragmentManager) {
        if (!toolTip.isEmpty() && customToolTipIB != null) {
            customToolTipIB.setVisibility(VISIBLE);
            customToolTipIB.setContentDescription(ebkEditText.getmContentDescription() + System.lineSeparator() +
                    getResources().getString(StringResources.accessibilityGeneral_tooltip) + System.lineSeparator());
            customToolTipIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The dialog's only button just closes it.
                    AlertButtonClickListener alertButtonClickListener = () -> {
                        //Do Nothing
                    };
                    // A new dialog is created on each click, showing the tooltip text centred with
                    // a single OK button.
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.OTHER.getValue());
                    DialogMessage dialogMessage = new DialogMessage(toolTip);
                    dialogMessage.setGravity(Gravity.CENTER);
                    alertDialogFragment.secondMessage = dialogMessage;
                    alertDialogFragment.firstButtonData = new AlertButtonObject(getResources().getString(StringResources.general_ok), alertButtonClickListener);
                    alertDialogFragment.show(fragmentManager, AlertDialogFragment.TAG);
                }
            });
        }
    }

    /**
     * Replaces only the image; it does not make the button visible, which only `setTooltip` does.
     */
    public void setTooltipImage(Drawable image) {
        customToolTipIB.setImageDrawable(image);
    }

    public void setValidateWithNumber(boolean validateWithNumber) {
        this.ebkEditText.setValidateWithNumber(validateWithNumber);
    }

    /**
     * Uses the stored bottom text; the error style is applied only when that text is non-empty,
     * but the field enters the error state in either case.
     */
    public void showErrorMessage() {
        if (setErrorTextInView()) {
            customEditTextErrorTextView.setVisibility(VISIBLE);
            TextViewCompat.setTextAppearance(customEditTextErrorTextView, errorMessageStyle);
        }

        this.ebkEditText.setErrorState();
    }

    /**
     * Returns whether a message was written; with no text the label keeps whatever it showed
     * before.
     */
    private boolean setErrorTextInView() {
        boolean errorTextDefined = false;
        if (mBottomMessageText != null && !mBottomMessageText.isEmpty()) {
            customEditTextErrorTextView.setText(mBottomMessageText);
            errorTextDefined = true;
        }
        return errorTextDefined;
    }

    /**
     * Unlike the no-argument version, this one applies the error style even when the message is
     * empty.
     */
    public void showErrorMessage(String errorMessage) {
        mBottomMessageText = errorMessage;

        if (setErrorTextInView()) {
            customEditTextErrorTextView.setVisibility(VISIBLE);
        }
        TextViewCompat.setTextAppearance(customEditTextErrorTextView, errorMessageStyle);
        this.ebkEditText.setErrorState();
    }

    /**
     * An empty or null message hides the label, while the field is still marked as successful.
     */
    public void showSuccessMessage(String successMessage) {
        mBottomMessageText = successMessage;
        if (setErrorTextInView()) {
            customEditTextErrorTextView.setVisibility(VISIBLE);
        } else {
            hideError();
        }
        // The success style goes on the same label used for errors, so a later error call must
        // apply the error style again.
        TextViewCompat.setTextAppearance(customEditTextErrorTextView, successMessageStyle);
        this.ebkEditText.markSuccess();
    }

    public boolean validateText() {
        return this.ebkEditText.isValid();
    }


    /**
     * Static accessors give code in this package, such as the listener and the posted cursor task,
     * access to private members.
     */
    static EbkEditText getEditText(EbkEditTextView ebkEditTextView) {
        return ebkEditTextView.ebkEditText;
    }

    static void dismissError(EbkEditTextView ebkEditTextView) {
        ebkEditTextView.hideError();
    }

    private void hideError() {
        customEditTextErrorTextView.setVisibility(GONE);
    }

    /**
     * Returns null when no message was set either in XML or through code.
     */
    static String getBottomMessage(EbkEditTextView ebkEditTextView) {
        return ebkEditTextView.mBottomMessageText;
    }
}
