/*
 * Shows one release note in a full-width, untitled dialog with an image, a title, a description
 * and buttons to update, to postpone or to stop seeing the note. Callers set it up through the
 * setters before showing it, because onCreate reads updateInfo, isMandatory, releaseNumber and
 * urlUpdate once while it builds the views. A mandatory note ignores the back key and keeps the
 * two dismissal buttons unwired, so only the update button responds, and it opens urlUpdate
 * without closing the dialog. Every dismissal goes through dismissDialog, so the callback is
 * notified first.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;

public class ReleaseNotesDialog extends Dialog {

    /**
     * Must be set before the dialog is shown, because onCreate reads its title and description
     * without a null check.
     */
    private ReleaseNote updateInfo;
    private ReleaseNotesCallback releaseNotesCallback;
    /**
     * Read in onCreate and in onBackPressed, so changing it after show changes back-key handling
     * but not which buttons are wired.
     */
    private boolean isMandatory = false;
    /**
     * The version string that the "no remind me again" button stores; it stays null if the setter
     * is never called.
     */
    private String releaseNumber;
    private String urlUpdate;
    private View rootView;

    public ReleaseNotesDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The optional callback runs before dismiss(), while the dialog is still showing.
     */
    private void dismissDialog() {
        if (releaseNotesCallback != null) {
            releaseNotesCallback.onDismissReleaseNotes();
        }
        ReleaseNotesDialog.this.dismiss();
    }

    @Override
    public void onBackPressed() {
        // A mandatory note ignores the back key, and setCancelable(false) already blocks
        // outside-touch cancellation, so the dialog can only close through the listeners below.
        if (!isMandatory)
            dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_release_notes_update);
        getWindow().setBackgroundDrawable(null);
        // Turns off Dialog-level cancellation; back-key handling is left to onBackPressed above.
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rootView = findViewById(R.id.content_frame);

        TextView titleTextView = rootView.findViewById(R.id.release_notes_title);
        titleTextView.setText(updateInfo.getTitle());

        ImageView rNImage = rootView.findViewById(R.id.release_notes_image);

        // With no phone image URL the load is skipped, and the ImageView keeps what the layout
        // gives it.
        if (updateInfo.getImagePhone() != null) {
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(updateInfo.getImagePhone(), rNImage));
        }

        TextView description = rootView.findViewById(R.id.release_notes_description);
        description.setText(updateInfo.getDescription());

        // Both dismissal buttons are made visible and wired only here, so a mandatory note keeps
        // the layout's visibility for them and they have no listeners.
        if (!isMandatory) {
            findViewById(R.id.no_remind_me_again_bt).setVisibility(View.VISIBLE);
            findViewById(R.id.no_remind_me_again_bt).setOnClickListener(v -> {
                // Records releaseNumber through ConfigData before closing, which is all that
                // separates this button from "remind me later".
                ConfigData.setReleaseNotesAppVersion(releaseNumber);
                dismissDialog();
            });

            findViewById(R.id.remind_me_later_bt).setVisibility(View.VISIBLE);
            findViewById(R.id.remind_me_later_bt).setOnClickListener(v -> {
                dismissDialog();
            });
        }

        findViewById(R.id.update_now_bt).setOnClickListener(v -> {
            // A null or empty URL makes the button do nothing, and the dialog stays open in both
            // cases; FLAG_ACTIVITY_NEW_TASK is needed because the intent starts from the
            // application context rather than an Activity.
            if (!TextUtils.isEmpty(urlUpdate)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlUpdate));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MobileApplicationClass.getInstance().getContext().startActivity(intent);
            }
        });
    }

    public void setUpdateInfo(ReleaseNote updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setReleaseNotesCallback(ReleaseNotesCallback releaseNotesCallback) {
        this.releaseNotesCallback = releaseNotesCallback;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setReleaseNumber(String releaseNumber) {
        this.releaseNumber = releaseNumber;
    }

    public void setUrlUpdate(String urlUpdate) {
        this.urlUpdate = urlUpdate;
    }
    public interface ReleaseNotesCallback {
        void onDismissReleaseNotes();
    }

}
