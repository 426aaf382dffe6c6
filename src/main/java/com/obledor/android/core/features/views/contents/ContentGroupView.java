/*
 * Declares how a screen learns the result of a content-group request: a ResponseContentGroup on
 * success, or a message with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

/**
 * Screen contract of the ContentGroup requests; loading calls come from BaseView.
 */
public interface ContentGroupView extends BaseView {

    void onGetContentGroupFailed(String message, ErrorObj error);

    void onGetContentGroupSuccess(ResponseContentGroup responseGroup);
}
