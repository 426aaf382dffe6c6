/*
 * Contract for the major-type screen: to the base view's loading calls it adds a success callback
 * with the fetched result and a failure callback with an optional message and error object.
 */
package ca.com.melvono.celero.pvt.accounts.open.majorType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface OpenAccountMajorTypeView extends BaseView {

    void onOpenAccountMajorTypeSuccess(@NonNull OpenAccountMajorTypeResult response);

    void onOpenAccountMajorTypeFailed(@Nullable final String errorMessage, @Nullable final ErrorObj errorObj);

}
