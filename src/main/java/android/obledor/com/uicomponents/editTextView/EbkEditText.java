package android.obledor.com.uicomponents.editTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.AmountParser;
import android.obledor.com.uicomponents.utils.DrawableStateHolder;
import android.obledor.com.uicomponents.utils.PickerState;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import app.ids.ResDimens;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.ResStyles;
import app.ids.ResStyleable;

import ai.StringChecks;

import validation.GenericValidator;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * View for text and amount fields with some decorations such as validation errors,
 * simple, clear view style and more.
 * Style can be customized by changing xml attributes.
 */
public class EbkEditText extends LinearLayout {
    private Context context;
    private TextView labelTextView;
    private EditText editText;
    private InputType inputType = InputType.anyString;
    private boolean multiline;
    private boolean validatesWhileTyping;
    private GravityType editTextGravity = GravityType.left;
    private GravityType boxGravity = GravityType.left;
    private CustomEditTextType customType = CustomEditTextType.simple;
    private String labelText;
    private String outsideLabelTextStyle;
    private int labelTextStyle;
    private int textStyle;
    private int inputBoxStyle;
    private int boxHeight = -1;
    private int editTextStartMargin;
    private DrawableStateHolder actualState;
    private LinearLayout labelEditTextLayout;
    private LinearLayout floatingLabelLayout;
    private RelativeLayout inputBoxLayout;
    private Pattern regexPattern;
    private String contentDescription;
    /**
     * Holds the result of the last validateText run. It stays false until the first validation,
     * whether that comes from focus loss or isValid.
     */
    private boolean valid = false;
    private boolean focused = false;
    private EditTextFormatter textFieldHelper;
    private AttributeSet attributeSet;
    private GenericValidator genericValidator;
    private boolean validateWithNumber;
    private int maxAmountDigits = 15;
    private double maxAmountValue = 1000000000000000D;
    private double minAmountValue = 0D;
    private int maxAmountDecimalPlaces = 2;
    private TextWatcher textWatcherValidator;
    private View.OnFocusChangeListener focusListener;
    private CustomEditTextListener customEditTextListener;

