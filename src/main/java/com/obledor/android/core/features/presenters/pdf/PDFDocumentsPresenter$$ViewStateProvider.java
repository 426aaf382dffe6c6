/*
 * Binds PDFDocumentsPresenter to PDFDocumentsView$$State, through which Moxy records view commands
 * and replays them on attach.
 */
package com.obledor.android.core.features.presenters.pdf;

import com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PDFDocumentsPresenter routes its view calls through.
 */
public class PDFDocumentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call builds its own instance rather than reusing one.
        return new PDFDocumentsView$$State();
    }
}
