/*
 * Fetches content from the network, either as a group or as a single item, and reports the result
 * to one of two listeners. Each public method builds a RequestContent from the same six input
 * fields and merges the input's custom headers. It then asks NetworkService for a service
 * instance, and in that callback creates the Retrofit call and hands it to executeTask with a
 * callback object holding this model. Each constructor sets only one listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ContentModel extends BaseModel {

  public ContentGroupListener contentGroupListener;
  public ContentListener contentListener;

  public interface ContentGroupListener {

    void onGetContentGroupSuccess(Response<ResponseContentGroup> response);

    void onGetContentGroupFailed(String message, ErrorObj error);
  }

  public interface ContentListener {

    void onGetContentSuccess(Response<ResponseContent> response);

    void onGetContentFailed(String message, ErrorObj error);
  }

  // region Get content group

  public ContentModel(ContentGroupListener listener) {
    // contentListener stays null with this constructor.
    this.contentGroupListener = listener;
  }

  /**
   * isCache is passed straight to createWithCallback; getContent has no such flag and always
   * passes false.
   */
  public void getContentGroup(final boolean isCache, ContentGroupInput input) {

    final ContentGroupCallback listener = new ContentGroupCallback(this);
    final RequestContent request =
        new RequestContent(input.getExtendedProperties(), input.getChannel(),
            input.getContentModule(), input.getContentKey(), input.getLanguage(), input.getPageTitle());

    HashMap<String, String> extraHeaders = BaseModel.mergeMaps(null,
        input.getCustomExtraHeaders());

    // The call is created only once the service instance reaches this callback, and executeTask
    // tags it with the input's component tag.
    NetworkService.getInstance().createWithCallback(extraHeaders, isCache, networkResponseInterface ->{
      Call<ResponseContentGroup> call =
          networkResponseInterface.fetchContentByGroup(request);
      ContentModel.this.executeTask(input.getComponentTag(), call, listener);
    });
  }

  // endregion

  // region Get content

  public ContentModel(ContentListener listener) {
    // contentGroupListener stays null with this constructor.
    this.contentListener = listener;
  }

  public void getContent(ContentInput input) {

    final ContentCallback listener = new ContentCallback(this);
    final RequestContent request =
        new RequestContent(input.getExtendedProperties(), input.getChannel(),
            input.getContentModule(), input.getContentKey(), input.getLanguage(), input.getPageTitle());

    HashMap<String, String> extraHeaders = BaseModel.mergeMaps(null,
        input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseContent> call =
          networkResponseInterface.fetchContent(request);

      ContentModel.this.executeTask(input.getComponentTag(), call, listener);
    });
  }

  // endregion
}