    /**
     * Instantiates a new Ebk edit text.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public EbkEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributeSet = attrs;
        init();
    }

    private EditTextFormatter.FormatCallback createHelperListener() {
        return new EditTextFormatter.FormatCallback() {
            @Override
            public void onFormatStart() {
                // clear the state and notify the custom listener
                clearState();
                if (customEditTextListener != null) {
                    customEditTextListener.onStateReset();
                }
            }

            @Override
            public void onFormatEnd(Editable text) {
                // The label is shown or hidden based on the formatted text, because formatting may
                // add or remove all characters.
                updateLabelVisibility(text.toString());
            }
        };
    }

    private void getAttributesFromXmlAndStoreLocally() {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResStyleable.EbkEditText);

        customType = CustomEditTextType.fromValue(typedArray.getInt(ResStyleable.EbkEditText_customEditTextType, 0));
        editTextGravity = GravityType.fromValue(typedArray.getInt(ResStyleable.EbkEditText_gravity, 0));
        // If the attribute is missing or holds an unknown number, the value falls back to
        // anyString through fromValue.
        inputType = InputType.fromValue(typedArray.getInt(ResStyleable.EbkEditText_customEditTextInputType, InputType.anyString.getValue()));

        labelText = typedArray.getString(ResStyleable.EbkEditText_labelText);
        multiline = typedArray.getBoolean(ResStyleable.EbkEditText_isMultiline, false);
        validatesWhileTyping = typedArray.getBoolean(ResStyleable.EbkEditText_validatesWhileTyping, true);
        labelTextStyle = typedArray.getResourceId(ResStyleable.EbkEditText_labelTextStyle, 0);
        textStyle = typedArray.getResourceId(ResStyleable.EbkEditText_textStyle, 0);
        inputBoxStyle = typedArray.getResourceId(ResStyleable.EbkEditText_inputBoxStyle, 0);
        // -1 means the attribute is absent. applyStyles checks for -1 and then leaves the layout
        // height alone.
        boxHeight = typedArray.getDimensionPixelSize(ResStyleable.EbkEditText_boxHeight, -1);
        // The box gravity is read as an int, and the resulting value is looked up in
        // GravityType.fromValue. Unknown values become left.
        boxGravity = GravityType.fromValue(typedArray.getInt(ResStyleable.EbkEditText_boxGravity, 0));

        typedArray.recycle();
    }

    private String getETText() {
        // Amounts are normalised for callers. Without a DecimalFormat a comma decimal separator
        // becomes a dot, for example "12,5" becomes "12.5". With a format the text is parsed and
        // formatted again.
        if (this.inputType == InputType.amount && this.editText.getText() != null && this.editText.getText().length() > 0) {
            String value = editText.getText().toString();
            if (getDecimalFormat() == null) {
                if (value.contains(","))
                    value = value.replace(',', '.');
            } else {
                // AmountParser.parse may throw on text that does not parse. This getter does not
                // catch it.
                value = getDecimalFormat().format(AmountParser.parseNumber(value, getDecimalFormat()));
            }
            return value;
        } else if (this.inputType == InputType.account && this.editText.getText() != null && this.editText.getText().toString().length() > 0) {
            // Dashes and spaces are removed from account numbers, so "12-34 56" is returned as
            // "123456".
            return EditTextFormatter.removeDashes(EditTextFormatter.removeSpaces(EditTextFormatter.removeDashes(this.editText.getText().toString())));
        } else if (this.editText.getText() != null && this.editText.getText().toString().length() > 0) {
            return this.editText.getText().toString();
        } else {
            return "";
        }
    }

    private void applyAccessibilityDelegate() {
        if (AccessibilityUtils.isAccessibilityEnabled(this.context)) {
            View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    String accessibilityText = "";
                    // The description is not read before password fields. The entered text is only
                    // added when a description exists and the text differs from it.
                    if (!inputType.equals(InputType.passwordString) && !inputType.equals(InputType.passwordNumber) && contentDescription != null)
                        accessibilityText += contentDescription + System.lineSeparator();
                    if (info.getText() != null && contentDescription != null && !getmContentDescription().equals(info.getText()))
                        accessibilityText += info.getText().toString();
                    // The listener's message is appended in the Error or Success state only when a
                    // customEditTextListener is set.
                    info.setText((actualState == PickerState.Error || actualState == PickerState.Success) && customEditTextListener != null ? accessibilityText + customEditTextListener.getErrorMessage() : accessibilityText);
                }
            };
            this.editText.setAccessibilityDelegate(accessibilityDelegate);
        }
    }

    private void applyStyles() {
        if (inputBoxStyle != 0) {
            this.labelEditTextLayout.setBackground(context.getDrawable(inputBoxStyle));
        }

        if (labelTextStyle != 0) {
            this.labelTextView.setTextAppearance(labelTextStyle);
        }

        if (textStyle != 0) {
            this.editText.setTextAppearance(textStyle);
        }

        // A null params object is passed back unchanged. Setting null layout params leaves the
        // parent to generate default ones.
        if (boxHeight != -1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputBoxLayout.getLayoutParams();
            if (params != null) {
                params.height = boxHeight;
            }
            this.inputBoxLayout.setLayoutParams(params);
            this.inputBoxLayout.requestLayout();
        }


        if (editTextStartMargin != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.editText.getLayoutParams();
            // editTextStartMargin is a dimension resource id, not a pixel value. It is resolved
            // here on every applyStyles call.
            layoutParams.setMarginStart((int) this.context.getResources().getDimension(editTextStartMargin));
            this.editText.setLayoutParams(layoutParams);
        }
    }

    private void updateLabelVisibility(String text) {
        // The visibility checks make repeated calls cheap. The label changes only on the
        // empty/non-empty transition.
        if (text.length() > 0 && labelTextView.getVisibility() == GONE) {
            showFloatingLabel();
        } else if (text.length() == 0 && labelTextView.getVisibility() == VISIBLE) {
            hideFloatingLabel();
        }
    }

    // Numeric input types are validated as numbers
    private void updateValidateWithNumber() {
        // This only ever sets the flag to true. Switching to a non-numeric type keeps number
        // validation until setValidateWithNumber(false) is called.
        if (inputType.equals(InputType.wholeNumber) ||
                inputType.equals(InputType.decimalNumber) ||
                inputType.equals(InputType.amount) ||
                inputType.equals(InputType.passwordNumber)) {
            validateWithNumber = true;
        }
    }

    private void hideFloatingLabel() {
        if (customType == CustomEditTextType.floatingLabel
                || customType == CustomEditTextType.clearFloatingLabel) {
            labelTextView.setVisibility(GONE);
            editText.setHorizontallyScrolling(false);
            // While the label is hidden, the field text uses the label appearance, so the hint
            // looks like the label. The minimum height keeps the touch target at the accessibility
            // size.
            TextViewCompat.setTextAppearance(editText, labelTextStyle == 0 ? ResStyles.EbkEditTextFloatLabel : labelTextStyle);
            editText.setMinimumHeight((int) getResources().getDimension(ResDimens.accessibilityMin));
        }
    }

    private void validateText() {

        boolean valid = true;
        String errorMessage = null;

        if (regexPattern != null) {
            // A regex failure sets valid to false, but the validator below can still supply the
            // error message.
            valid = matchesRegex(editText.getText().toString());
        }

        if (genericValidator != null) {
            if (validateWithNumber) {
                // Numeric validation treats empty text as 0, so minimum and maximum rules still
                // apply to a blank field.
                double number = 0D;
                if (editText.getText().toString().isEmpty()) {
                    number = 0D;
                } else {
                    try {
                        number = AmountParser.parseNumber(editText.getText().toString(), getDecimalFormat());
                    } catch (NumberFormatException e) {
                        // An unparsable number marks the field invalid, but the validator still
                        // runs with 0. Its error, if any, becomes the message.
                        valid = false;
                    }
                }
                if (!genericValidator.validateNumber(number)) {
                    if (genericValidator.getErrors().size() > 0) {
                        errorMessage = genericValidator.getErrors().get(0);
                    }
                    valid = false;
                }
            } else {
                if (!genericValidator.validateText(editText.getText().toString())) {
                    if (genericValidator.getErrors().size() > 0) {
                        errorMessage = genericValidator.getErrors().get(0);
                    }
                    valid = false;
                }
            }
        }

        // Only failure changes the visible state. Success just updates the flag and leaves the
        // state cleared by the last focus change or reformat.
        if (!valid) {
            this.valid = false;
            if (this.customEditTextListener != null) {
                customEditTextListener.onValidationError(errorMessage);
            }
            setErrorState();
        } else {
            this.valid = true;
        }


    }

    private boolean matchesRegex(String stringValue) {
        return regexPattern.matcher(stringValue).matches();
    }

    private boolean onEditTextTouch(View v, MotionEvent event) {
        // While focused, the parent is stopped from intercepting touches so a multiline field can
        // scroll its own content. On a scroll action interception is allowed again.
        if (this.editText.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_SCROLL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
        }
        return false;
    }

    private void updateLayout() {
        // The floating-label row is hidden for the simple, clearSimple and outsideLabel types.
        floatingLabelLayout.setVisibility(customType == CustomEditTextType.simple
                || customType == CustomEditTextType.clearSimple
                || customType == CustomEditTextType.outsideLabel ? GONE : VISIBLE);

        editText.setGravity(editTextGravity.getGravity());
        inputBoxLayout.setGravity(boxGravity.getGravity());

        if (this.labelText != null) {
            this.editText.setHint(labelText);
            this.labelTextView.setText(labelText);
        }

        if (this.multiline) {
            // multiline=false does not restore a single line here. Only setIsMultiline(false) does
            // that.
            this.editText.setMaxLines(Integer.MAX_VALUE);
        }

        updateValidateWithNumber();
        // to garantee that the floating label is displayed in accordance to the new customType upon a call to refreshStyle
        updateLabelVisibility(editText.getText().toString());
        applyStyles();
    }

    private void showFloatingLabel() {
        if (customType == CustomEditTextType.floatingLabel
                || customType == CustomEditTextType.clearFloatingLabel) {
            labelTextView.setVisibility(VISIBLE);
            if (!multiline) {
                editText.setHorizontallyScrolling(true);
            }
            labelTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            TextViewCompat.setTextAppearance(editText, textStyle == 0 ? ResStyles.EbkEditTextInputContent : textStyle);
            editText.setMinimumHeight(0);
        }
    }

    private void init() {
        // start in the default drawable state
        this.actualState = PickerState.Default;

        View view = LayoutInflater.from(this.context).inflate(LayoutIds.ebk_edit_text, this, true);
        this.labelEditTextLayout = view.findViewById(ResourceIds.labelEditTextLl);
        this.editText = view.findViewById(ResourceIds.floating_label_edit_text);
        this.labelTextView = view.findViewById(ResourceIds.floating_label_tv);
        this.floatingLabelLayout = view.findViewById(ResourceIds.floating_label_ll);
        this.inputBoxLayout = view.findViewById(ResourceIds.editTextViewBox);

        if (attributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
        }

        // layout is now updated
        updateLayout();

        // prepare the textField helper and attach it to the field
        this.textFieldHelper = new EditTextFormatter(createHelperListener(), null);
        // Replaces the callback passed to the constructor with a fresh instance of the same
        // behaviour.
        this.textFieldHelper.callback = this.createHelperListener();
        this.textFieldHelper.editText = editText;
        // The formatter receives copies of the current settings. Later changes must go through the
        // setters that also update textFieldHelper, otherwise the two fall out of sync.
        this.textFieldHelper.type = inputType;
        this.textFieldHelper.userWatcher = textWatcherValidator;
        this.textFieldHelper.integerDigits = maxAmountDigits;
        this.textFieldHelper.decimalDigits = maxAmountDecimalPlaces;
        this.textFieldHelper.maxValue = maxAmountValue;
        this.textFieldHelper.minValue = minAmountValue;
        this.textFieldHelper.userWatcherEnabled = validatesWhileTyping;
        // The watcher is attached only after all formatter fields are set, so the first change is
        // already formatted with the final settings.
        this.textFieldHelper.attachWatcher();

        // reset the state on focus changes, validate on focus loss and forward to the outside listener
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // clear the state and notify the custom listener
                clearState();

                if (hasFocus) {
                    if (customEditTextListener != null)
                        customEditTextListener.onStateReset();
                    focused = true;
                } else {
                    focused = false;
                    validateText();
                }
                if (focusListener != null) {
                    // The outside listener is called after validation, so on focus loss it can
                    // already read isValid or the error state.
                    focusListener.onFocusChange(v, focused);
                }
            }
        });

        // The delegate is installed before the first drawable-state refresh.
        applyAccessibilityDelegate();


        updateLabelVisibility(editText.getText().toString());
    }

    /**
     * Mark success.
     */
    public void markSuccess() {
        this.actualState = PickerState.Success;
        refreshDrawableState();
    }

