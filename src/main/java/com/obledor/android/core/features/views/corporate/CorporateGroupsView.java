/*
 * Declares the callbacks a screen receives for two corporate group requests, custom groups and
 * group accounts. Each request ends in either a success carrying its output object or a failure
 * carrying a message and an ErrorObj, and the screen tells them apart only by which method is
 * called.
 */
package com.obledor.android.core.features.views.corporate;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;

/**
 * Screen contract of the CorporateGroups requests; loading calls come from BaseView.
 */
public interface CorporateGroupsView extends BaseView {

    void onGetCorporateCustomGroupsFailed(String message, ErrorObj error);

    void onGetCorporateGroupAccountsFailed(String message, ErrorObj error);

    void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput output);

    void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput output);
}
