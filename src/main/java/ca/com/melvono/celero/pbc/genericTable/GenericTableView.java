/*
 * Declares the screen callbacks for a table lookup, on top of BaseView's loading methods;
 * tableType is passed back so one screen can load several tables and tell their results apart.
 */
package ca.com.melvono.celero.pbc.genericTable;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

public interface GenericTableView extends BaseView {
    void onGetGenericTablesResultFailed(String errorMessage, ErrorObj errorObj, int tableType);

    void onGetGenericTablesResultSuccess(List<GenericItem> genericList, int tableType);
}
