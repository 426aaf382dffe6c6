/*
 * Decodes a Base64 payload from a response, writes the bytes to the given file path, then asks
 * Android to open that file in a viewer through a FileProvider content URI. Write failures are
 * only logged, and the viewer is still launched afterwards. When no installed app can view the
 * file, a toast is shown instead.
 */
package ca.com.melvono.celero.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFUtils {

    public static void decryptByteOpenPDF(Activity activity, ResponseBase64 response, String filenamePDF) {
        String result64 = response.getBase64Result();

        // A null payload makes the whole method a no-op: no file is written and no activity is
        // started.
        if (result64 != null) {

            byte[] data = Base64.decode(result64, Base64.DEFAULT);

            File file = new File(filenamePDF);

            // try-with-resources closes the stream even when the write fails.
            // FileNotFoundException is caught before IOException because it is a subclass of it.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
            } catch (FileNotFoundException e) {
                LogUtils.e("TAG", "FileNotFoundException: " + e);
            } catch (IOException e) {
                LogUtils.e("TAG", "IOException: " + e);
            }

            // With a null activity the file is still written but nothing is opened.
            if (activity != null) {
                try {
                    // The authority is the package name plus ".provider", so the app's
                    // FileProvider entry must use that authority for getUriForFile to resolve the
                    // file.
                    Uri photoURI = FileProvider.getUriForFile(activity,
                            activity.getApplicationContext().getPackageName() + ".provider",
                            file);
                    Intent intent = new Intent(Intent.ACTION_VIEW, photoURI);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // The read grant lets the receiving viewer read the content URI without
                    // needing its own file access.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no app handles ACTION_VIEW for this URI.
                    Toast.makeText(activity, activity.getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
