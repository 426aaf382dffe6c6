package ca.com.melvono.celero.pbc.ralderel.mvp;

import ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * Screen contract for the Ralderel configuration request; loading display comes from BaseView.
 */
public interface RalderelView extends BaseView{

    void onGetRalderelConfigurationSuccess(RalderelConfigurationResult ralderelConfigurationResult);

    /**
     * errorDescription may be empty and error may be null when the server answered without a
     * result.
     */
    void onGetRalderelConfigurationFailed(String errorDescription, ErrorObj error);

}
