/*
 * Shows a generic alert as a DialogFragment. Its title, message, button labels, listeners and
 * flags are stored through setters and applied once in onCreateView, so values set after the view
 * exists don't change what is shown. Each of the three buttons runs its optional listener and then
 * dismisses the dialog. initButtons chooses between a two-button row and a single close button. A
 * block dialog can't be cancelled by tapping outside, and on dismissal the dialog can forward a
 * back press to its activity.
 */
package ca.com.melvono.celero.components;

import android.content.DialogInterface;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.R;

public class CeleroDialog extends DialogFragment {

    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener closeListener;

    private boolean isSingleButton;
    private String message;
    private String title;
    private String positiveButtonText;
    private String negativeButtonText;
    private String closeButtonText;

    private EbkButton negativeButton;
    private EbkButton positiveButton;
    private EbkButton closeButton;

    private LinearLayout yesCancelButtonsLayout;
    private LinearLayout closeButtonsLayout;

    /**
     * When true, touches outside don't cancel the dialog. In single-button mode with a negative
     * listener, it also shows the negative button instead of the close button.
     */
    private boolean isBlockDialog;
    /**
     * When true, onDismiss calls the activity's onBackPressed after the dialog closes.
     */
    private boolean isActivityBackPressing;

    public CeleroDialog() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.celero_generic_dialog, container, false);

        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        TextView dialogText = rootView.findViewById(R.id.dialog_text);
        negativeButton = rootView.findViewById(R.id.negative_button);
        positiveButton = rootView.findViewById(R.id.positive_button);
        closeButton = rootView.findViewById(R.id.close_button);
        yesCancelButtonsLayout = rootView.findViewById(R.id.yes_cancel_buttons);
        closeButtonsLayout = rootView.findViewById(R.id.close_buttons_holder);

        // Clears the window background so only the inflated layout draws.
        Window window = null != getDialog() ? getDialog().getWindow() : null;
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Tapping outside cancels only when this is not a block dialog.
        getDialog().setCanceledOnTouchOutside(!isBlockDialog);

        initTitle(dialogTitle);
        initMessage(dialogText);
        initButtons();

        return rootView;
    }

    private void initTitle(TextView title) {
        // An empty or null title hides the title view entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(this.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(this.title);
        }
    }

    private void initMessage(TextView message) {
        // Falls back to the generic alert string when no message was set.
        if (TextUtils.isEmpty(this.message)) {
            message.setText(R.string.general_alert);
        } else {
            message.setText(this.message);
        }
    }

    private void initButtons() {
        // An empty label keeps the text from the layout.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setText(positiveButtonText);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != positiveListener) {
                    positiveListener.onClick(view);
                }
                // The listener runs first, while the dialog is still attached, and dismissal
                // follows whether or not a listener was set.
                dismiss();
            }
        });


        if (!TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setText(negativeButtonText);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != negativeListener) {
                    negativeListener.onClick(view);
                }
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(closeButtonText)) {
            closeButton.setText(closeButtonText);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != closeListener) {
                    closeListener.onClick(view);
                }
                dismiss();
            }
        });

        // Single-button mode normally shows only the close button. A block dialog with a negative
        // listener instead shows the two-button row with the positive button hidden, leaving only
        // the negative button. Without single-button mode, both positive and negative buttons
        // show.
        if (isSingleButton) {
            if (isBlockDialog && negativeListener != null) {
                yesCancelButtonsLayout.setVisibility(View.VISIBLE);
                closeButtonsLayout.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
            } else {
                yesCancelButtonsLayout.setVisibility(View.GONE);
                closeButtonsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            yesCancelButtonsLayout.setVisibility(View.VISIBLE);
            closeButtonsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after any of the buttons dismiss the dialog, as well as after a cancel.
        if (isActivityBackPressing() && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public void setCloseButtonText(String closeButtonText) {
        this.closeButtonText = closeButtonText;
    }

    public void setSingleButton(boolean isSingleButton) {
        this.isSingleButton = isSingleButton;
    }

    public boolean isBlockDialog() {
        return isBlockDialog;
    }

    public void setBlockDialog(boolean blockDialog) {
        this.isBlockDialog = blockDialog;
    }

    public boolean isActivityBackPressing() {
        return isActivityBackPressing;
    }

    public void setActivityBackPressing(boolean activityBackPressing) {
        isActivityBackPressing = activityBackPressing;
    }
}
