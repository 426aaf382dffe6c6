/*
 * Links ReleaseNotesFragment to Moxy. It reports one presenter field, creates a new
 * ReleaseNotesPresenter when Moxy asks for one, and writes the presenter Moxy returns into the
 * fragment's presenter field. That field must stay non-private and in this package, because bind
 * assigns it directly.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ReleaseNotesFragment$$PresentersBinder extends moxy.PresenterBinder<ReleaseNotesFragment> {

    @Override
    public List<PresenterField<? super ReleaseNotesFragment>> getPresenterFields() {
        // The list holds exactly one entry, matching the single @InjectPresenter field in the
        // fragment.
        List<PresenterField<? super ReleaseNotesFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinder());
        return result;
    }

    public class PresenterBinder extends PresenterField<ReleaseNotesFragment> {
        public PresenterBinder() {
            // The field name "presenter", a null tag and the presenter class describe the
            // injection target to Moxy.
            super("presenter", null, ReleaseNotesPresenter.class);
        }

        @Override
        public void bind(ReleaseNotesFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back the instance that providePresenter created.
            target.presenter = (ReleaseNotesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReleaseNotesFragment target) {
            return new ReleaseNotesPresenter<>();
        }
    }
}
