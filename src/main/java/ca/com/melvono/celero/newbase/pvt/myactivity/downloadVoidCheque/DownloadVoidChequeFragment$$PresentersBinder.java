/*
 * Describes the three presenter fields of DownloadVoidChequeFragment to the Moxy presenter
 * library: how to create each presenter and how to store it back into the fragment.
 * getPresenterFields returns one PresenterField per presenter. Each field passes its fragment
 * field name and presenter class to the base constructor. providePresenter builds a fresh
 * instance, and bind casts the supplied presenter and assigns it to the matching non-private
 * fragment field. Renaming or retyping a fragment presenter field means changing the matching
 * string, cast and assignment here.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque;

import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp.VoidChequeDetailsPresenter;
import ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp.GenerateVoidChequePDFPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DownloadVoidChequeFragment$$PresentersBinder extends PresenterBinder<DownloadVoidChequeFragment> {

    @Override
    public List<PresenterField<? super DownloadVoidChequeFragment>> getPresenterFields() {
        // Sized for the three presenters the fragment annotates with @InjectPresenter; each binder
        // below handles one of them.
        List<PresenterField<? super DownloadVoidChequeFragment>> presenters =
                new ArrayList<>(3);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new VoidChequeDetailsPresenterBinder());
        presenters.add(new GenerateVoidChequePDFPresenterBinder());
        return presenters;
    }

    public class ContentGroupPresenterBinder extends PresenterField<DownloadVoidChequeFragment> {

        public ContentGroupPresenterBinder() {
            // The string matches the fragment's field name, and the class tells the library which
            // presenter type this field holds.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(DownloadVoidChequeFragment target, MvpPresenter presenter) {
            // The cast is safe only while providePresenter below returns a ContentGroupPresenter.
            // The fragment field must stay visible to this package for the assignment to compile.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DownloadVoidChequeFragment target) {
            // Creates a new presenter on each call; the target fragment is not read.
            return new ContentGroupPresenter<>();
        }


    }

    public class VoidChequeDetailsPresenterBinder extends PresenterField<DownloadVoidChequeFragment> {

        public VoidChequeDetailsPresenterBinder() {
            // Same pattern as above, for the fragment's voidChequeDetailsPresenter field.
            super("voidChequeDetailsPresenter", null, VoidChequeDetailsPresenter.class);
        }

        @Override
        public void bind(DownloadVoidChequeFragment target, MvpPresenter presenter) {
            target.voidChequeDetailsPresenter = (VoidChequeDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DownloadVoidChequeFragment target) {
            // Creates a new details presenter on each call, ignoring the target.
            return new VoidChequeDetailsPresenter();
        }


    }

    public class GenerateVoidChequePDFPresenterBinder extends PresenterField<DownloadVoidChequeFragment> {

        public GenerateVoidChequePDFPresenterBinder() {
            // Same pattern again, for the PDF generation presenter field.
            super("generateVoidChequePDFPresenter", null, GenerateVoidChequePDFPresenter.class);
        }

        @Override
        public void bind(DownloadVoidChequeFragment target, MvpPresenter presenter) {
            target.generateVoidChequePDFPresenter = (GenerateVoidChequePDFPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DownloadVoidChequeFragment target) {
            // Creates a new PDF presenter on each call, ignoring the target.
            return new GenerateVoidChequePDFPresenter();
        }


    }

}
