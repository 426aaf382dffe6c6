/*
 * Builds a full-width, top-aligned, undimmed dialog whose background colour and icon come from the
 * TopAlertType id stored in the arguments. The title and message TextViews get white defaults and
 * then pass through TopAlertUtils.setTextUISettings. createTopAlert stores the type id in the
 * arguments but keeps the message as a plain field, and callers set mTitleInfo directly. onStart
 * posts a dismiss for five seconds later on the main thread, and onStop removes it.
 */
package ca.com.melvono.celero.components.topAlert;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A banner shown at the top of the screen with an error, warning or success message (and an
 * optional title); a tap
 * closes it, and it closes by itself after a few seconds.
 */
public class TopAlertView extends DialogFragment {

    public static final String TAG = "TopAlertView";
    private static final String ARG_TYPE = "top_alert_type";
    /**
     * Five seconds, counted again from each onStart.
     */
    private static final long AUTO_DISMISS_MILLIS = 5000;

    /**
     * The int ids are what travel in the arguments bundle, and fromId turns them back into a type.
     */
    public enum TopAlertType {
        ERROR(0, "#C62828", android.R.drawable.ic_dialog_alert),
        WARNING(1, "#EF6C00", android.R.drawable.ic_dialog_alert),
        SUCCESS(2, "#2E7D32", android.R.drawable.ic_dialog_info);

        private final int id;
        private final String backgroundColor;
        private final int icon;

        TopAlertType(int id, String backgroundColor, int icon) {
            this.id = id;
            this.backgroundColor = backgroundColor;
            this.icon = icon;
        }

        public int id() {
            return id;
        }

        static TopAlertType fromId(int id) {
            for (TopAlertType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            // Unknown ids fall back to ERROR rather than failing; for example, id 7 shows the
            // error style.
            return ERROR;
        }
    }

    /**
     * Public and assigned by callers after createTopAlert, which takes only the message.
     */
    public TopAlertTextObject mTitleInfo;
    public TopAlertTextObject mMessageInfo;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            // A tap may already have removed the fragment before the delay ends, so dismissal
            // happens only while it is still added.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }
    };

    /**
     * type is a TopAlertType id, for example TopAlertType.SUCCESS.id(). messageInfo is kept on the
     * instance, not in the bundle.
     */
    public static TopAlertView createTopAlert(int type, TopAlertTextObject messageInfo) {
        TopAlertView topAlertView = new TopAlertView();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        topAlertView.setArguments(args);
        topAlertView.mMessageInfo = messageInfo;
        return topAlertView;
    }

    private TopAlertType getType() {
        // No arguments means the ERROR style.
        return TopAlertType.fromId(getArguments() != null ? getArguments().getInt(ARG_TYPE) : TopAlertType.ERROR.id());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TopAlertType type = getType();
        // 16 dp in pixels, truncated toward zero; for example, density 2.75 gives 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.parseColor(type.backgroundColor));

        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(type.icon);
        icon.setColorFilter(Color.WHITE);
        root.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View separator = new View(requireContext());
        // An empty view half the padding wide and 1 px tall spaces the icon from the texts.
        root.addView(separator, new LinearLayout.LayoutParams(padding / 2, 1));

        LinearLayout texts = new LinearLayout(requireContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setTextColor(Color.WHITE);
        // The white bold defaults are set before setTextUISettings is called, so whatever it
        // applies comes after them.
        title.setTypeface(null, android.graphics.Typeface.BOLD);
        TopAlertUtils.setTextUISettings(mTitleInfo, title, requireContext());
        texts.addView(title);
        TextView message = new TextView(requireContext());
        message.setTextColor(Color.WHITE);
        TopAlertUtils.setTextUISettings(mMessageInfo, message, requireContext());
        texts.addView(message);
        // Zero width with weight 1 gives the text column the rest of the row beside the icon.
        root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
            // The dim flag is cleared so the screen under the banner stays at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Posted on every start and removed in onStop, so an alert that returns after being
        // stopped gets a fresh five seconds.
        handler.postDelayed(autoDismiss, AUTO_DISMISS_MILLIS);
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(autoDismiss);
        super.onStop();
    }
}
