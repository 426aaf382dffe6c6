/*
 * Extends EbkPickerView with its own enable flag that only controls whether the picker opens. It
 * reads a date mode from the XML attribute pickerType, and adds helpers for accessibility and date
 * text. In date mode, onFinishInflate installs a medium date formatter before the base class
 * finishes inflating. onFinishInflate also makes the view focusable, including in touch mode.
 */
package ca.com.melvono.celero.components;

import android.content.Context;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CeleroPickerView extends EbkPickerView {

    private static final String PICKER_TYPE = "pickerType";
    private static final String NAME_SPACE = "http://schemas.android.com/apk/res-auto";

    private boolean isDateType;
    /**
     * This is kept separately from the View's own enabled state. setEnabled changes only this
     * flag.
     */
    private boolean isEnabled = true;

    public CeleroPickerView(Context context) {
        super(context);
    }

    public CeleroPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            initPickerType(attrs);
        }
    }

    public CeleroPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            initPickerType(attrs);
        }
    }

    private void initPickerType(AttributeSet attributeSet) {
        // Read as a raw string from the app namespace. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        String pickerTypeStr = attributeSet.getAttributeValue(NAME_SPACE, PICKER_TYPE);
        if (!TextUtils.isEmpty(pickerTypeStr)) {
            int pickerType = Integer.parseInt(pickerTypeStr);
            // Any picker type other than date leaves isDateType false.
            isDateType = EbkPickerView.PickerType.fromValue(pickerType).equals(EbkPickerView.PickerType.date);
        }
    }

    @Override
    public void showPicker() {
        if (isEnabled) {
            super.showPicker();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so the view still looks and reacts as enabled. Only showPicker is
        // blocked.
        this.isEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
    }

    //toggles accessibility focus for this view and all its children
    public void setAccessibilityFocusCountryPicker(boolean active) {
        setAccessibilityFocus(this, active);
    }

    /**
     * Passing false hides this view and every descendant from accessibility. Passing true sets
     * them to AUTO rather than YES, which leaves the choice to the system.
     */
    private void setAccessibilityFocus(View rootView, boolean value) {
        if (!value) {
            rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        if (rootView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                setAccessibilityFocus(child, value);
            }
        }
    }
    /**
     * @return the selected date as string, without the time
     * */
    public String getSelectedDateWithoutTimeAsString() {
        Date selectedDate = super.getSelectedDate();
        // Formatting, including the handling of a null date, is left to MobileDateUtils.
        return MobileDateUtils.getDateWithoutTimeAsString(selectedDate);
    }

    @Override
    protected void onFinishInflate() {
        if (isDateType) {
            // Falls back to a fixed Canadian pattern: an abbreviated month, a two-digit day and a
            // four-digit year.
            setDateFormatter(GlobalizationDateUtils.getMediumDateFormat() != null ? GlobalizationDateUtils.getMediumDateFormat() : new SimpleDateFormat("MMM dd, yyyy", Locale.CANADA));
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
        super.onFinishInflate();
    }

}
