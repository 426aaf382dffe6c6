/*
 * Shows a modal alert with an optional title, message, icon and up to two buttons, which the
 * caller sets up by assigning public fields before showing it. The alert type comes from the
 * arguments bundle built by newInstance and supplies a default title when the caller gave none.
 * onCreateView inflates the layout and wires each present button to run its callback and then
 * dismiss. setUISettings then binds the text, icon and buttons through AlertViewUtils. The public
 * fields are not saved, so a recreation loses them; a saved flag records that buttons existed, and
 * onStart then leaves the dialog cancelable.
 */
package alert;

import android.app.Dialog;
import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.ids.LayoutIds;
import app.ids.ResStyles;
import app.ids.ResourceIds;
import app.ids.StringResources;

public class AlertDialogFragment extends DialogFragment {

    public static final String TAG = "f";
    public Drawable icon;
    /**
     * Pixel value used for both the icon's width and height; null keeps the size from the layout.
     */
    public Integer iconSize;

    private View rootView;
    private Context context;

    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;
    private EbkButton firstButtonView;
    private EbkButton secondButtonView;

    public DialogMessage firstMessage;
    public DialogMessage secondMessage;
    @NonNull
    public Integer layoutId = LayoutIds.fragment_alert_view;
    public AlertButtonObject firstButtonData;
    public AlertButtonObject secondButtonData;
    public AlertType type = AlertType.OTHER;
    public boolean showIcon = false;
    public boolean visibleFlag = false;
    /**
     * Set when the dialog is recreated after it had button data, which the recreation lost.
     */
    private boolean buttonsLost = false;

    /**
     * Stores the type code in the arguments so that onCreate can read it again after a recreation.
     */
    public static AlertDialogFragment newInstance(@NonNull Integer type) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissDialog() {
        dismiss();
    }

    private void prepareFirstMessage() {
        // Fills in a default title only when the caller gave none; OTHER leaves it null, so
        // bindTextView hides the title view.
        if (firstMessage == null) {
            switch (type) {
                case ERROR:
                    firstMessage = new DialogMessage(getResources().getString(StringResources.general_error));
                    break;

                case WARNING:
                    firstMessage = new DialogMessage(getResources().getString(StringResources.general_warning));
                    break;

                case SUCCESS:
                    firstMessage = new DialogMessage(getResources().getString(StringResources.general_success));
                    break;

                case OTHER:
                default:
                    break;

            }
        }
    }

    /**
     * Layout params are in pixels; requestLayout makes the new size take effect on a view that is
     * already laid out.
     */
    private void applyIconSize() {
        if (iconSize != null) {
            iconView.getLayoutParams().height = iconSize;
            iconView.getLayoutParams().width = iconSize;
            iconView.requestLayout();
        }
    }

    /**
     * Runs at the end of onCreateView, once every view field is found; prepareFirstMessage must
     * run before the title is bound.
     */
    private void setUISettings() {
        prepareFirstMessage();
        AlertViewUtils.bindTextView(firstMessage, titleView, context);
        AlertViewUtils.bindTextView(secondMessage, messageView, context);

        boolean isAccessibilityEnable = AccessibilityUtils.isAccessibilityEnabled(context);
        if (isAccessibilityEnable) {
            // Announces title and message together as one text
            View.AccessibilityDelegate ad = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    String content;
                    // Example: title "Error" and message "Try again" give "Error", a line
                    // separator, then "Try again"; with neither, the text is empty.
                    if (firstMessage != null && secondMessage != null)
                        content = firstMessage.getTextContent() + System.lineSeparator() + secondMessage.getTextContent();
                    else if (secondMessage != null)
                        content = secondMessage.getTextContent();
                    else if (firstMessage != null)
                        content = firstMessage.getTextContent();
                    else
                        content = "";
                    info.setText(content);
                }

                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    // Unlike the node info above, this adds no text when both messages are null.
                    if (firstMessage != null && secondMessage != null) {
                        event.getText().add(firstMessage.getTextContent() + System.lineSeparator() + secondMessage.getTextContent());
                    } else if (secondMessage != null) {
                        event.getText().add(secondMessage.getTextContent());
                    } else if (firstMessage != null) {
                        event.getText().add(firstMessage.getTextContent());
                    }
                }
            };
            rootView.findViewById(ResourceIds.alert_Ll).setAccessibilityDelegate(ad);
        }

        // With showIcon true but a null icon, the icon view keeps whatever visibility the layout
        // gave it.
        if (showIcon) {
            if (icon != null) {
                iconView.setImageDrawable(icon);
                applyIconSize();
                iconView.setVisibility(View.VISIBLE);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (firstButtonData == null && secondButtonData == null) {
            firstButtonView.setVisibility(View.GONE);
            secondButtonView.setVisibility(View.GONE);
        }

        AlertViewUtils.bindButton(firstButtonData, firstButtonView, context);
        AlertViewUtils.bindButton(secondButtonData, secondButtonView, context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the resource lookups in setUISettings and AlertViewUtils.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, type keeps its OTHER default; an unknown code also becomes
        // OTHER.
        if (getArguments() != null)
            type = AlertType.fromValue(getArguments().getInt("type"));
        // True only when the previous instance saved hadButtons; the button fields themselves are
        // not restored.
        buttonsLost = savedInstanceState != null && savedInstanceState.getBoolean("hadButtons");
        setStyle(STYLE_NORMAL, ResStyles.Theme_AppCompat_Light_Dialog_Alert);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Drops the window title bar so only the inflated layout shows; requestFeature has to run
        // before the dialog's content is set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the view to the dialog itself.
        rootView = inflater.inflate(layoutId, container, false);

        titleView = rootView.findViewById(ResourceIds.title_tv);
        iconView = rootView.findViewById(ResourceIds.alert_iv);
        messageView = rootView.findViewById(ResourceIds.message_tv);
        firstButtonView = rootView.findViewById(ResourceIds.first_button);
        secondButtonView = rootView.findViewById(ResourceIds.second_button);

        // The callback runs before the dialog dismisses. A button with null data gets no listener
        // and is hidden later by bindButton.
        if (firstButtonData != null) {
            firstButtonView.setOnClickListener(view -> {
                firstButtonData.getEbkAlertButtonClickInterface().buttonClicked();
                dismissDialog();
            });
        }
        if (secondButtonData != null) {
            secondButtonView.setOnClickListener(view -> {
                secondButtonData.getEbkAlertButtonClickInterface().buttonClicked();
                dismissDialog();
            });
        }
        setUISettings();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background and shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back press and outside taps cannot close the dialog, unless a recreation lost its
            // buttons; then it stays cancelable so it can still be closed.
            dialog.setCancelable(buttonsLost);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once buttons were lost, every later save still reports them, so the flag survives
        // repeated recreations.
        outState.putBoolean("hadButtons", buttonsLost || firstButtonData != null || secondButtonData != null);
    }


    public enum AlertType {
        OTHER(0),
        ERROR(1),
        WARNING(2),
        SUCCESS(3);

        private int mValue;

        AlertType(int value) {
            mValue = value;
        }

        /**
         * Linear search over the values; for example, 2 gives WARNING and 7 falls back to OTHER.
         */
        public static AlertType fromValue(int value) {
            for (AlertType type : AlertType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return OTHER;
        }

        public int getValue() {
            return mValue;
        }
    }

}
