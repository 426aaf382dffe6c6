/*
 * Writes a byte array to a named file in internal storage on a background thread, then reports
 * success or failure to a callback. While it writes, a notification shows the progress, and
 * tapping it opens the file through a FileProvider URI. Progress updates only change the
 * notification builder. A CountDownTimer re-posts the notification every 500 ms, and onPostExecute
 * posts the final state and stops the timer. getJsonAnimation separately reads a JSON asset into a
 * string.
 */
package ca.com.melvono.celero.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.ConstantsClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.SecureRandom;

public class FileUtils {
    /**
     * Serves as the notification channel's display name and as the builder's initial channel id.
     */
    private static final String TAG = FileUtils.class.getName();

    static String getTag() {
        return TAG;
    }

    private enum Result {
        OK, NOK
    }

    private static final String CHANNEL = "channel";

    /**
     * Holds the bytes, target file name and file type for one write; the task in downloadFile
     * reads these fields directly. The file type supplies the MIME type used when the notification
     * opens the file.
     */
    public static class FileInfo {

        byte[] base64Content;
        String filename;
        ConstantsClass.FileType fileType;

        public FileInfo(String fileName, ConstantsClass.FileType fileType, byte[] base64Content) {

            this.base64Content = base64Content;
            this.filename = fileName;
            this.fileType = fileType;
        }
    }

    public interface DownloadResultInterface {
        void onSuccess();

        void onFailed();

    }

    /**
     * Returns at once; the work runs on an AsyncTask. resultInterface, if non-null, is called on
     * the main thread when the work ends. Any exception during setup or writing ends in onFailed.
     */
    public static void downloadFile(final DownloadResultInterface resultInterface, final FileInfo fileInfo) {

        new AsyncTask<FileInfo, Integer, Result>() {
            NotificationCompat.Builder notificationBuilder;
            NotificationManager notificationManager;
            // A random id shared by the notification and its channel id, so separate writes post
            // separate notifications.
            int notificationId = new SecureRandom().nextInt();
            CountDownTimer countDownTimer;

            @Override
            protected Result doInBackground(FileInfo... params) {

                try {

                    // For example, notificationId 42 gives the channel id channel_42.
                    String channelId = String.format("%s_%d", CHANNEL, notificationId);

                    final Context context = MobileApplicationClass.getInstance().getContext();
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, getTag(), NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    String path = String.format("%s/%s", com.obledor.android.core.utils.FileUtils.getInternalStoragePath(), params[0].filename);
                    File file = new File(path);

                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // The authority must match a FileProvider declared as the package name plus
                    // .provider, or getUriForFile throws and the result is NOK.
                    Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

                    intent.setDataAndType(fileUri, params[0].fileType.getReaderType());

                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                    notificationBuilder = new NotificationCompat.Builder(context, getTag());

                    notificationBuilder.setContentTitle("")
                            .setContentText(params[0].filename)
                            .setSmallIcon(R.drawable.ic_statusbar_notification)
                            .setChannelId(channelId)
                            .setContentIntent(pendingIntent);

                    publishProgress(5);

                    notificationManager.notify(notificationId, notificationBuilder.build());

                    // The timer starts after the first notify, so each tick re-posts the builder
                    // as onProgressUpdate changes it.
                    countDownTimer.start();

                    publishProgress(20);

                    InputStream inputStream = new ByteArrayInputStream(params[0].base64Content);
                    int totalSize = params[0].base64Content.length;
                    long downloadedFileSize = 0;

                    // Opening the stream creates the file, or truncates an existing file with the
                    // same name.
                    OutputStream output = new FileOutputStream(file);

                    try {
                        byte[] buffer = new byte[1024];
                        int read;

                        while ((read = inputStream.read(buffer)) > 0) {
                            downloadedFileSize += read;
                            // Maps bytes written onto 20 to 100 percent. For example, 4096 bytes
                            // read in 1024-byte chunks give 40, 60, 80 and 100. An empty array
                            // never enters the loop, because read returns -1, so a totalSize of
                            // zero is never used as a divisor.
                            int progress = (int) (20 + downloadedFileSize * 80 / totalSize);
                            publishProgress(progress);
                            output.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Result.NOK;
                    } finally {

                        try {
                            output.close();
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return Result.OK;
                } catch (Exception e) {
                    return Result.NOK;
                }

            }

            // Runs on the main thread. The title becomes the success text or the generic error
            // text, and setProgress(0, 0, false) removes the bar; this happens only when a
            // callback was given. onFinish is then called directly to post that final state once,
            // and cancel stops any further ticks.
            @Override
            protected void onPostExecute(Result result) {

                if (resultInterface != null) {
                    Context context = MobileApplicationClass.getInstance().getContext();
                    String notificationTextResponse;
                    if (result.equals(Result.OK)) {
                        notificationTextResponse = context.getString(R.string.general_success);
                        resultInterface.onSuccess();
                    } else {
                        notificationTextResponse = context.getString(R.string.error_generic_title);
                        resultInterface.onFailed();
                    }
                    if (notificationBuilder != null) {
                        notificationBuilder.setContentTitle(notificationTextResponse)
                                .setProgress(0, 0, false);
                    }
                }
                if (notificationBuilder != null) {
                    countDownTimer.onFinish();
                }
                countDownTimer.cancel();
            }

            @Override
            protected void onPreExecute() {
                // Created on the main thread before doInBackground starts. It runs for up to 100
                // minutes and re-posts the builder's current state every 500 ms.
                countDownTimer = new CountDownTimer(100 * 60 * 1000, 500) {

                    public void onTick(long millisUntilFinished) {
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }

                    public void onFinish() {
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }

                };
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                // Only changes the builder; the timer's next tick makes the change visible.
                notificationBuilder.setContentInfo(progress[0] + "%")
                        .setProgress(100, progress[0], false);
            }
        }.execute(fileInfo);
    }

    /**
     * Reads the asset named json plus ".json", so "loader" opens loader.json. Lines are joined
     * without line breaks, and the result is null if the asset cannot be read.
     */
    public static String getJsonAnimation(String json) {
        String buf = null;
        try {
            InputStream inputStream = MobileApplicationClass.getInstance().getAssets().open(String.format("%s.json", json));
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            buf = stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf;
    }


}