    /**
     * Is valid boolean.
     *
     * @return the boolean
     */
    public boolean isValid() {
        // Every call re-runs validation. On failure this notifies the listener and switches the
        // field to the error state as a side effect.
        validateText();
        return valid;
    }

    /**
     * Gets decimal format.
     *
     * @return the decimal format
     */
    public DecimalFormat getDecimalFormat() {
        return this.textFieldHelper.getDecimalFormat();
    }

    /**
     * Get filters input filter [ ].
     *
     * @return the input filter [ ]
     */
    public InputFilter[] getFilters() {
        return this.editText.getFilters();
    }

    /**
     * Gets generic validator.
     *
     * @return the generic validator
     */
    public GenericValidator getGenericValidator() {
        return this.genericValidator;
    }

    /**
     * Get extracted text
     *
     * @return the text as string
     */
    public String getText() {
        return this.getETText();
    }

    /**
     * Gets content description.
     *
     * @return the content description
     */
    public String getmContentDescription() {
        return contentDescription;
    }

    /**
     * Add text change listener.
     *
     * @param textWatcher the text watcher
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        this.editText.addTextChangedListener(textWatcher);
    }

    /**
     * On create drawable state int [ ].
     *
     * @param extraSpace the extra space
     * @return the int [ ]
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The accessibility delegate is reinstalled on every drawable-state rebuild, so it tracks
        // the current accessibility setting.
        applyAccessibilityDelegate();
        // Extra slots are reserved for the custom state ids, so mergeDrawableStates fits in the
        // array.
        int customExtraSpace = this.actualState != null ? this.actualState.getStates().length : 0;
        final int[] drawableState = super.onCreateDrawableState(extraSpace + customExtraSpace);

        if (this.actualState != null) {
            mergeDrawableStates(drawableState, this.actualState.getStates());
        }

        return drawableState;
    }

    /**
     * Clear state.
     */
    public void clearState() {
        this.actualState = null;
        this.editText.setEnabled(true);
        refreshDrawableState();
    }

