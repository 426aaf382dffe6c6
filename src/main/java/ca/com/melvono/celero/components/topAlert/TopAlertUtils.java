/*
 * Static helpers that apply optional styling to a top alert's separator and text views. Every null
 * setting leaves that property of the view as it is, except that a null text object hides the text
 * view. Colours are passed as resource ids and resolved through the context.
 */
package ca.com.melvono.celero.components.topAlert;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import ca.com.melvono.celero.utils.FormatterUtils;

class TopAlertUtils {

    static void setSeparatorUISettings(View separator, Context mContext, Integer separatorColor, Integer separatorWidth) {
        if (separatorWidth != null) {
            // Assigned straight to the existing layout params in pixels, so the view must already
            // have layout params.
            separator.getLayoutParams().width = separatorWidth;
        }

        if (separatorColor != null) {
            separator.setBackgroundColor(mContext.getResources().getColor(separatorColor, null));
        }
    }

    static void setTextUISettings(TopAlertTextObject textUI, TextView mText, Context mContext)
    {
        if (textUI == null) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setText(FormatterUtils.getHTMLText(textUI.getTextContent()));

            if (textUI.getTextAppearanceStyle() != null) {
                // The appearance is applied before the explicit colour, typeface and size so that
                // those later settings override its values.
                mText.setTextAppearance(textUI.getTextAppearanceStyle());
            }

            if (textUI.getTextColor() != null) {
                mText.setTextColor(mContext.getResources().getColor(textUI.getTextColor(), null));
            }

            if (textUI.getTextFont() != null) {
                mText.setTypeface(textUI.getTextFont());
            }

            if (textUI.getTextMaxLines() != null) {
                mText.setMaxLines(textUI.getTextMaxLines());
            }

            if (textUI.getTextStyle() != null) {
                // A null typeface with a style replaces any font set just above with the default
                // font in that style.
                mText.setTypeface(null, textUI.getTextStyle());
            }

            if (textUI.getTextSize() != null) {
                // The size is read as dp, not sp, so it does not scale with the user's font-size
                // setting.
                mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textUI.getTextSize());
            }
        }
    }
}
