/*
 * Declares what a contact-based recovery screen must handle: besides the loading calls inherited
 * from BaseView, one method for a reply holding the username list and one for a failure with a
 * message and a possibly null error object.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface RecoverUsernameByContactView extends BaseView {

    void onRecoverUsernameByContactsSuccess(ResponseObjectResult<RecoverUsernameByContactResponse> response);

    void onRecoverUsernameByContactsFailed(String errorMessage, ErrorObj errorObj);
}
