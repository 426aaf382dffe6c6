/*
 * Shows a modal dialog with a title, an optional message, one validated text input and confirm and
 * cancel buttons. newInstance packs the input type, the texts and a Serializable listener into the
 * fragment's arguments. onCreate unpacks them into fields. onCreateView then inflates the layout,
 * looks up the views and calls setDialogUI, which applies those fields and wires the buttons.
 * Confirm reports the text and closes only when the input passes validation, while cancel always
 * reports and closes. setFilters and setGenericValidator take effect only if called before the
 * view is created, because setDialogUI reads them once.
 */
package app.editdialog;

import android.app.Dialog;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import validation.GenericValidator;

import java.io.Serializable;

public class EditTextPopUpFragment extends DialogFragment {

    public static final String TAG = "c";

    private static String TITLE_TEXT_TAG = "TITLE_TEXT_TAG";
    private static String MESSAGE_TEXT_TAG = "MESSAGE_TEXT_TAG";
    private static String CUSTOM_EDIT_TEXT_TYPE_TAG = "CUSTOM_EDIT_TEXT_TYPE_TAG";
    private static String FLOATING_LABEL_TEXT_TAG = "FLOATING_LABEL_TEXT_TAG";
    private static String ERROR_LABEL_TEXT_TAG = "ERROR_LABEL_TEXT_TAG";
    private static String CONFIRM_BUTTON_TEXT_TAG = "CONFIRM_BUTTON_TEXT_TAG";
    private static String CANCEL_BUTTON_TEXT_TAG = "CANCEL_BUTTON_TEXT_TAG";

    private static String CONFIRM_INTERFACE_TAG = "CONFIRM_INTERFACE_TAG";

    private String title;
    private String message;
    /**
     * Stored in the arguments as its int value and rebuilt with fromValue; while it is null,
     * setDialogUI dismisses the dialog instead of filling it.
     */
    private EbkEditText.InputType inputType;
    private String floatingLabel;
    private String errorLabel;
    private String confirmText;
    private String cancelText;

    /**
     * Set only through setFilters and never written to the arguments, so the filters and validator
     * are not part of what onCreate restores.
     */
    private InputFilter[] filters;

    public TextView titleView;
    public TextView messageView;

    private ConfirmListener listener;
    private GenericValidator genericValidator;

    public EbkEditTextView inputView;

    public EbkButton confirmButton;
    public EbkButton cancelButton;


