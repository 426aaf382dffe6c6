/*
 * Declares the two callbacks a screen receives for one content request: the ResponseContent on
 * success, or an error message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

/**
 * Screen contract of the Content requests; loading calls come from BaseView.
 */
public interface ContentView extends BaseView {

    void onGetContentFailed(String errorMessage, ErrorObj error);

    void onGetContentSuccess(ResponseContent result);
}
