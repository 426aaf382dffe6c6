/*
 * Connects ContactInfoManager to its Moxy presenter. getPresenterFields returns one field
 * descriptor for the contactInfoPresenter field, followed by every descriptor from the parent
 * fragment's binder, so presenters declared in the superclass are bound as well. Each descriptor
 * creates its presenter through providePresenter and then writes it into the fragment through
 * bind.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoManager$$PresentersBinder extends moxy.PresenterBinder<ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager> {

    public class ContactInfoPresenterBinder extends moxy.presenter.PresenterField<ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager> {
        public ContactInfoPresenterBinder() {
            // The tag names the target field, and the presenter id is passed as null.
            super("contactInfoPresenter", null, ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter.class);
        }

        @Override
        public void bind(ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager target, moxy.MvpPresenter presenter) {
            // The cast matches the presenter type passed to super. Because the binder assigns the
            // field directly, the field has to stay non-private and in this package.
            target.contactInfoPresenter = (ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager delegate) {
            // Builds a new presenter on each call and does not read the fragment passed in.
            return new ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter();
        }
    }

     @Override
     public List<moxy.presenter.PresenterField<? super ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager>> getPresenterFields() {
         // The capacity of 1 is only a starting size; the addAll below grows the list to hold the
         // parent's descriptors.
         List<moxy.presenter.PresenterField<? super ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager>> presenters = new ArrayList<>(1);
         presenters.add(new ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager$$PresentersBinder.ContactInfoPresenterBinder());
         presenters.addAll(new ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
         return presenters;
     }

 }
