/*
 * Copies the optional text and button styling onto dialog views, hiding any view whose data is
 * null. Each attribute is applied only when it is set, so null fields keep the layout's styling.
 * Colors are resource ids resolved through the context's resources, and sizes are given in dip.
 */
package alert;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

class AlertViewUtils {
    /**
     * Order matters: the text appearance goes first, so the explicit color, font and size set
     * below override it, and a layout drawable comes last and replaces any background color.
     */
    static void bindButton(AlertButtonObject buttonData, EbkButton button, Context context) {
        if (buttonData != null) {
            button.setText(buttonData.getTextContent());
            if (buttonData.getTextAppearanceStyle() != null)
                button.setTextAppearance(buttonData.getTextAppearanceStyle());
            if (buttonData.getTextColor() != null)
                button.setTextColor(context.getResources().getColor(buttonData.getTextColor(), null));
            if (buttonData.getButtonBackgroundColor() != null)
                button.setBackgroundColor(context.getResources().getColor(buttonData.getButtonBackgroundColor(), null));
            if (buttonData.getTextFont() != null)
                button.setTypeface(buttonData.getTextFont());
            if (buttonData.getTextMaxLines() != null)
                button.setMaxLines(buttonData.getTextMaxLines());
            // Called after setTypeface, so the style is applied last.
            if (buttonData.getTextStyle() != null)
                button.setTypefaceWithStyle(null, buttonData.getTextStyle());
            if (buttonData.getTextSize() != null)
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonData.getTextSize().intValue());
            if (buttonData.getButtonLayoutDrawable() != null) {
                button.setBackgroundResource(buttonData.getButtonLayoutDrawable());
            }
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same null-skipping rules as bindButton and adds gravity; it sets no background.
     */
    static void bindTextView(DialogMessage dialogMessage, TextView textView, Context context) {
        if (dialogMessage == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(dialogMessage.getTextContent());
            if (dialogMessage.getTextAppearanceStyle() != null)
                textView.setTextAppearance(dialogMessage.getTextAppearanceStyle());
            if (dialogMessage.getTextColor() != null)
                textView.setTextColor(context.getResources().getColor(dialogMessage.getTextColor(), null));
            if (dialogMessage.getTextFont() != null)
                textView.setTypeface(dialogMessage.getTextFont());
            if (dialogMessage.getTextMaxLines() != null)
                textView.setMaxLines(dialogMessage.getTextMaxLines());
            // With a null typeface, the framework picks the default family in this style, so a
            // style replaces any textFont set above.
            if (dialogMessage.getTextStyle() != null)
                textView.setTypeface(null, dialogMessage.getTextStyle());
            if (dialogMessage.getTextSize() != null)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dialogMessage.getTextSize());
            if (dialogMessage.getGravity() != null)
                textView.setGravity(dialogMessage.getGravity());
        }
    }
}
