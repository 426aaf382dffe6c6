/*
 * Callbacks for generic-table lookups: on success the view receives the item list together with an
 * int key, and on failure it receives an error message and an error object.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

public interface OnBoardingView extends BaseView {
    void onGetGenericTablesResultSuccess(List<GenericItem> items, int key);
    void onGetGenericTablesResultFailed(String error, ErrorObj errorObj);
}
