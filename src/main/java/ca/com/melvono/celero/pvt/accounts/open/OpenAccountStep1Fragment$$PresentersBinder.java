/*
 * Connects the fragment's five @InjectPresenter fields to the Moxy presenter machinery.
 * getPresenterFields hands the library one PresenterField per field; each carries the field name
 * as its tag and the presenter class, writes a presenter back into the fragment in bind, and
 * builds a new one in providePresenter. The fragment fields are package-private, so a class in the
 * same package can assign them directly.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.pvt.accounts.open.intended.OpenAccountIntendedPresenter;
import ca.com.melvono.celero.pvt.accounts.open.openingQuestions.OpenAccountQuestionsPresenter;
import ca.com.melvono.celero.pvt.sin.SinPresenter;
import ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OpenAccountStep1Fragment$$PresentersBinder extends PresenterBinder<OpenAccountStep1Fragment> {

    @Override
    public List<PresenterField<? super OpenAccountStep1Fragment>> getPresenterFields() {
        // Capacity 5 matches the five binders added below, and the list is returned in the order
        // they are added.
        List<PresenterField<? super OpenAccountStep1Fragment>> presenterFields = new ArrayList<>(5);

        presenterFields.add(new ContentGroupPresenterBinder());
        presenterFields.add(new ExchangePresenterBinder());
        presenterFields.add(new SinPresenterBinder());
        presenterFields.add(new OpenAccountIntendedPresenterBinder());
        presenterFields.add(new OpenAccountQuestionsPresenterBinder());

        return presenterFields;
    }

    /**
     * Binds contentGroupPresenter; the tag string is the same name as the fragment field that bind
     * writes.
     */
    public class ContentGroupPresenterBinder extends PresenterField<OpenAccountStep1Fragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(OpenAccountStep1Fragment target, MvpPresenter presenter) {
            // The library passes a raw MvpPresenter; the cast holds because this binder declares
            // ContentGroupPresenter as its class and providePresenter creates only that type.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountStep1Fragment target) {
            // Built with the diamond operator into the fragment's raw-typed field; none of these
            // providers reads the target argument.
            return new ContentGroupPresenter<>();
        }
    }

    /**
     * Same pattern for exchangePresenter; bind and providePresenter must name the same type or the
     * cast in bind fails.
     */
    public class ExchangePresenterBinder extends PresenterField<OpenAccountStep1Fragment> {
        public ExchangePresenterBinder() {
            super("exchangePresenter", null, ExchangePresenter.class);
        }

        @Override
        public void bind(OpenAccountStep1Fragment target, MvpPresenter presenter) {
            target.exchangePresenter = (ExchangePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountStep1Fragment target) {
            return new ExchangePresenter();
        }
    }

    /**
     * Same pattern for sinPresenter, with the tag matching the field name.
     */
    public class SinPresenterBinder extends PresenterField<OpenAccountStep1Fragment> {
        public SinPresenterBinder() {
            super("sinPresenter", null, SinPresenter.class);
        }

        @Override
        public void bind(OpenAccountStep1Fragment target, MvpPresenter presenter) {
            target.sinPresenter = (SinPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountStep1Fragment target) {
            return new SinPresenter();
        }
    }

    /**
     * Same pattern for openAccountIntendedPresenter.
     */
    public class OpenAccountIntendedPresenterBinder extends PresenterField<OpenAccountStep1Fragment> {
        public OpenAccountIntendedPresenterBinder() {
            super("openAccountIntendedPresenter", null, OpenAccountIntendedPresenter.class);
        }

        @Override
        public void bind(OpenAccountStep1Fragment target, MvpPresenter presenter) {
            target.openAccountIntendedPresenter = (OpenAccountIntendedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountStep1Fragment target) {
            return new OpenAccountIntendedPresenter();
        }
    }

    /**
     * Same pattern for openAccountQuestionsPresenter.
     */
    public class OpenAccountQuestionsPresenterBinder extends PresenterField<OpenAccountStep1Fragment> {
        public OpenAccountQuestionsPresenterBinder() {
            super("openAccountQuestionsPresenter", null, OpenAccountQuestionsPresenter.class);
        }

        @Override
        public void bind(OpenAccountStep1Fragment target, MvpPresenter presenter) {
            target.openAccountQuestionsPresenter = (OpenAccountQuestionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountStep1Fragment target) {
            return new OpenAccountQuestionsPresenter();
        }
    }
}
