/*
 * Declares the two outcomes of fetching contacts that a screen must handle: a ResponseContentGroup
 * on success, or an error message with its ErrorObj on failure.
 */
package com.obledor.android.core.features.views.contacts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

/**
 * Screen contract of the contacts request; loading calls come from BaseView.
 */
public interface ContactsView extends BaseView {

    void onGetContactsSuccess(ResponseContentGroup response);

    void onGetContactsFailed(String errorMessage, ErrorObj error);
}
