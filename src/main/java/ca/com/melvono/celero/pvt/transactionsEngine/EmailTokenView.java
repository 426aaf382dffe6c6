/*
 * Declares the two outcome callbacks of an email-token request; the loading methods the presenter
 * also calls come from BaseView.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EmailTokenView extends BaseView {
    void onSendEmailTokenFailed(String errorMessage, ErrorObj errorObj);

    void onSendEmailTokenSuccess(EmailTokenResponse emailTokenResponse);
}
