/*
 * Declares the callbacks a consents screen receives: the result of loading the user's consents and
 * of updating them, each either a failure with a message and ErrorObj or a success with its
 * output.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

/**
 * Screen contract of the UserConsents requests; loading calls come from BaseView.
 */
public interface UserConsentsView extends BaseView {

    void onGetUserConsentsFailed(String message, ErrorObj errorObj);

    void onGetUserConsentsSuccess(ConsentsListOutput output);

    void onUpdateConsentsFailed(String message, ErrorObj errorObj);

    void onUpdateConsentsSuccess(GenericOutput output);
}
