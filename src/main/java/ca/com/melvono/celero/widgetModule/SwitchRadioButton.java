/*
 * Builds a two-option horizontal toggle in code: two equally wide containers, each at least 64dp
 * tall, each holding a centered label of up to two lines. Each side maps to a string value.
 * Tapping a side, while taps are enabled, makes its value the current condition, repaints both
 * sides and notifies the registered callback. Which side looks selected depends only on whether
 * the condition equals the right value. XML attributes supply the labels, values and text
 * appearance before the views are built.
 */
package ca.com.melvono.celero.widgetModule;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ca.com.melvono.celero.R;

public class SwitchRadioButton extends LinearLayout {

    private TextView mSwitchLeft;
    private TextView mSwitchRight;
    private LinearLayout mLinearLeft;
    private LinearLayout mLinearRight;
    private String mTextLeft = "";
    private String mTextRight = "";
    private String mValueLeft = "";
    private String mValueRight = "";
    private int mTextStyle = -1;
    private String actualCondition = "";
    private boolean onClickActive = true;

    public SwitchRadioButton(Context context) {
        super(context);
        // This path skips attribute reading, so labels and values stay empty and mTextStyle stays
        // -1.
        createSwitchButton();
    }

    public SwitchRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SwitchRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public SwitchRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    private void createSwitchButton() {
        // The single LayoutParams, with width 0 and weight 1, is shared by both containers so they
        // split the width evenly.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        mLinearLeft = new LinearLayout(getContext());
        mLinearLeft.setLayoutParams(params);
        // Converts 64dp to pixels for the current screen density; at density 2.0 this gives 128px.
        mLinearLeft.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getContext().getResources().getDisplayMetrics()));
        mLinearLeft.setGravity(Gravity.CENTER);

        mLinearRight = new LinearLayout(getContext());
        mLinearRight.setLayoutParams(params);
        mLinearRight.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getContext().getResources().getDisplayMetrics()));
        mLinearRight.setGravity(Gravity.CENTER);

        mSwitchLeft = new TextView(getContext());
        mSwitchLeft.setText(mTextLeft);
        mSwitchLeft.setGravity(Gravity.CENTER);
        mSwitchLeft.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getContext().getResources().getDisplayMetrics()));
        mSwitchLeft.setMaxLines(2);
        // The padding is in raw pixels, not dp, so its visual size changes with screen density.
        mSwitchLeft.setPadding(30,0,30,0);

        mSwitchRight = new TextView(getContext());
        mSwitchRight.setText(mTextRight);
        mSwitchRight.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getContext().getResources().getDisplayMetrics()));
        mSwitchRight.setGravity(Gravity.CENTER);
        mSwitchRight.setMaxLines(2);
        mSwitchRight.setPadding(30,0,30,0);


        // Taps go through setActualCondition, so tapping the side that is already selected changes
        // nothing and fires no callback.
        mSwitchLeft.setOnClickListener(view -> {
            if (isOnClickActive()){
                setActualCondition(mValueLeft);
            }
        });
        mSwitchRight.setOnClickListener(view -> {
            if (isOnClickActive()){
                setActualCondition(mValueRight);
            }
        });
        // mTextStyle is -1 unless the text style attribute was supplied.
        mSwitchLeft.setTextAppearance(mTextStyle);
        mSwitchRight.setTextAppearance(mTextStyle);
        mLinearLeft.addView(mSwitchLeft);
        mLinearRight.addView(mSwitchRight);
        addView(mLinearLeft);
        addView(mLinearRight);
        // Set directly rather than through setActualCondition, so no callback fires while the view
        // is being built.
        actualCondition = mValueLeft;
        modifyBackground();
        
    }

    /**
     * Fills the fields first because createSwitchButton copies them into the labels and takes the
     * initial condition from mValueLeft.
     */
    private void initAttrs(Context context, @Nullable AttributeSet attrs){
        // Texts missing from the attributes come back null and replace the empty-string defaults;
        // missing values keep the empty-string defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchRadioButton);
        mTextLeft = typedArray.getString(R.styleable.SwitchRadioButton_switchTextLeft);
        mTextRight = typedArray.getString(R.styleable.SwitchRadioButton_switchTextRight);
        String valueLeft = typedArray.getString(R.styleable.SwitchRadioButton_switchValueLeft);
        String valueRight = typedArray.getString(R.styleable.SwitchRadioButton_switchValueRight);
        // Only a non-null attribute replaces the default, so a missing value stays the empty
        // string.
        mValueLeft = valueLeft != null ? valueLeft : mValueLeft;
        mValueRight = valueRight != null ? valueRight : mValueRight;
        mTextStyle =  typedArray.getResourceId(R.styleable.SwitchRadioButton_switchViewTextStyle, -1);
        setOrientation(HORIZONTAL);
        createSwitchButton();
    }

    private void modifyBackground() {
        // All four choices test only for equality with the right value. With values "A" and "B",
        // condition "B" highlights the right side, while "A" or any other string highlights the
        // left. If both values are empty, the initial empty condition matches the right value, so
        // the right side shows as selected.
        int leftDrawable = mValueRight.equals(actualCondition) ? R.drawable.mode_item_start_disabled_background : R.drawable.mode_item_start_enabled_background;
        int leftTextColor = mValueRight.equals(actualCondition) ? R.color.switch_radio_button_not_selected : R.color.switch_radio_button_selected;
        int rightDrawable = mValueRight.equals(actualCondition) ? R.drawable.mode_item_start_enabled_background : R.drawable.mode_item_start_disabled_background;
        int rightTextColor = mValueRight.equals(actualCondition) ? R.color.switch_radio_button_selected : R.color.switch_radio_button_not_selected;

        mSwitchLeft.setTextColor(getResources().getColor(leftTextColor));
        mLinearLeft.setBackground(ContextCompat.getDrawable(getContext(), leftDrawable));

        mSwitchRight.setTextColor(getResources().getColor(rightTextColor));
        mLinearRight.setBackground(ContextCompat.getDrawable(getContext(), rightDrawable));

    }

    public String getActualCondition() {
        return actualCondition;
    }

    public boolean isOnClickActive() {
        return onClickActive;
    }

    /**
     * An equal value returns early, so repainting and the callback happen only on a real change. A
     * null argument throws at equals.
     */
    public void setActualCondition(String actualCondition) {
        if(actualCondition.equals(this.actualCondition)){
            return;
        }
        this.actualCondition = actualCondition;
        modifyBackground();
        // The callback gets the new condition after the repaint. With no callback set, only the
        // visuals change.
        if(mCallback!=null){
            mCallback.onClickSwitch(actualCondition);
        }
    }

    /**
     * This does not check onClickActive, so selection from code still works while taps are
     * disabled.
     */
    public void setActualConditionLeft(){
        setActualCondition(mValueLeft);
    }

    public void setActualConditionRight(){
        setActualCondition(mValueRight);
    }

    public interface OnClickSwitchRadioButtonHandle{
        void onClickSwitch(String condition);
    }
    /**
     * Stays null until setCallback is called, in which case changes notify no one.
     */
    OnClickSwitchRadioButtonHandle mCallback;

    public void setCallback(OnClickSwitchRadioButtonHandle callback){
        this.mCallback = callback;
    }

    /**
     * Disabling blocks only the two tap listeners. Calls to setActualCondition and its left and
     * right variants still change the selection.
     */
    public void setOnClickActive(boolean onClickActive) {
        this.onClickActive = onClickActive;
    }
}
