/*
 * Tells the Moxy presenter framework how to supply and attach the fragment's single
 * ContentPresenter. getPresenterFields returns one field descriptor, whose providePresenter
 * creates the presenter and whose bind assigns it into the fragment's contentPresenter field.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code. Do not modify!
public class PreLoginOptionsFragment$$PresentersBinder extends PresenterBinder<PreLoginOptionsFragment> {

    public class ContentPresenterBinder extends PresenterField<PreLoginOptionsFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(PreLoginOptionsFragment target, MvpPresenter presenter) {
            // The cast holds because this field's presenter is created by providePresenter below,
            // which only makes ContentPresenter instances.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginOptionsFragment target) {
            return new ContentPresenter<>();
        }
    }


    @Override
    public List<PresenterField<? super PreLoginOptionsFragment>> getPresenterFields() {
        List<PresenterField<? super PreLoginOptionsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentPresenterBinder());
        return presenters;
    }

}
