/*
 * Callbacks for three steps on one screen: loading all user aliases, simulating the omnichannel
 * code change, and performing it. Simulation and the real change both report success with a
 * GenericTransactionOutput and failure with a message plus ErrorObj, so each step keeps its own
 * pair of methods.
 */
package com.obledor.android.core.features.views.changeOmnichannelCode;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeOmnichannelCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;

/**
 * Screen contract of the ChangeOmnichannelCode requests; loading calls come from BaseView.
 */
public interface ChangeOmnichannelCodeView extends BaseView {

    void onGetAllUserAliasFailed(String message, ErrorObj errorObj);

    void onGetAllUserAliasSuccess(AllUserAliasOutput allUserAliasOutput);

    void onChangeOmnichannelCodeSimulationSuccess(GenericTransactionOutput output);

    void onChangeOmnichannelCodeSimulationFailed(String errorMessage, ErrorObj errorObject);

    void onChangeOmnichannelCodeSuccess(GenericTransactionOutput output);

    void onChangeOmnichannelCodeFailed(String errorMessage, ErrorObj errorObject);
}
