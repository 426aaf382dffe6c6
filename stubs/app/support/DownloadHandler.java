// Stand-in for the Ralderel SDK's download handler (vendor code, not served by any registry).
package app.support;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.ralderel.sdk.core.EventLogger;

/**
 * Hands downloads started in the SDK's web view to the system download manager, with the
 * session's cookies.
 */
public class DownloadHandler implements EventLogger {

    private static final String TAG = "DownloadHandler";

    private final Context context;

    public DownloadHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void recordEvent(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, String cookies) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            Logger.logError(TAG, "No download manager available.", " Url: ", url);
            return;
        }
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        if (cookies != null) {
            request.addRequestHeader("Cookie", cookies);
        }
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadManager.enqueue(request);
    }
}
