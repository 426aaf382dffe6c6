/*
 * Wraps a single inflated Button in a LinearLayout and forwards text, typeface, click and
 * content-description setters to it. At construction the XML attributes set the button type,
 * background, text and text appearance. The type picks a DrawableStateHolder whose states are
 * merged into this layout's drawable state, together with a pressed flag kept by a touch listener
 * on the inner button. enable and disable switch between the enabled and disabled holder for the
 * same type, then refresh the drawable state so state-based drawables re-evaluate.
 */
package android.obledor.com.uicomponents.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.ButtonState;
import android.obledor.com.uicomponents.utils.DrawableStateHolder;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import app.ids.LayoutIds;
import app.ids.ResStyleable;
import app.ids.ResourceIds;

import java.io.Serializable;

/**
 * Custom button view.
 *
 *
 * To resolve the button state manipulation here is the rule:
 * there can be different types of buttons, and with this there is a base ruler on how it behaves.
 * Now, to differentiate it from other specifications in xml like
 * background,
 * text,
 * text style,
 * it will be overwriten by xml definition
 */
public class EbkButton extends LinearLayout implements Serializable {

    /**
     * Kept as fields so init and getAttributesFromXmlAndStoreLocally can read them after the
     * constructor; transient, like buttonView, so Java serialization skips them.
     */
    transient private Context context;
    transient private AttributeSet attributeSet;

    private String mButtonText;
    private int mButtonBackground;
    private int mButtonTextStyle;
    /**
     * Raw integer from the buttonType attribute, 0 when absent; only ever interpreted through
     * ButtonType.fromValue.
     */
    private int mButtonType;

    transient private Button buttonView;
    /**
     * Written by the touch listener and read by onCreateDrawableState to add state_pressed.
     */
    private boolean buttonIsPressed;
    /**
     * Its getStates array is merged into the drawable state; onCreateDrawableState also handles
     * null, which is the value until init assigns a holder.
     */
    private DrawableStateHolder actualState;


    public EbkButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.attributeSet = attrs;

