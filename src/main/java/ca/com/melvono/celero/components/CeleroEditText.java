/*
 * Wraps EbkEditTextView so that disabling walks the first child's view tree. Every EditText in
 * that tree loses input and focus, and the other views are hidden from accessibility. The whole
 * view is dimmed to 40% opacity. Enabling restores full opacity and clears the base view's states
 * before redrawing.
 */
package ca.com.melvono.celero.components;

import android.content.Context;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class CeleroEditText extends EbkEditTextView {

    public CeleroEditText(Context context) {
        super(context);
    }

    public CeleroEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CeleroEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the first child's tree is walked. super.setEnabled is not called, so the wrapper's
        // own enabled flag is left unchanged.
        setEnabledAll(getChildAt(0), enabled);
        setAlpha(enabled ? 1f : 0.4f);
        if (enabled) {
            this.cleanAllStates();
        }
        refreshUI();
    }

    private void setEnabledAll(View rootView, boolean value) {
        if (rootView instanceof EditText) {
            rootView.setEnabled(value);
            rootView.setFocusable(value);
            rootView.setFocusableInTouchMode(value);
            rootView.setImportantForAccessibility(value ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            // Views that are not EditText are hidden from accessibility even when enabling, so
            // only the text inputs are announced.
            rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        if (rootView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                setEnabledAll(child, value);
            }
        }
    }
}
