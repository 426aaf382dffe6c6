/*
 * Tells Moxy how to fill each @InjectPresenter field of ETransferSendMoneyManager. Each nested
 * PresenterField covers one field: providePresenter creates the presenter, and bind casts it and
 * writes it into that field on the target manager. getPresenterFields lists the five binders for
 * this class first and then appends the binders of ETransfersBaseManager, so presenters declared
 * in the superclass are injected as well.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.ManageContactsPresenter;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter.IsAutodepositContactPresenter;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter.SendMoneyPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferSendMoneyManager$$PresentersBinder extends PresenterBinder<ETransferSendMoneyManager> {

    @Override
    public List<PresenterField<? super ETransferSendMoneyManager>> getPresenterFields() {
        // The initial capacity of 5 matches the binders declared in this class. The list grows
        // when the base binders are appended.
        List<PresenterField<? super ETransferSendMoneyManager>> presenterFields = new ArrayList(5);
        presenterFields.add(new ETransferSendMoneyManager$$PresentersBinder.ContentPresenterBinder());
        presenterFields.add(new ETransferSendMoneyManager$$PresentersBinder.ContentGroupPresenterBinder());
        presenterFields.add(new ETransferSendMoneyManager$$PresentersBinder.ManageContactsPresenterBinder());
        presenterFields.add(new ETransferSendMoneyManager$$PresentersBinder.IsAutodepositContactPresenterBinder());
        presenterFields.add(new ETransferSendMoneyManager$$PresentersBinder.SendMoneyPresenterBinder());
        // Without the base binder's fields, presenters injected into ETransfersBaseManager would
        // stay null for this subclass.
        presenterFields.addAll((new ETransfersBaseManager$$PresentersBinder()).getPresenterFields());


        return presenterFields;
    }

    /**
     * Binder for the contentPresenter field; the tag passed to super is that field's name.
     */
    public class ContentPresenterBinder extends PresenterField<ETransferSendMoneyManager> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(ETransferSendMoneyManager target, MvpPresenter presenter) {
            // The field is assigned directly, so it must stay non-private and in this package; the
            // cast fails if Moxy hands over any other presenter type.
            target.contentPresenter = (ContentPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferSendMoneyManager delegateProvider) {
            // The delegate argument is not used; every call returns a new, raw-typed
            // ContentPresenter.
            return new ContentPresenter<>();
        }
    }

    /**
     * Binder for contentGroupPresenter, built the same way as ContentPresenterBinder.
     */
    public class ContentGroupPresenterBinder extends PresenterField<ETransferSendMoneyManager> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ETransferSendMoneyManager target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferSendMoneyManager delegateProvider) {
            return new ContentGroupPresenter<>();
        }
    }

    /**
     * Binder for manageContactsPresenter; it follows the same create-then-assign pattern.
     */
    public class ManageContactsPresenterBinder extends PresenterField<ETransferSendMoneyManager> {
        public ManageContactsPresenterBinder() {
            super("manageContactsPresenter", null, ManageContactsPresenter.class);
        }

        @Override
        public void bind(ETransferSendMoneyManager target, MvpPresenter presenter) {
            target.manageContactsPresenter = (ManageContactsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferSendMoneyManager delegateProvider) {
            return new ManageContactsPresenter();
        }
    }

    /**
     * Binder for isAutodepositContactPresenter; same pattern.
     */
    public class IsAutodepositContactPresenterBinder extends PresenterField<ETransferSendMoneyManager> {
        public IsAutodepositContactPresenterBinder() {
            super("isAutodepositContactPresenter", null, IsAutodepositContactPresenter.class);
        }

        @Override
        public void bind(ETransferSendMoneyManager target, MvpPresenter presenter) {
            target.isAutodepositContactPresenter = (IsAutodepositContactPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferSendMoneyManager delegateProvider) {
            return new IsAutodepositContactPresenter();
        }
    }

    /**
     * Binder for sendMoneyPresenter, the presenter that both the simulated send and the real send
     * go through.
     */
    public class SendMoneyPresenterBinder extends PresenterField<ETransferSendMoneyManager> {
        public SendMoneyPresenterBinder() {
            super("sendMoneyPresenter", null, SendMoneyPresenter.class);
        }

        @Override
        public void bind(ETransferSendMoneyManager target, MvpPresenter presenter) {
            target.sendMoneyPresenter = (SendMoneyPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferSendMoneyManager delegateProvider) {
            return new SendMoneyPresenter();
        }
    }
}
