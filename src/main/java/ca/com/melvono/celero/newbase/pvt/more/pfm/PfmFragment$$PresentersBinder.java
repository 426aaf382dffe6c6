/*
 * Tells Moxy which presenters PfmFragment holds and how to create and inject them.
 * getPresenterFields returns one field for ContentPresenter and one for GetPfmWidgetPresenter. For
 * each field, Moxy calls providePresenter to create a new instance when it needs one, and calls
 * bind to store that instance in the fragment's matching field.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm;

import ca.com.melvono.celero.newbase.pvt.more.pfm.mvp.GetPfmWidgetPresenter;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PfmFragment$$PresentersBinder extends PresenterBinder<PfmFragment> {

    public PfmFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super PfmFragment>> getPresenterFields() {
        // The capacity of 2 matches the two fields added, with the content presenter first.
        ArrayList presenters = new ArrayList(2);
        presenters.add(new PfmFragment$$PresentersBinder.ContentPresenterBinder());
        presenters.add(new PfmFragment$$PresentersBinder.PfmWidgetPresenterBinder());
        return presenters;
    }

    public class PfmWidgetPresenterBinder extends PresenterField<PfmFragment> {
        public PfmWidgetPresenterBinder() {
            super("pfmWidgetPresenter", (String) null, GetPfmWidgetPresenter.class);
        }

        public void bind(PfmFragment target, MvpPresenter presenter) {
            // This assigns straight to the field, which is why pfmWidgetPresenter in PfmFragment
            // cannot be private.
            target.pfmWidgetPresenter = (GetPfmWidgetPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(PfmFragment target) {
            return new GetPfmWidgetPresenter();
        }
    }

    public class ContentPresenterBinder extends PresenterField<PfmFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", (String) null, ContentPresenter.class);
        }

        public void bind(PfmFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(PfmFragment target) {
            // Each call returns a new ContentPresenter and takes nothing from the fragment.
            return new ContentPresenter();
        }
    }
}
