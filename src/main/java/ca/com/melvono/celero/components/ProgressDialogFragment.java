/*
 * Shows an indeterminate spinner centred in a title-less, non-cancelable dialog with a transparent
 * window background. The shown flag records a show that has begun but whose dialog may not be
 * attached yet, and it makes repeated show calls on the same instance do nothing. dismiss and
 * onDismiss clear the flag so the next show works.
 */
package ca.com.melvono.celero.components;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A modal spinner shown while a request (a document download, a list reload) is running.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = "ProgressDialogFragment";

    private boolean shown;

    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        // Not cancelable, so back presses and outside taps cannot close it; only dismiss can.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because window features must be set before the dialog's content is added.
        // The window then holds only the spinner.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ProgressBar progressBar = new ProgressBar(requireContext());
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible over the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shows the spinner; the screens show the same instance again for every request they start,
     * so a show while it is already up (or about to be) does nothing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // super.show commits a fragment transaction that runs later, so the dialog is not showing
        // right after the call; shown covers that gap. For example, with two quick calls, the
        // first sets shown and the second returns.
        if (shown || (isAdded() && getDialog() != null && getDialog().isShowing())) {
            return;
        }
        shown = true;
        super.show(manager, tag);
    }

    /**
     * Closes the spinner; does nothing when it is not showing.
     */
    @Override
    public void dismiss() {
        shown = false;
        // Without a fragment manager the fragment is not added, so there is nothing to dismiss;
        // shown is reset first in either case.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Also reached when the dialog closes through dismissAllowingStateLoss or the auto paths,
        // which keeps shown in step with what is on screen.
        shown = false;
        super.onDismiss(dialog);
    }
}
