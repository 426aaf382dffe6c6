/*
 * Builds a dialog fragment's whole view in code: a white vertical column holding a title bar above
 * a weighted FrameLayout, all wrapped in a SuperRelativeLayout whose loading view starts hidden.
 * onCreateView fills the protected fields titleTextView, containerViewGroup and closeBt, so
 * subclasses may use them only after it has run. onStart then stretches the dialog window to fill
 * the screen. hideKeyboard uses the focused view of the dialog window and falls back to the
 * fragment's root view.
 */
package ca.com.melvono.celero.components;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.controller.SuperRelativeLayout;

/**
 * A full-screen dialog with a title bar on top and a container below it: subclasses put their
 * own layout into containerViewGroup and their title into titleTextView. Tapping the title (which
 * reads "Cancel" when a dialog has no title) or the close button at the end of the title bar
 * closes the dialog through doDismiss, which subclasses may extend. The whole is a
 * SuperRelativeLayout, whose loading view subclasses show while they wait.
 */
public class DialogContainer extends DialogFragment {

    /**
     * Computed from DialogContainer itself, so subclasses inherit this same value unless they
     * declare their own.
     */
    public static final String TAG = DialogContainer.class.getSimpleName();

    /**
     * These three fields are null before onCreateView and are replaced with new views each time
     * the view is recreated.
     */
    protected TextView titleTextView;
    protected ViewGroup containerViewGroup;
    protected View closeBt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 16 dp converted to pixels for the current display and rounded, for example 32 px at
        // density 2.0. Every padding in the title bar uses it.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);

        titleTextView = new TextView(context);
        titleTextView.setPadding(padding, padding, padding, padding);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setOnClickListener(v -> doDismiss());
        // Zero width with weight 1 gives the title all the space the close icon leaves, so the
        // icon keeps its wrap-content width at the end of the bar.
        titleBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        ImageView closeImageView = new ImageView(context);
        closeImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeImageView.setPadding(padding, padding, padding, padding);
        // The platform's cancel string gives the icon-only button a label that accessibility
        // services can read out.
        closeImageView.setContentDescription(context.getString(android.R.string.cancel));
        closeImageView.setOnClickListener(v -> doDismiss());
        // Kept in a field so subclasses can reach the close button after the view is built.
        closeBt = closeImageView;
        titleBar.addView(closeImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        containerViewGroup = new FrameLayout(context);
        // Zero height with weight 1 makes the container fill all the vertical space under the
        // title bar.
        root.addView(containerViewGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The dialog's view is a SuperRelativeLayout: subclasses show its loading view over it.
        SuperRelativeLayout dialogView = new SuperRelativeLayout(context);
        dialogView.hideLoadingView();
        dialogView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too; either way sizing is skipped. Setting the layout here, once the window exists,
        // replaces the dialog's default wrap-content size.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Closes the dialog; what the title bar's taps call.
     */
    public void doDismiss() {
        // Allowing state loss means a tap that arrives after the activity has saved its state
        // still closes the dialog instead of throwing.
        dismissAllowingStateLoss();
    }

    /**
     * Closes the soft keyboard if one of the dialog's fields has it open.
     */
    public void hideKeyboard() {
        // Prefers the view holding focus in the dialog window, otherwise the fragment's root view;
        // either one supplies the window token the input method manager needs.
        View focused = getDialog() != null && getDialog().getCurrentFocus() != null ? getDialog().getCurrentFocus() : getView();
        // Before the view exists, or after the fragment has detached, there is nothing to hide, so
        // the method returns without doing anything.
        if (focused == null || getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
