/*
 * Result callback for a content group request: success delivers the ResponseContentGroup, failure
 * an error message plus ErrorObj; unlike most siblings, not Serializable.
 */
package ca.com.melvono.celero.interfaces;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

public interface ContentGroupInterface {
    void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup);

    void onGetContentGroupFailed(String errorMsg, ErrorObj errorObj);
}
