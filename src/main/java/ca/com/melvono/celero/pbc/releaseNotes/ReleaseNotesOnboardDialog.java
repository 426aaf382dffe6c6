/*
 * Full-width dialog, not cancelable, that steps through a list of release notes in a ViewPager.
 * ReleaseNotesViewPagerIndicatorView drives the page dots, the back and skip toolbar areas and the
 * final skip action. The notes and the update URL come in through the constructor, but askToUpdate
 * must be set before the dialog is shown, because onCreate passes it to the indicator only once.
 * The dialog closes only through the indicator's skip callback.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.ReleaseNotesSkipInterface;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.utils.StringUtils;

import java.util.List;

public class ReleaseNotesOnboardDialog extends Dialog {

    private List<ReleaseNote> releaseNotesList;
    private ViewPager viewPager;
    /**
     * Defaults to false; calling setAskToUpdate after the dialog is shown does not reach the
     * indicator.
     */
    private Boolean askToUpdate = false;

    private LinearLayout toolbarGoBackLayout;
    private LinearLayout toolbarSkipLayout;
    private String updateUrl;

    public ReleaseNotesOnboardDialog(Activity activity, List<ReleaseNote> releaseNotesList, String updateUrl) {
        super(activity);
        this.releaseNotesList = releaseNotesList;
        this.updateUrl = updateUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_release_notes);
        getWindow().setBackgroundDrawable(null);
        // With cancellation off and no onBackPressed override, the back key does not close this
        // dialog.
        setCancelable(false);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        toolbarGoBackLayout = findViewById(R.id.toolbar_go_back_ll);
        toolbarSkipLayout = findViewById(R.id.toolbar_skip_ll);
        viewPager = findViewById(R.id.pagerView);
        ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter = new ReleaseNotesViewPagerAdapter(releaseNotesList, this, updateUrl);
        viewPager.setAdapter(releaseNotesViewPagerAdapter);


        ReleaseNotesViewPagerIndicatorView indicatorView = findViewById(R.id.indicatorView);
        indicatorView.setShouldShowFirst(true);
        indicatorView.setAskToUpdate(askToUpdate);
        indicatorView.setInterfaceSkip(new ReleaseNotesSkipInterface() {
            @Override
            public void onSkipInterface(int position) {
                // Only when the indicator reports position 8 is the running app version stored in
                // ConfigData; any other position just dismisses the dialog.
                if (position == 8) {
                    ConfigData.setReleaseNotesAppVersion(StringUtils.getAppVersion());
                }
                ReleaseNotesOnboardDialog.this.dismiss();
            }
        });

        // The indicator is given the pager, both toolbar layouts and the adapter after its skip
        // callback is set.
        indicatorView.setViewPager(viewPager, toolbarGoBackLayout, toolbarSkipLayout, releaseNotesViewPagerAdapter);

        // Going back resets both the indicator and the pager to the first page, so the two stay in
        // step.
        toolbarGoBackLayout.setOnClickListener(v -> {
            indicatorView.setSelectedPosition(0);
            viewPager.setCurrentItem(0);
        });
        toolbarSkipLayout.setVisibility(View.VISIBLE);

    }

    public void setAskToUpdate(Boolean askToUpdate) {
        this.askToUpdate = askToUpdate;
    }
}
