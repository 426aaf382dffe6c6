/*
 * Gives Moxy a new GenerateVoidChequePDFView$$State on each getViewState call, and that object
 * becomes the presenter's command-queuing view state.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.generateVoidChequePDF.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GenerateVoidChequePDFPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GenerateVoidChequePDFView$$State();
    }
}