    /**
     * Set disabled state.
     */
    public void setDisabledState() {
        this.actualState = PickerState.Disabled;
        this.editText.setEnabled(false);
        refreshDrawableState();
    }

    /**
     * Sets the actual state of the edit text.
     *
     * @param state box's current state.
     */
    public void setActualState(DrawableStateHolder state) {
        this.actualState = state;
        refreshDrawableState();
    }

    /**
     * Set box gravity type.
     *
     * @param boxGravity the box gravity
     */
    public void setBoxGravityType(GravityType boxGravity) {
        // Only stored here. It is applied on the next updateLayout, for example through
        // setCustomEditTextType or refreshStyle.
        this.boxGravity = boxGravity;
    }

    /**
     * Sets inputBox height.
     *
     * @param height the height to set
     */
    public void setBoxHeight(int height) {
        this.boxHeight = height;
        applyStyles();
    }

    /**
     * Set content description.
     *
     * @param contentDescription the content description
     */
    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;

        // With an empty description the outside label text, or failing that the label, is used for
        // speech. Neither is pushed to the EditText's own content description.
        if (contentDescription == null || contentDescription.equals("")) {
            final String fallback = outsideLabelTextStyle != null ? outsideLabelTextStyle : labelText;
            if (fallback != null) {
                this.contentDescription = fallback;
            }
        } else {
            this.editText.setContentDescription(this.contentDescription);
        }
    }

    /**
     * Set current account currency.
     *
     * @param accountCurrency the account currency
     */
    public void setCurrentAccountCurrency(String accountCurrency) {
        // This writes the currency into the formatter's last-text field.
        this.textFieldHelper.lastText = accountCurrency;
    }

    /**
     * Set custom edit text interface.
     *
     * @param customEditTextListener the custom edit text listener
     */
    public void setCustomEditTextInterface(CustomEditTextListener customEditTextListener) {
        this.customEditTextListener = customEditTextListener;
    }

    /**
     * Set custom edit text type.
     *
     * @param customType the custom type
     */
    public void setCustomEditTextType(CustomEditTextType customType) {
        this.customType = customType;
        updateLayout();
    }

    /**
     * Set decimal format.
     *
     * @param decimalFormat the decimal format
     */
    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.textFieldHelper.setDecimalFormat(decimalFormat);
    }

    /**
     * Sets editText margins.
     *
     * @param margins the margins to set start
     */
    public void setEdiTextStartMargin(int margins) {
        this.editTextStartMargin = margins;
        applyStyles();
    }

    /**
     * Set edit text gravity type.
     *
     * @param editTextGravity the edit text gravity
     */
    public void setEditTextGravityType(GravityType editTextGravity) {
        // Like box gravity, this only takes effect on the next updateLayout.
        this.editTextGravity = editTextGravity;
    }

    /**
     * Sets input type.
     *
     * @param inputType the eText input type
     */
    public void setEditTextInputType(InputType inputType) {
        this.inputType = inputType;
        // The formatter type changes at once, but its input configuration is only refreshed by
        // refreshStyle.
        this.textFieldHelper.type = inputType;
        updateValidateWithNumber();
    }

    /**
     * Sets the text of the edit text.
     *
     * @param text the text to set within edit Text
     */
    public void setEditTextText(String text) {
        this.editText.setText(text);
    }

    /**
     * Set filters.
     *
     * @param filters the filters
     */
    public void setFilters(InputFilter[] filters) {
        this.editText.setFilters(filters);
    }

    /**
     * Sets generic validator.
     *
     * @param validator the generic validator to set
     */
    public void setGenericValidator(GenericValidator validator) {
        this.genericValidator = validator;
    }

    /**
     * Set an directly the drawable resource name to use as background of this view
     *
     * @param inputBoxStyle the inputBox resource to be used as background
     */
    public void setInputBoxBackground(int inputBoxStyle) {
        this.inputBoxStyle = inputBoxStyle;
        applyStyles();
    }

    /**
     * Set is multiline specified by boolean.
     *
     * @param multiline the multiline
     */
    public void setIsMultiline(boolean multiline) {
        this.multiline = multiline;

        if (multiline) {
            this.editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            // This uses the constants of this package's InputType. With multiline on, touch
            // handling lets the field scroll itself inside scrolling parents.
            this.editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            this.editText.setHorizontallyScrolling(false);
            this.editText.setMaxLines(Integer.MAX_VALUE);
            this.editText.setGravity(Gravity.START | Gravity.TOP);
            this.editText.setOnTouchListener((v, event) -> onEditTextTouch(v, event));
        } else {
            this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            this.editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            this.editText.setHorizontallyScrolling(false);
            this.editText.setMaxLines(1);
            this.editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Set the key listener for this edit text.
     *
     * @param keyListener the key listener
     */
    public void setKeyListener(KeyListener keyListener) {
        this.editText.setKeyListener(keyListener);
    }

    /**
     * Sets label text.
     *
     * @param labelText the label text
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        this.editText.setHint(labelText);
        this.labelTextView.setText(labelText);
        // The label becomes the spoken description only when none is set, so an explicit
        // description is never overwritten.
        if (TextUtils.isEmpty(this.contentDescription)) {
            this.contentDescription = labelText;
        }
    }

    /**
     * Set label text style.
     *
     * @param labelTextStyle the label text style
     */
    public void setLabelTextStyle(int labelTextStyle) {
        this.labelTextStyle = labelTextStyle;
        applyStyles();
    }

    /**
     * Set max amount decimal places.
     *
     * @param maxAmountDecimalPlaces the max amount decimal places
     */
    public void setMaxAmountDecimalPlaces(int maxAmountDecimalPlaces) {
        this.maxAmountDecimalPlaces = maxAmountDecimalPlaces;
        this.textFieldHelper.decimalDigits = maxAmountDecimalPlaces;
    }

    /**
     * Set max amount digits
     *
     * @param maxAmountDigits the max amount digits
     */
    public void setMaxAmountDigits(int maxAmountDigits) {
        this.maxAmountDigits = maxAmountDigits;
        this.textFieldHelper.integerDigits = maxAmountDigits;
    }

    /**
     * Set max amount value
     *
     * @param maxAmountValue the max amount value
     */
    public void setMaxAmountValue(double maxAmountValue) {
        this.maxAmountValue = maxAmountValue;
        this.textFieldHelper.maxValue = maxAmountValue;
    }

    /**
     * Set min amount value
     *
     * @param minAmountValue the min amount value
     */
    public void setMinAmountValue(double minAmountValue) {
        this.minAmountValue = minAmountValue;
        this.textFieldHelper.minValue = minAmountValue;
    }

    /**
     * Set on editor action listener.
     *
     * @param onEditorActionListener the on editor action listener
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.editText.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Set listener to change update focus.
     *
     * @param onFocusChangeListener navigating between EbkEditText.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // The listener is stored instead of installed on the view itself. It is called from the
        // EditText's focus handler with the inner view.
        focusListener = onFocusChangeListener;
    }

    /**
     * Set outside label text style.
     *
     * @param outsideLabelTextStyle to set it as contentDescription.
     */
    public void setOutsideLabelTextStyle(String outsideLabelTextStyle) {
        this.outsideLabelTextStyle = outsideLabelTextStyle;
    }

    /**
     * Sets regex validator.
     *
     * @param regexPattern the pattern for the regex validator
     */
    public void setRegexValidator(Pattern regexPattern) {
        this.regexPattern = regexPattern;
    }

    /**
     * Set the index of where to move cursor to the new position
     *
     * @param index the index to set
     */
    public void setSelection(int index) {
        this.editText.setSelection(index);
    }

    /**
     * Sets the text of the edit text.
     *
     * @param text the text to set within edit Text
     */
    public void setText(String text) {
        this.editText.setText(text);
    }

    /**
     * Sets text style.
     *
     * @param textStyle the text style
     */
    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        applyStyles();
    }

    /**
     * Sets the text watcher used as validator.
     *
     * @param textWatcher the text watcher
     */
    public void setTextWatcherValidator(TextWatcher textWatcher) {
        this.textWatcherValidator = textWatcher;
        this.textFieldHelper.userWatcher = textWatcher;
    }

    /**
     * Sets validate with number.
     *
     * @param validateWithNumber the validate with number
     */
    public void setValidateWithNumber(boolean validateWithNumber) {
        this.validateWithNumber = validateWithNumber;
    }

    /**
     * Sets validating while typing.
     *
     * @param validatingWhileTyping whether the field should be validated while typing or not
     */
    public void setValidatesWhileTyping(boolean validatingWhileTyping) {
        this.validatesWhileTyping = validatingWhileTyping;
        this.textFieldHelper.userWatcherEnabled = validatingWhileTyping;
    }

    /**
     * Refresh the style of the edit text view.
     */
    public void refreshStyle() {
        // The formatter's input type is re-applied before the layout, so the styles set by
        // updateLayout win over it.
        this.textFieldHelper.applyInputType();
        updateLayout();
        refreshDrawableState();
    }

    /**
     * Set selection range.
     *
     * @param start text start
     * @param stop  text stop
     */
    public void setSelectionRange(int start, int stop) {
        this.editText.setSelection(start, stop);
    }

    /**
     * Set error state.
     */
    public void setErrorState() {
        // The listener is not notified here. Only validateText reports errors to it.
        this.actualState = PickerState.Error;

        refreshDrawableState();
    }

    /**
     * Listener for custom edit text changes and errors
     */

    public interface CustomEditTextListener {
        void onStateReset();

        void onValidationError(String errorMessage);

        /**
         * Gets the error message read out by accessibility.
         *
         * @return error message from listener implementation
         */
        String getErrorMessage();
    }

    /**
     * Input type enum.
     */
    public enum InputType {
        anyString(0),
        decimalNumber(1),
        wholeNumber(2),
        amount(3),
        IBAN(4),
        email(5),
        account(6),
        custom(7),
        passwordString(8),
        passwordNumber(9),
        anyStringMultiLine(10);

        private int mValue;

        InputType(int Value) {
            this.mValue = Value;
        }

        /**
         * Unknown numbers fall back to anyString instead of failing.
         */
        public static InputType fromValue(int value) {

            for (InputType inputType : InputType.values()) {
                if (inputType.mValue == value) {
                    return inputType;
                }
            }
            return anyString;
        }

        /**
         * Checks the string and whether the type is one of the numeric types.
         *
         * @param number string value to check
         * @param type   the inputType
         * @return the boolean
         */
        public static boolean isValidNumeric(String number, InputType type) {
            // This is true only for decimalNumber, amount and wholeNumber. passwordNumber is not
            // in the list.
            return StringChecks.isNumeric(number) && EbkEditText.InputType.getNumericTypes().contains(type);
        }

        private static List<InputType> getNumericTypes() {
            List<InputType> result = new LinkedList<>();
            result.add(decimalNumber);
            result.add(amount);
            result.add(wholeNumber);
            return result;
        }

        /**
         * Gets value.
         *
         * @return the value
         */
        public int getValue() {
            return mValue;
        }

    }

    /**
     * Custom edit text.
     */
    public enum CustomEditTextType {
        /**
         * Simple custom edit text type.
         */
        simple(0),
        /**
         * Floating label custom edit text type.
         */
        floatingLabel(1),
        /**
         * Clear floating label custom edit text type.
         */
        clearFloatingLabel(2),
        /**
         * Clear simple custom edit text type.
         */
        clearSimple(3),
        /**
         * Clear sucess custom edit text type.
         */
        clearSucess(4),
        /**
         * Outside label custom edit text type.
         */
        outsideLabel(5);

        private int mValue;

        CustomEditTextType(int Value) {
            this.mValue = Value;
        }

        /**
         * From value custom edit text type.
         *
         * @param value the value
         * @return the custom edit text type
         */
        public static CustomEditTextType fromValue(int value) {
            for (CustomEditTextType editTextType : CustomEditTextType.values()) {
                if (editTextType.mValue == value) {
                    return editTextType;
                }
            }
            return simple;
        }
    }

    /**
     * Box gravity enum.
     */
    public enum GravityType {
        /**
         * Left gravity.
         */
        left(0),
        /**
         * Right gravity.
         */
        right(1),
        /**
         * Center gravity.
         */
        center(2),
        /**
         * Top gravity.
         */
        top(3);

        private int mValue;

        GravityType(int Value) {
            this.mValue = Value;
        }

        /**
         * From value gravity type.
         *
         * @param value the value
         * @return the gravity type
         */
        public static GravityType fromValue(int value) {
            for (GravityType boxGravity : GravityType.values()) {
                if (boxGravity.mValue == value) {
                    return boxGravity;
                }
            }
            return left;
        }

        /**
         * Gets gravity.
         *
         * @return the gravity
         */
        public int getGravity() {
            // top has no case of its own and keeps the START|TOP default.
            int gravity = Gravity.START | Gravity.TOP;
            switch (this) {
                case left:
                    gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    break;

                case right:
                    gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    break;

                case center:
                    gravity = Gravity.CENTER;
                    break;

                default:
                    break;
            }

            return gravity;
        }

    }
}
