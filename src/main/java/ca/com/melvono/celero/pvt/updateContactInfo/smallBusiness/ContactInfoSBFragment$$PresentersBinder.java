/*
 * Supplies the Moxy presenter bindings for ContactInfoSBFragment. getPresenterFields returns one
 * field descriptor per injected presenter, with the content group presenter first and the generic
 * table presenter second. Each descriptor names its presenter by tag and class and builds a new
 * instance in providePresenter. In bind, it casts the presenter it is handed and stores it in the
 * matching package-visible field of the fragment.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ContactInfoSBFragment$$PresentersBinder extends PresenterBinder<ContactInfoSBFragment> {
    
    @Override
    public List<PresenterField<? super ContactInfoSBFragment>> getPresenterFields() {
        
        // The initial capacity of 2 matches the two descriptors added below.
        List<PresenterField<? super ContactInfoSBFragment>> presenterFields = new ArrayList<PresenterField<? super ContactInfoSBFragment>>(2);
        presenterFields.add(new ContentPresenterBinder());
        presenterFields.add(new GenericTablePresenterBinder());
        return presenterFields;
    }
    
    public class GenericTablePresenterBinder extends PresenterField<ContactInfoSBFragment> {
        public GenericTablePresenterBinder() {
            // The tag string is the same as the fragment field name that bind assigns.
            super("genericTablePresenter", null, GenericTablePresenter.class);
        }
        
        @Override
        public void bind(ContactInfoSBFragment target, MvpPresenter presenter) {
            // The cast assumes the presenter passed in is of the class given to the constructor.
            target.genericTablePresenter = (GenericTablePresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(ContactInfoSBFragment delegateView) {
            // The view argument is ignored, so every call returns a fresh presenter built with the
            // no-argument constructor.
            return new GenericTablePresenter();
        }
    }

    public class ContentPresenterBinder extends PresenterField<ContactInfoSBFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentGroupPresenter.class);
        }
    
        @Override
        public void bind(ContactInfoSBFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentGroupPresenter) presenter;
        }
    
        @Override
        public MvpPresenter<?> providePresenter(ContactInfoSBFragment delegateView) {
            return new ContentGroupPresenter();
        }
    
    }
    
}