        // init reads this.context and this.attributeSet, so both must be assigned before it runs.
        init();
    }

    /**
     * resolve the state of the button based on the type and the state where we are in
     * and return it for manipulation
     * @param isEnabled if the button is enabled or not
     * @return the state of the button
     */
    private DrawableStateHolder resolveState(boolean isEnabled) {
        // fromValue maps unknown values to Primary, so a missing or out-of-range attribute (e.g.
        // 7) yields Primary when enabled and PrimaryDisabled when disabled.
        ButtonType buttonType = ButtonType.fromValue(mButtonType);
        if (isEnabled) {
            switch (buttonType) {
                case Primary:
                    return ButtonState.Primary;
                case Secondary:
                    return ButtonState.Secondary;
                case Ghost:
                    return ButtonState.Ghost;
            }
        }
        else {
            switch (buttonType){
                case Primary:
                    return ButtonState.PrimaryDisabled;
                case Secondary:
                    return ButtonState.SecondaryDisabled;
                case Ghost:
                    return ButtonState.GhostDisabled;
            }
        }
        return ButtonState.Default;
    }

    /**
     * Just do the initial setup for the button view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        actualState = null;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is true, so the layout's children are added to this view and findViewById
        // on the result searches them.
        View view = inflater.inflate(LayoutIds.ebk_button_view, this, true);
        buttonView = view.findViewById(ResourceIds.ebkButton);

        // Without attributes all four fields keep their defaults (type 0 = Primary, no background,
        // null text, no style), so the inflated layout's own values stay.
        if (attributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
        }

        // getResourceId returns 0 when the attribute is missing, so 0 means keep the layout's
        // background.
        if (mButtonBackground != 0)
            this.buttonView.setBackground(this.context.getDrawable(mButtonBackground));

        if (mButtonText != null && !mButtonText.isEmpty())
            this.buttonView.setText(mButtonText);

        if (mButtonTextStyle != 0)
            TextViewCompat.setTextAppearance(this.buttonView, mButtonTextStyle);

        // ACTION_DOWN and ACTION_BUTTON_PRESS set the flag; every other action, including
        // ACTION_MOVE, ACTION_UP and ACTION_CANCEL, clears it. Returning false lets the Button
        // still handle the event, so its clicks keep working.
        this.buttonView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        buttonIsPressed = true;
                        break;
                    default:
                        buttonIsPressed = false;
                }
                // Makes this layout rebuild its drawable state through onCreateDrawableState with
                // the new flag.
                EbkButton.this.refreshDrawableState();
                return false;
            }
        });


        // The button starts in the enabled state for its type.
        this.actualState = resolveState(true);
        refreshDrawableState();
    }

    /**
     * Read the xml attributes that were applied in the button layout
     */
    private void getAttributesFromXmlAndStoreLocally() {
        // The TypedArray must be recycled once the four values are read, which the last line of
        // this method does.
        TypedArray typedArray = this.context.obtainStyledAttributes(this.attributeSet, ResStyleable.EbkButton);

        mButtonType = typedArray.getInt(ResStyleable.EbkButton_buttonType, 0);
        mButtonBackground = typedArray.getResourceId(ResStyleable.EbkButton_buttonBackground, 0);
        mButtonText = typedArray.getString(ResStyleable.EbkButton_buttonText);
        mButtonTextStyle = typedArray.getResourceId(ResStyleable.EbkButton_buttonTextStyle, 0);

        typedArray.recycle();
    }

    /**
     * disable the button
     */
    public void disable() {
        // The holder is swapped before the refresh so the rebuilt drawable state holds the
        // disabled states.
        this.actualState = resolveState(false);
        buttonView.setEnabled(false);
        refreshDrawableState();
    }

    /**
     * enable the button
     */
    public void enable() {
        this.actualState = resolveState(true);
        buttonView.setEnabled(true);
        refreshDrawableState();
    }

    public void setTextSize(final int unit, final float size) {
        buttonView.setTextSize(unit, size);
    }

    public void setTypefaceWithStyle(@Nullable final Typeface typeface, final int style) {
        buttonView.setTypeface(typeface, style);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if (actualState != null) {
            // Slots must be reserved before super allocates the array, because mergeDrawableStates
            // only writes into existing space; e.g. a holder with 2 states while pressed reserves
            // 3 extra slots.
            extraSpace += buttonIsPressed ? actualState.getStates().length + 1 : actualState.getStates().length;
            drawableState = super.onCreateDrawableState(extraSpace);
            mergeDrawableStates(drawableState, actualState.getStates());
        }
        else {
            extraSpace += buttonIsPressed ? 1 : 0;
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        // state_pressed is merged after the holder's states, into the slot reserved above.
        if (buttonIsPressed) mergeDrawableStates(drawableState, new int[]{android.R.attr.state_pressed});

        return drawableState;
    }

    /**
     * Lets callers set any holder directly; a later enable or disable replaces it with the
     * type-derived one.
     */
    public void setActualState(DrawableStateHolder actualState) {
        this.actualState = actualState;
        refreshDrawableState();
    }

    @Override
    public void setContentDescription(final CharSequence contentDescription) {
        buttonView.setContentDescription(contentDescription);
    }

    public void setMaxLines(final int maxLines) {
        buttonView.setMaxLines(maxLines);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        buttonView.setOnClickListener(onClickListener);
    }

    public void setText(final CharSequence text) {
        buttonView.setText(text);
    }

    public void setTextAppearance(final int resId) {
        buttonView.setTextAppearance(this.context, resId);
    }

    public void setTextColor(final int textColor) {
        buttonView.setTextColor(textColor);
    }

    public void setTypeface(@Nullable final Typeface typeface) {
        buttonView.setTypeface(typeface);
    }

    /*
        Setting up the button types, so we hace diferent predefined layouts
     */
    public enum ButtonType {

        Primary(0),
        Secondary(1),
        Ghost(2);

        private int mValue;

        private ButtonType(int value) {
            this.mValue = value;
        }

        /**
         * Linear search over the three constants; e.g. 1 gives Secondary, and any value with no
         * match, such as 5, gives Primary instead of null.
         */
        public static ButtonType fromValue(int value) {
            for (ButtonType type : values()) {
                if (type.mValue == value)
                    return type;
            }
            return Primary;
        }
    }
}
