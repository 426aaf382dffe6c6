/*
 * View contract for the core date screen: loading methods come from BaseView, plus callbacks for
 * the fetched date or an error.
 */
package ca.com.melvono.celero.pvt.coreDate;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CoreDateView extends BaseView {

    void onGetCoreDateSuccess(String coreDate);

    void onGetCoreDateFailed(String errorMessage, ErrorObj errorObj);
}
