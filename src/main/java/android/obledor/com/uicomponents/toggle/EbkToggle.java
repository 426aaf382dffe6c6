/*
 * Builds a labelled switch row by inflating a layout into this LinearLayout, then reading label
 * text, box background and label text appearance from XML attributes and applying them. The inner
 * SwitchCompat holds the checked value, and check state and listeners pass straight through to it.
 * A separate DrawableStateHolder adds custom drawable states to the row: setActualState or disable
 * stores it and calls refreshDrawableState, and onCreateDrawableState then merges its attributes
 * into the row's own states.
 */
package android.obledor.com.uicomponents.toggle;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.utils.DrawableStateHolder;
import android.obledor.com.uicomponents.utils.PickerState;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.LayoutIds;
import app.ids.ResStyleable;
import app.ids.ResourceIds;

public class EbkToggle extends LinearLayout {

    private AttributeSet attributeSet;
    private Context context;

    // <editor-fold desc="Toggle Values">
    private String labelText;
    /**
     * Background drawable resource for the toggle box, with 0 meaning none was given; the label
     * style field below uses 0 the same way.
     */
    private int toggleBoxDrawable;
    private int labelStyle;
    // </editor-fold>

    // <editor-fold desc="Dynamic Styles">
    private DrawableStateHolder actualState;
    // </editor-fold>

    // <editor-fold desc="Views">
    private SwitchCompat switchCompat;
    private TextView labelTextView;
    private RelativeLayout toggleBox;
    private TextView secondaryLabelTextView;
    // </editor-fold>

    public EbkToggle(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.attributeSet = attributeSet;
        initView();
    }

    private void applyStyles() {
        // Each style is applied only when non-zero, so calling setToggleBoxStyle(0) keeps the
        // current background rather than clearing it.
        if (toggleBoxDrawable != 0) {
            toggleBox.setBackground(context.getDrawable(toggleBoxDrawable));
        }
        if (labelStyle != 0) {
            labelTextView.setTextAppearance(labelStyle);
        }
    }

    private void initView() {
        actualState = null;
        // With attachToRoot true the layout's children are added to this view, so the lookups
        // below search them.
        View v = LayoutInflater.from(context).inflate(LayoutIds.ebk_toggle_view, this, true);
        switchCompat = v.findViewById(ResourceIds.switchCompatView);
        labelTextView = v.findViewById(ResourceIds.labelTextView);
        toggleBox = v.findViewById(ResourceIds.toggleBox);
        secondaryLabelTextView = v.findViewById(ResourceIds.secondaryLabelTextView);
        // Attributes must be read before the content description, styles and text below, because
        // those use the fields filled here; without an AttributeSet the fields keep their
        // defaults.
        if (attributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
        }
        switchCompat.setContentDescription(System.lineSeparator() + labelText);
        applyStyles();

        labelTextView.setText(labelText);
        refreshDrawableState();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResStyleable.EbkToggle);
        labelText = typedArray.getString(ResStyleable.EbkToggle_toggleLabelText);
        toggleBoxDrawable = typedArray.getResourceId(ResStyleable.EbkToggle_toggleBoxDrawable, 0);
        labelStyle = typedArray.getResourceId(ResStyleable.EbkToggle_toggleLabelStyle, 0);
        typedArray.recycle();
    }


    public void disable() {
        // The state stays until setActualState replaces it; nothing in this class enables the
        // switch again.
        actualState = PickerState.Disabled;
        switchCompat.setEnabled(false);
        refreshDrawableState();
    }

    public boolean isChecked() {
        return switchCompat.isChecked();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserve one slot per custom state so super returns an array with room for them: Disabled
        // adds one slot, PickerState.Default adds none.
        extraSpace += (actualState != null) ? actualState.getStates().length : 0;
        int[] drawableState = super.onCreateDrawableState(extraSpace);

        if (actualState != null) {
            mergeDrawableStates(drawableState, actualState.getStates());
        }
        return drawableState;
    }

    public void setActualState(DrawableStateHolder actualState) {
        this.actualState = actualState;
        refreshDrawableState();
    }

    public void setChecked(boolean checked) {
        switchCompat.setChecked(checked);
    }

    public void setLabelText(String text) {
        this.labelText = text;
        labelTextView.setText(text);
        switchCompat.setContentDescription(System.lineSeparator() + text);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchCompat.setOnCheckedChangeListener(listener);
    }

    public void setToggleBoxStyle(int toggleBoxDrawable) {
        this.toggleBoxDrawable = toggleBoxDrawable;
        applyStyles();
    }

    public void setToggleLabelStyle(int labelStyle) {
        this.labelStyle = labelStyle;
        applyStyles();
    }

}
