/*
 * Collects dialog settings and copies them onto a new CeleroDialog in build(). Text values are
 * passed on only when non-empty, so the dialog keeps its own defaults for blank ones. Listeners
 * and flags are passed as they are, including null. Each build call creates a fresh dialog from
 * the current values, so one builder can produce several dialogs.
 */
package ca.com.melvono.celero.components;

import android.text.TextUtils;
import android.view.View;

public class CeleroDialogBuilder {

    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener closeListener;

    private boolean isSingleButton;
    private String message;
    private String title;
    private String positiveButtonText;
    private String negativeButtonText;
    private String closeButtonText;

    private boolean isBlockDialog;
    private boolean isActivityBackPressing;

    public CeleroDialogBuilder() {

    }

    /**
     * The sixth argument becomes the negative listener. The close listener and close text are not
     * covered here and need their own setters. The block and back-press flags have no setters, so
     * this constructor is the only way to set them.
     */
    public CeleroDialogBuilder(String title, String message, String positiveButtonText, String negativeButtonText, View.OnClickListener positiveListener, View.OnClickListener listener, boolean isBlockDialog, boolean isSingleButton, boolean isActivityBackPressing) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.positiveListener = positiveListener;
        this.negativeListener = listener;
        this.isBlockDialog = isBlockDialog;
        this.isSingleButton = isSingleButton;
        this.isActivityBackPressing = isActivityBackPressing;
    }

    public CeleroDialog build() {
        CeleroDialog celeroDialog = new CeleroDialog();
        
        // Skipping an empty value leaves the dialog field null, which the dialog treats the same
        // as empty.
        if (!TextUtils.isEmpty(title)) {
            celeroDialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            celeroDialog.setMessage(message);
        }
        if (!TextUtils.isEmpty(positiveButtonText)) {
            celeroDialog.setPositiveButtonText(positiveButtonText);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            celeroDialog.setNegativeButtonText(negativeButtonText);
        }
        if (!TextUtils.isEmpty(closeButtonText)) {
            celeroDialog.setCloseButtonText(closeButtonText);
        }
        
        celeroDialog.setPositiveListener(positiveListener);
        celeroDialog.setNegativeListener(negativeListener);
        celeroDialog.setCloseListener(closeListener);
        celeroDialog.setSingleButton(isSingleButton);
        celeroDialog.setBlockDialog(isBlockDialog);
        celeroDialog.setActivityBackPressing(isActivityBackPressing);
        return celeroDialog;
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
}
