// Stand-in for the Ralderel SDK's chat button (vendor code, not served by any registry).
package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.CoreApi;

/**
 * A round chat button at the bottom end of its area; a tap opens the SDK's UI once the API is
 * initialized.
 */
public class RalderelUiButton extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();

    public RalderelUiButton(Context context) {
        this(context, null);
    }

    public RalderelUiButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.DKGRAY);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.sym_action_chat);
        icon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setBackground(background);
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        addView(icon, params);
        icon.setOnClickListener(v -> openUi());
    }

    public void setButtonColor(int color) {
        background.setColor(color);
    }

    private void openUi() {
        CoreApi<?> api;
        try {
            api = CoreApi.getInstance();
        } catch (IllegalStateException e) {
            return;
        }
        if (api.isInitialized()) {
            api.showUi(true, true, null, null);
        }
    }
}
