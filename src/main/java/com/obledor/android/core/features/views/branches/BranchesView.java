/*
 * Declares the two outcomes of the branches request a screen must handle, with loading calls
 * inherited; the $$State class queues these until a screen is attached.
 */
package com.obledor.android.core.features.views.branches;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

/**
 * Screen contract of the Branches requests; loading calls come from BaseView.
 */
public interface BranchesView extends BaseView {

    void onBranchesFailed(String errorMessage, ErrorObj error);

    void onBranchesSuccess(ResponseBranches response);
}
