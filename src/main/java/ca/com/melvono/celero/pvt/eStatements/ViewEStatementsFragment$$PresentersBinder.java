/*
 * Connects the four presenter fields of ViewEStatementsFragment to the presenter library.
 * getPresenterFields returns one PresenterField per field, and each field object creates its
 * presenter and writes it back into the fragment. Each binder passes the fragment's field name as
 * its tag and the presenter class to the base constructor. It supplies a new no-argument presenter
 * from providePresenter, and in bind it casts the presenter it is handed to the field's type and
 * assigns it.
 */
package ca.com.melvono.celero.pvt.eStatements;

import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentPresenter;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialPresenter;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ViewEStatementsFragment$$PresentersBinder extends PresenterBinder<ViewEStatementsFragment> {
    public ViewEStatementsFragment$$PresentersBinder() {
    }

    /**
     * Builds a fresh list on every call, sized for the four binders, in the order view-statements,
     * document, content, user-credential; a new presenter field in the fragment needs its own
     * binder added here as well.
     */
    public List<PresenterField<? super ViewEStatementsFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new ViewEStatementsFragment$$PresentersBinder.ViewEStatementsPresenterBinder());
        arrayList.add(new ViewEStatementsFragment$$PresentersBinder.GetEStatementDocumentPresenterBinder());
        arrayList.add(new ViewEStatementsFragment$$PresentersBinder.ContentPresenterBinder());
        arrayList.add(new ViewEStatementsFragment$$PresentersBinder.UserCredentialPresenterBinder());
        return arrayList;
    }

    public class UserCredentialPresenterBinder extends PresenterField<ViewEStatementsFragment> {
        public UserCredentialPresenterBinder() {
            // The tag is the fragment's field name, the second argument is null, and the class
            // tells the base type which presenter this binder serves.
            super("userCredentialPresenter", (String)null, UserCredentialPresenter.class);
        }

        public void bind(ViewEStatementsFragment target, MvpPresenter presenter) {
            // Because of the cast, a presenter of any other type passed here fails with a
            // ClassCastException before the field is written.
            target.userCredentialPresenter = (UserCredentialPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ViewEStatementsFragment delegate) {
            // The fragment argument is not read; every call returns a new UserCredentialPresenter
            // built with no arguments.
            return new UserCredentialPresenter();
        }
    }

    public class ContentPresenterBinder extends PresenterField<ViewEStatementsFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", (String)null, ContentPresenter.class);
        }

        public void bind(ViewEStatementsFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ViewEStatementsFragment delegate) {
            return new ContentPresenter();
        }
    }

    public class GetEStatementDocumentPresenterBinder extends PresenterField<ViewEStatementsFragment> {
        public GetEStatementDocumentPresenterBinder() {
            super("getEStatementDocumentPresenter", (String)null, GetEStatementDocumentPresenter.class);
        }

        public void bind(ViewEStatementsFragment target, MvpPresenter presenter) {
            target.getEStatementDocumentPresenter = (GetEStatementDocumentPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ViewEStatementsFragment delegate) {
            return new GetEStatementDocumentPresenter();
        }
    }

    public class ViewEStatementsPresenterBinder extends PresenterField<ViewEStatementsFragment> {
        public ViewEStatementsPresenterBinder() {
            super("viewEStatementsPresenter", (String)null, ViewEStatementsPresenter.class);
        }

        public void bind(ViewEStatementsFragment target, MvpPresenter presenter) {
            target.viewEStatementsPresenter = (ViewEStatementsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ViewEStatementsFragment delegate) {
            return new ViewEStatementsPresenter();
        }
    }
}
