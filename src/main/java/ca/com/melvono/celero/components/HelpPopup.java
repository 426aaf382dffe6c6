/*
 * Wraps a PopupWindow that holds a single padded TextView with white text on a dark background.
 * The constructor builds the window once; show anchors it below a view, and dismiss or a tap on
 * the text closes it.
 */
package ca.com.melvono.celero.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip shown under the help icon of a detail row; it closes when the user taps outside it.
 */
public class HelpPopup {

    private final PopupWindow popupWindow;

    public HelpPopup(Context context, String text) {
        // 12 dp converted to pixels for the current display, applied on all four sides of the
        // text.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        TextView content = new TextView(context);
        content.setText(text);
        content.setTextColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        // Alpha 230 of 255 leaves the dark background slightly translucent.
        content.setBackgroundColor(Color.argb(230, 48, 48, 48));

        // The final true makes the popup focusable. Together with setOutsideTouchable, this lets a
        // tap outside the popup close it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable lets the window handle outside touches while leaving
        // the text's own background visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        content.setOnClickListener(v -> popupWindow.dismiss());
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
