/*
 * Turns the server's transaction configuration list into the credential type needed for the
 * model's transactionId and reports it to the model's callback. It walks the items whose contact
 * transaction id matches and picks a type from the item's credential and credential type, together
 * with the matrix and SMS access-code flags in ConfigData. It then calls
 * onTransactionConfigurationSuccess first with the type id and then with the full response.
 * Failures are forwarded unchanged.
 */
package core;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import retrofit2.Call;
import retrofit2.Response;

public final class TransactionConfigurationCallback implements BaseModel.BaseModelInterface<ResponseAllTransactionConfiguration> {
    public final TransactionConfigurationModel model;

    public TransactionConfigurationCallback(TransactionConfigurationModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String code, ErrorObj errorObj) {
        this.model.callback.onTransactionConfigurationFailed(code, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseAllTransactionConfiguration> call, Response<ResponseAllTransactionConfiguration> response) {
        // Stays UNKNOWN_AUTHENTICATION_TYPE when the body is null, no item matches, or the chosen
        // branch sets nothing.
        CredentialType authType = CredentialType.UNKNOWN_AUTHENTICATION_TYPE;
           if (response.body() != null) {
               // Every matched branch breaks out of the loop except Positions with matrix off and
               // OTP with SMS off; in those two cases the search goes on to later items with the
               // same id.
               for (TransactionConfigurationItem item : response.body().getResult().getItems()) {
                   // intValue() unboxes the id, so an item with a null contact transaction id
                   // throws a NullPointerException here.
                   if (this.model.transactionId == item.getContactTransactionID().intValue()) {
                       if (!item.getCredential().equalsIgnoreCase("Ok")) {
                           if (item.getCredentialType().equals("PositionsAndOTP")) {
                               // With PositionsAndOTP, both flags on gives
                               // SMS_TOKEN_AND_MATRIX_CARD, only matrix gives MATRIX_CARD and only
                               // SMS gives OTP. Neither flag leaves UNKNOWN but still ends the
                               // search.
                               if (ConfigData.getAccessCodeTypeMatriz() && ConfigData.getAccessCodeTypeSms()) {
                                   authType = CredentialType.SMS_TOKEN_AND_MATRIX_CARD;
                                   break;
                               } else if (ConfigData.getAccessCodeTypeMatriz() && !ConfigData.getAccessCodeTypeSms()) {
                                   authType = CredentialType.MATRIX_CARD;
                                   break;
                               } else if (!ConfigData.getAccessCodeTypeMatriz() && ConfigData.getAccessCodeTypeSms()) {
                                   authType = CredentialType.OTP;
                                   break;
                               } else {
                                   break;
                               }
                           } else if (item.getCredentialType().equals("Positions")) {
                               if (ConfigData.getAccessCodeTypeMatriz()) {
                                   authType = CredentialType.MATRIX_CARD;
                                   break;
                               }
                           } else if (item.getCredentialType().equals("OTP")) {
                               if (ConfigData.getAccessCodeTypeSms()) {
                                   authType = CredentialType.OTP;
                                   break;
                               }
                           } else {
                               // an unrecognised credential type stops the search
                               break;
                           }
                       } else if (item.getCredential().equalsIgnoreCase("Ok")) {
                           authType = CredentialType.NOT_REQUIRED_AUTHENTICATION;
                           break;
                       }
                   }
               }

           }
        // Both success calls are made even when the body is null, in which case the type id is
        // that of UNKNOWN_AUTHENTICATION_TYPE.
        this.model.callback.onTransactionConfigurationSuccess(authType.getTypeId());
        this.model.callback.onTransactionConfigurationSuccess(response);
    }
}
