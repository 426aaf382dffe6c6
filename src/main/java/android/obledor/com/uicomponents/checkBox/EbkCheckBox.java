package android.obledor.com.uicomponents.checkBox;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.PickerState;
import android.obledor.com.uicomponents.utils.DrawableStateHolder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.ResStyleable;

/**
 * Compound view wrapping a CheckBox and an error line. It also adds a custom drawable state, held
 * in actualState, on top of the standard LinearLayout states, so backgrounds can react to states
 * such as error.
 */
public class EbkCheckBox extends LinearLayout {

    private Context context;
    private DrawableStateHolder actualState;
    private AttributeSet attributeSet;

    private CheckBox checkBox;
    private LinearLayout errorLayout;
    private TextView errorTextView;

    private String checkBoxText;
    private int checkBoxTextStyle;
    private String errorText;
    private int errorTextStyle;
    private String contentDescription;


    public EbkCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributeSet = attrs;
        init();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // Only called when attributeSet is non-null. Every XML attribute is optional: missing
        // strings stay null and missing styles stay 0, which applyTextStyles treats as "keep the
        // layout default".
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResStyleable.EbkCheckBox);
        checkBoxText = typedArray.getString(ResStyleable.EbkCheckBox_checkBoxText);
        checkBoxTextStyle = typedArray.getResourceId(ResStyleable.EbkCheckBox_checkBoxTextStyle, 0);
        errorText = typedArray.getString(ResStyleable.EbkCheckBox_errorText);
        errorTextStyle = typedArray.getResourceId(ResStyleable.EbkCheckBox_errorTextStyle, 0);
        contentDescription = typedArray.getString(ResStyleable.EbkCheckBox_checkBoxContentDescription);

        // The TypedArray must be recycled once all values are read. Reading from it after this
        // line is not allowed.
        typedArray.recycle();
    }

    /**
     * The checkbox label is used as the spoken text only when no explicit description was given.
     * An explicit description always wins, even if the label changes later.
     */
    private void applyContentDescriptionFallback() {
        if (contentDescription == null && checkBoxText != null) {
            this.contentDescription = checkBoxText;
        }
    }

    private void applyTextStyles() {
        // Zero means no style was supplied, so the appearance from the inflated layout is kept
        // rather than being overwritten.
        if (checkBoxTextStyle != 0) {
            this.checkBox.setTextAppearance(checkBoxTextStyle);
        }

        if (errorTextStyle != 0) {
            this.errorTextView.setTextAppearance(errorTextStyle);
        }
    }

    private void init() {
        // No custom drawable state exists until setActualState is called, so onCreateDrawableState
        // adds nothing extra at first.
        this.actualState = null;

        // The layout is attached to this view, so the returned view is this instance and the
        // lookups below search its new children.
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.ebk_check_box_view, this, true);
        this.checkBox = view.findViewById(ResourceIds.checkBox);
        this.errorLayout = view.findViewById(ResourceIds.errorLayout);
        this.errorTextView = view.findViewById(ResourceIds.error_tv);

        // The attribute reads happen after inflation, but the styles and texts are only applied
        // afterwards. applyTextStyles needs checkBox and errorTextView to be non-null.
        if (attributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
            applyContentDescriptionFallback();
        }
        applyTextStyles();

        this.checkBox.setText(checkBoxText);
        this.errorTextView.setText(errorText);

        // The delegate is installed only if accessibility is on at construction time. Turning it
        // on later leaves the default announcement in place.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // The description is read at announcement time, so later calls to
                    // setContentDescription are picked up without reinstalling the delegate.
                    final String accessibilityText = contentDescription;
                    // In the error state the error text follows on a new line after the
                    // description. If no description was resolved, the string concatenation speaks
                    // "null" before the error.
                    info.setText(actualState == PickerState.Error ? accessibilityText + System.lineSeparator() + errorTextView.getText() : accessibilityText);
                }
            };
            checkBox.setAccessibilityDelegate(accessibilityDelegate);
        }

        // This forces onCreateDrawableState to run once construction has finished.
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The base class only reserves extraSpace slots. The custom state ids need room of their
        // own, otherwise mergeDrawableStates would run past the end of the array.
        int customExtraSpace = actualState != null ? actualState.getStates().length : 0;
        final int[] drawableState = super.onCreateDrawableState(extraSpace + customExtraSpace);

        if (actualState != null) {
            mergeDrawableStates(drawableState, actualState.getStates());
        }

        return drawableState;
    }

    /**
     * Sets the actual state of the check box.
     *
     * @param actualState box's current state.
     */
    public void setActualState(DrawableStateHolder actualState) {
        // Passing null removes the custom state. The refresh makes backgrounds re-resolve at once.
        this.actualState = actualState;
        if (actualState == PickerState.Error) {
            errorLayout.setVisibility(VISIBLE);
        }
        refreshDrawableState();
    }

    /**
     * Sets the checkbox text.
     *
     * @param checkBoxText Checkbox text to set.
     */
    public void setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
        this.checkBox.setText(checkBoxText);
    }

    /**
     * Sets the checkbox text style.
     *
     * @param checkBoxTextStyle The checkbox text style to set.
     */
    public void setCheckBoxTextStyle(int checkBoxTextStyle) {
        this.checkBoxTextStyle = checkBoxTextStyle;
        // Setting 0 leaves the current appearance unchanged rather than reverting it, because
        // applyTextStyles skips zero.
        applyTextStyles();
    }

    /**
     * Sets the checkbox checked state.
     *
     * @param newChecked The desired state to be set for the checkbox.
     */
    public void setChecked(boolean newChecked) {
        checkBox.setChecked(newChecked);
    }

    /**
     * Sets the checkbox content description.
     *
     * @param contentDescription The content description to set.
     */
    public void setContentDescription(String contentDescription) {
        // Only the field used by the accessibility delegate is updated. The View's own content
        // description is not touched.
        this.contentDescription = contentDescription;
    }

    /**
     * Sets the error text.
     *
     * @param errorText The error text to set.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        this.errorTextView.setText(errorText);
    }

    /**
     * Sets the error text style.
     *
     * @param errorTextStyle error text style.
     */
    public void setErrorTextStyle(int errorTextStyle) {
        this.errorTextStyle = errorTextStyle;
        applyTextStyles();
    }

    /**
     * Sets a listener for the button state changes.
     *
     * @param onCheckedChangeListener The listener that will run in response to button state changes
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Reset the state of the object.
     */
    public void reset() {
        // This clears the custom state and hides the error line. The checked state and the stored
        // texts are kept.
        actualState = null;
        checkBox.setEnabled(true);
        errorLayout.setVisibility(GONE);
        refreshDrawableState();
    }

    //GETTERS

    /**
     * A boolean value indicating if the checkbox is checked.
     *
     * @return Boolean value indicating if the checkbox is checked.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Error text of CheckBox
     *
     * @return String value containing CheckBox error text, if there is one.
     */
    public String getErrorText() {
        return errorText;
    }

}
