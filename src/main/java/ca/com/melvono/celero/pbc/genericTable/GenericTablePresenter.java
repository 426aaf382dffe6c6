/*
 * Connects GenericTableView to GenericTableModel: it starts a table request and turns the model's
 * listener callbacks into view commands, managing the loading indicator around them. The tag
 * groups requests, and checking for pending tasks under that tag keeps one loading indicator shown
 * while several requests share it. The indicator is hidden only when no task under the tag
 * remains.
 */
package ca.com.melvono.celero.pbc.genericTable;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public class GenericTablePresenter extends BasePresenter<GenericTableView> implements GenericTableModel.GetGenericTableListener {

    public GenericTablePresenter() {
        super();
    }

    public void getGenericTables(int tag, int tableType) {
        // Shows loading only when nothing is pending under this tag yet, so a second request with
        // the same tag does not show it again.
        if(!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        // A new model is created for each request, and the presenter itself receives the outcome
        // as the listener.
        new GenericTableModel().getGenericTables(tag, tableType, this);
    }

    @Override
    public void onGetGenericTablesFailed(int tag, String errorMessage, ErrorObj errorObj, int tableType) {
        // The result reaches the view before the pending check, so every result is delivered even
        // while other tasks under the tag keep the indicator up.
        getViewState().onGetGenericTablesResultFailed( errorMessage, errorObj, tableType);
        if(!BaseModel.existPendingTasks(tag)){
            getViewState().hideLoading();
        }
    }

    @Override
    public void onGetGenericTablesSuccess(int tag, List<GenericItem> genericList, int tableType) {
        getViewState().onGetGenericTablesResultSuccess(genericList, tableType);
        if(!BaseModel.existPendingTasks(tag)){
            getViewState().hideLoading();
        }
    }
}