    /**
     * inputType must be non-null because getValue is called on it immediately. Any text argument
     * may be null, in which case the layout's own text is kept, or the message view is hidden.
     */
    public static EditTextPopUpFragment newInstance(@NonNull final EbkEditText.InputType inputType,
                                                    final String title, final String message, final String floatingLabel, final String errorLabel,
                                                    final String confirmText, final String cancelText, @NonNull final ConfirmListener listener) {
        EditTextPopUpFragment dialogFragment = new EditTextPopUpFragment();

        Bundle args = new Bundle();
        args.putString(TITLE_TEXT_TAG, title);
        args.putString(MESSAGE_TEXT_TAG, message);
        args.putInt(CUSTOM_EDIT_TEXT_TYPE_TAG, inputType.getValue());
        args.putString(FLOATING_LABEL_TEXT_TAG, floatingLabel);
        args.putString(ERROR_LABEL_TEXT_TAG, errorLabel);
        args.putString(CONFIRM_BUTTON_TEXT_TAG, confirmText);
        args.putString(CANCEL_BUTTON_TEXT_TAG, cancelText);
        // The listener travels inside the arguments, hence the Serializable contract
        args.putSerializable(CONFIRM_INTERFACE_TAG, listener);

        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    /**
     * Copies each string only when it is present, so an absent key leaves its field null. The
     * listener is cast back from the Serializable stored by newInstance.
     */
    private void getBundleArguments(Bundle arguments) {
        if (arguments.getString(TITLE_TEXT_TAG) != null) {
            title = arguments.getString(TITLE_TEXT_TAG);
        }
        if (arguments.getString(MESSAGE_TEXT_TAG) != null) {
            message = arguments.getString(MESSAGE_TEXT_TAG);
        }
        inputType = EbkEditText.InputType.fromValue(arguments.getInt(CUSTOM_EDIT_TEXT_TYPE_TAG));
        if (arguments.getString(FLOATING_LABEL_TEXT_TAG) != null) {
            floatingLabel = arguments.getString(FLOATING_LABEL_TEXT_TAG);
        }
        if (arguments.getString(ERROR_LABEL_TEXT_TAG) != null) {
            errorLabel = arguments.getString(ERROR_LABEL_TEXT_TAG);
        }
        if (arguments.getString(CONFIRM_BUTTON_TEXT_TAG) != null) {
            confirmText = arguments.getString(CONFIRM_BUTTON_TEXT_TAG);
        }
        if (arguments.getString(CANCEL_BUTTON_TEXT_TAG) != null) {
            cancelText = arguments.getString(CANCEL_BUTTON_TEXT_TAG);
        }

        listener = (ConfirmListener) arguments.getSerializable(CONFIRM_INTERFACE_TAG);
    }

    /**
     * If validateText fails, the dialog stays open and the listener is not called. Otherwise the
     * listener gets the text first, and the dialog is dismissed afterwards.
     */
    private void onConfirmClicked(final View view) {
        if (inputView.validateText()) {
            if (listener != null) {
                listener.onConfirm(inputView.getText());
            }
            dismiss();
        }
    }

    private void onCancelClicked(final View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Requires the views found in onCreateView, so it must run after those lookups. Each null
     * field leaves the matching layout default untouched, except the message, whose view is set to
     * GONE so it takes no space.
     */
    private void setDialogUI() {
        // Without an input type the dialog has nothing to show
        if (inputType == null) {
            dismiss();
        } else {
            inputView.setInputType(inputType);
            if (title != null) {
                titleView.setText(title);
            }

            if (message == null) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
            if (floatingLabel != null) {
                inputView.setLabelText(floatingLabel);
            }
            if (errorLabel != null) {
                inputView.setErrorMessage(errorLabel);
            }
            if (confirmText != null) {
                confirmButton.setText(confirmText);
            }
            if (cancelText != null) {
                cancelButton.setText(cancelText);
            }
            // Applied only here, so a validator or filters supplied after the view exists never
            // reach the input.
            if (genericValidator != null) {
                inputView.setGenericValidator(genericValidator);
            }
            if (filters != null) {
                inputView.setFilters(filters);
            }

            confirmButton.setOnClickListener(this::onConfirmClicked);
            cancelButton.setOnClickListener(this::onCancelClicked);
        }
    }

    public void setFilters(InputFilter[] filters) {
        this.filters = filters;
    }

    /**
     * Without arguments, nothing is unpacked and the dialog is dismissed straight away.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getBundleArguments(getArguments());
        } else {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set on the window, and the
        // dialog has no content at this point.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        View view = inflater.inflate(LayoutIds.fragment_custom_edit_text_pop_up, container,
                false);

        titleView = (TextView) view.findViewById(ResourceIds.title_tv);
        messageView = (TextView) view.findViewById(ResourceIds.message_tv);
        inputView = (EbkEditTextView) view.findViewById(ResourceIds.input_cetv);
        confirmButton = (EbkButton) view.findViewById(ResourceIds.confirm_btn);
        cancelButton = (EbkButton) view.findViewById(ResourceIds.cancel_btn);

        setDialogUI();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
        }
    }

    public void setGenericValidator(GenericValidator customValidator) {
        this.genericValidator = customValidator;
    }

    /**
     * Must be Serializable because it is carried in the arguments Bundle. onConfirm receives only
     * text that passed validateText.
     */
    public interface ConfirmListener extends Serializable {
        void onConfirm(String text);

        void onCancel();
    }

}
