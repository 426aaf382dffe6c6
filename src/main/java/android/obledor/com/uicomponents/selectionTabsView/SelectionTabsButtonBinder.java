/*
 * Applies a SelectionTabsButtonItem to a Button: first the text, then each optional style field
 * that is non-null, then the icon on the side given by the item's position. A null item hides the
 * button and changes nothing else.
 */
package android.obledor.com.uicomponents.selectionTabsView;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

public class SelectionTabsButtonBinder {

    public static void bindButton(SelectionTabsButtonItem item, Button button, Context context) {

        if (item != null) {
            button.setText(item.getTextContent());
            // A description is set only when the text is empty, so a labelled button is announced
            // by its text.
            if (TextUtils.isEmpty(item.getTextContent())) {
                button.setContentDescription(item.getContentDescription());
            }

            if (item.getTextAppearanceStyle() != null) {
                button.setTextAppearance(item.getTextAppearanceStyle());
            }

            if (item.getTextColor() != null) {
                // Colours are resource ids resolved with getColor and no theme.
                button.setTextColor(context.getResources().getColor(item.getTextColor(), null));
            }

            if (item.getButtonBackgroundColor() != null) {
                button.setBackgroundColor(context.getResources().getColor(item.getButtonBackgroundColor(), null));
            }

            if (item.getTextFont() != null) {
                button.setTypeface(item.getTextFont());
            }

            if (item.getTextMaxLines() != null) {
                button.setMaxLines(item.getTextMaxLines());
            }

            // This runs after the font step and passes null, so the style applies to the default
            // typeface rather than to textFont.
            if (item.getTextStyle() != null) {
                button.setTypeface(null, item.getTextStyle());
            }

            if (item.getTextSize() != null) {
                // The size is in dp, not sp, so it does not follow the user's font scale.
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.getTextSize());
            }

            if (item.getButtonLayoutDrawable() != null) {
                // Runs after the background colour, so a drawable replaces any colour set above.
                button.setBackgroundResource(item.getButtonLayoutDrawable());
            }
        } else {
            button.setVisibility(View.GONE);
            return;
        }

        // Items without an iconPosition show the icon at the top, the default position.
        switch (IconPosition.fromValue(item.getIconPosition() != null ? item.getIconPosition() : IconPosition.ICON_POSITION_TOP.getValue())) {
            case ICON_POSITION_TOP:
                // getIconDrawable is unboxed to int here, so it must hold a value.
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getIconDrawable(), 0, 0);
                break;
            case ICON_POSITION_LEFT:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconDrawable(), 0, 0, 0);
                break;
            case ICON_POSITION_RIGHT:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.getIconDrawable(), 0);
                break;
            case ICON_POSITION_BOTTOM:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, item.getIconDrawable());
                break;
        }
    }
}
