/*
 * Asks its Moxy-injected presenter for release notes as soon as the view is inflated and, on
 * success, pages through them in a ViewPager with a dot indicator. Results come back through the
 * ReleaseNotesView callbacks. On failure it shows an error alert whose buttons either repeat the
 * same request or go to the home page, and it also shows a top error message. Loading state is
 * drawn on the root SuperRelativeLayout, so showLoading and hideLoading do nothing until
 * onCreateView has run.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;

import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.google.android.material.tabs.TabLayout;

import moxy.presenter.InjectPresenter;

public class ReleaseNotesFragment extends NewBaseFragment implements ReleaseNotesView {

    /**
     * Class.hashCode is the identity hash of the Class object, so the tag is constant within one
     * process but may differ between launches; it marks this component's requests.
     */
    public static final int COMPONENT_TAG = ReleaseNotesFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private ViewPager releasesViewPager;

    /**
     * Package-private so ReleaseNotesFragment$$PresentersBinder can assign it directly.
     */
    @InjectPresenter
    ReleaseNotesPresenter presenter;


    /**
     * Each call sends a new request tagged with COMPONENT_TAG and no payload; the retry button
     * reuses this same path.
     */
    private void getReleaseNotes() {
        presenter.getReleaseNotes(new BaseInput(COMPONENT_TAG, null));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatToolbarIcons();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and releasesViewPager are assigned before the request is sent, because the
        // success callback and the loading methods read them.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_release_notes, container, false);
        releasesViewPager = rootView.findViewById(R.id.news_pager);
        getReleaseNotes();
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, not only on first creation.
        setActionBarTitle(getTitleCurrentPage());

    }

    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput releaseNotesOutput) {
        hideLoading();
        // Each success builds a new adapter that replaces any earlier one, so data loaded after a
        // retry is rendered from scratch.
        initViewPager(releaseNotesOutput);
    }
    
    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj errorObj) {

        hideLoading();
        AlertButtonClickListener retryListener = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                getReleaseNotes();
            }
        };

        AlertButtonClickListener goToPage = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                ReleaseNotesFragment.this.goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
            }
        };

        // The second button takes its label from general_transactions_empty_list_dashboard and
        // leads to GOTO_HOMEPAGE.
        showAlertWithTwoButtons(null,
                message,
                new AlertButtonObject(getResources().getString(R.string.error_retry), retryListener),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToPage),
                AlertDialogFragment.AlertType.ERROR.getValue(),
                true);

        // The same failure is reported twice, once in the alert above and once as a top error
        // message.
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void showLoading() {
        if (rootView != null)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }

    private void initViewPager(ReleaseNotesOutput releaseNotesOutput) {
        // The child fragment manager makes this fragment the owner of the page fragments, so they
        // follow its lifecycle.
        ReleaseNotesInfoViewPagerAdapter releaseNotesFragmentPagerAdapter = new ReleaseNotesInfoViewPagerAdapter(getChildFragmentManager(), releaseNotesOutput);
        releasesViewPager.setAdapter(releaseNotesFragmentPagerAdapter);
        TabLayout indicator = rootView.findViewById(R.id.tabDots);
        // setupWithViewPager makes one tab per adapter page, and the tabDots layout draws those
        // tabs as the dots.
        indicator.setupWithViewPager(releasesViewPager);
    }
}
