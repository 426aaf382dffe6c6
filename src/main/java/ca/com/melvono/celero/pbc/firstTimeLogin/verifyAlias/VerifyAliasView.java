/*
 * Callbacks VerifyAliasPresenter calls through its view state when the alias check succeeds with a
 * default result object or fails with a message and error.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface VerifyAliasView extends BaseView {

    void onVerifyAliasSuccess(ResponseObjectResultDefault response);

    void onVerifyAliasFailed(String errorMessage, ErrorObj error);
}
