/*
 * Binds the two presenters that the cheque deposit step one fragment injects with Moxy.
 * getPresenterFields builds one field object per presenter. Each field gives Moxy a tag and a
 * presenter class, creates a new presenter in providePresenter, and writes that presenter into the
 * fragment's matching field in bind. The fragment's fields are package-private so that these bind
 * methods can assign them.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.mdc;

import ca.com.melvono.celero.pvt.chequeDeposit.service.PreProcessMDCPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewChequeDepositStep1Fragment$$PresentersBinder extends PresenterBinder<NewChequeDepositStep1Fragment> {
    @Override
    public List<PresenterField<? super NewChequeDepositStep1Fragment>> getPresenterFields() {
        // The capacity of two matches the two fields added below, one for each @InjectPresenter
        // field in the fragment.
        List<PresenterField<? super NewChequeDepositStep1Fragment>> presenters = new ArrayList<PresenterField<? super NewChequeDepositStep1Fragment>>(2);

        ContentGroupPresenterBinder contentGroupPresenterBinder = new ContentGroupPresenterBinder();
        presenters.add(contentGroupPresenterBinder);

        PreProcessMDCPresenterBinder preProcessMDCPresenterBinder = new PreProcessMDCPresenterBinder();
        presenters.add(preProcessMDCPresenterBinder);

        return presenters;
    }

    public class ContentGroupPresenterBinder extends moxy.presenter.PresenterField<NewChequeDepositStep1Fragment> {

        public ContentGroupPresenterBinder() {
            // The tag names the fragment field. The presenter id is null, and the class tells Moxy
            // which presenter type this field holds.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(NewChequeDepositStep1Fragment target, MvpPresenter presenter) {
            // This assigns the fragment field directly, so that field cannot be private.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewChequeDepositStep1Fragment delegate) {
            // Moxy calls this to get the instance it then passes to bind.
            return new ContentGroupPresenter<>();
        }
    }

    public class PreProcessMDCPresenterBinder extends moxy.presenter.PresenterField<NewChequeDepositStep1Fragment> {

        public PreProcessMDCPresenterBinder() {
            // Same pattern as the content group field, using the preProcessMDCPresenter tag and
            // class.
            super("preProcessMDCPresenter", null, PreProcessMDCPresenter.class);
        }

        @Override
        public void bind(NewChequeDepositStep1Fragment target, MvpPresenter presenter) {
            // The cast works because providePresenter below returns this type.
            target.preProcessMDCPresenter = (PreProcessMDCPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewChequeDepositStep1Fragment delegate) {
            // A new presenter with no arguments; it reaches its view through Moxy, not through the
            // fragment.
            return new PreProcessMDCPresenter();
        }
    }
}
