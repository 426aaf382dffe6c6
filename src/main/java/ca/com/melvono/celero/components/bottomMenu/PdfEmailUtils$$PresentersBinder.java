/*
 * Connects the three @InjectPresenter fields of PdfEmailUtils to Moxy. getPresenterFields returns
 * one PresenterField per field; each one names its field, creates a new presenter in
 * providePresenter and assigns the presenter Moxy hands back into the target in bind. The
 * assignments write the package-private fields directly, so this class must stay in the same
 * package as PdfEmailUtils.
 */
package ca.com.melvono.celero.components.bottomMenu;

import ca.com.melvono.celero.components.bottomMenu.pdfCustom.PDFCustomDocumentPresenter;

import com.obledor.android.core.features.presenters.email.EmailDocumentsPresenter;
import com.obledor.android.core.features.presenters.pdf.PDFDocumentsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PdfEmailUtils$$PresentersBinder extends PresenterBinder<PdfEmailUtils> {
    @Override
    public List<PresenterField<? super PdfEmailUtils>> getPresenterFields() {
        // The capacity of 3 matches the three binders added below.
        List<PresenterField<? super PdfEmailUtils>> presenters =
                new ArrayList<PresenterField<? super PdfEmailUtils>>(3);
        presenters.add(new EmailDocumentsPresenterBinder());
        presenters.add(new PdfCustomDocumentPresenterBinder());
        presenters.add(new PdfDocumentsPresenterBinder());
        return presenters;
    }

    /**
     * Presenter binder for presenter field {@link PdfEmailUtils#emailDocumentsPresenter}
     */
    public class EmailDocumentsPresenterBinder extends PresenterField<PdfEmailUtils> {
        public EmailDocumentsPresenterBinder() {
            // The field-name string and the class given here must agree with the field that bind
            // assigns and the cast it uses; if the field in PdfEmailUtils is renamed or retyped,
            // all three must change together.
            super("emailDocumentsPresenter", null, EmailDocumentsPresenter.class);
        }

        @Override
        public void bind(PdfEmailUtils target, MvpPresenter presenter) {
            // The raw presenter is cast to the field's type, so a presenter of another class would
            // throw ClassCastException here.
            target.emailDocumentsPresenter = (EmailDocumentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PdfEmailUtils target) {
            // Every call creates a new presenter, and the target is not used.
            return new EmailDocumentsPresenter<>();
        }
    }

    /**
     * Presenter binder for presenter field {@link PdfEmailUtils#pdfCustomDocumentPresenter}
     */
    public class PdfCustomDocumentPresenterBinder extends PresenterField<PdfEmailUtils> {
        public PdfCustomDocumentPresenterBinder() {
            // The class passed here is the custom presenter type that bind below casts to.
            super("pdfCustomDocumentPresenter", null, PDFCustomDocumentPresenter.class);
        }

        @Override
        public void bind(PdfEmailUtils target, MvpPresenter presenter) {
            target.pdfCustomDocumentPresenter = (PDFCustomDocumentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PdfEmailUtils target) {
            return new PDFCustomDocumentPresenter();
        }
    }

    /**
     * Presenter binder for presenter field {@link PdfEmailUtils#pdfDocumentsPresenter}
     */
    public class PdfDocumentsPresenterBinder extends PresenterField<PdfEmailUtils> {
        public PdfDocumentsPresenterBinder() {
            super("pdfDocumentsPresenter", null, PDFDocumentsPresenter.class);
        }

        @Override
        public void bind(PdfEmailUtils target, MvpPresenter presenter) {
            target.pdfDocumentsPresenter = (PDFDocumentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PdfEmailUtils target) {
            // Builds a new PDFDocumentsPresenter with its type argument left to inference, as the
            // email presenter does.
            return new PDFDocumentsPresenter<>();
        }
    }
}
