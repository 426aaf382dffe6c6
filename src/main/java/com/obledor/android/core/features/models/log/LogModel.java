/*
 * Stores crash logs as serialized files in the LogFiles directory and later uploads them in
 * batches, deleting a file only when the server answers with a successful response.
 * registerCrashLog writes one Log object per file when the session allows writing logs to file.
 * sendLogsToService reads a batch of those files, turns each back into a Log and passes it to
 * sendLogFile. sendLogFile wraps it in a RequestLog and runs it through executeTask with a
 * LogSendCallback bound to that file. The static sendInProgress flag stops a second call from
 * starting a batch while one is being read.
 */
package com.obledor.android.core.features.models.log;

import android.content.Context;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.log.RequestLog;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.utils.FilesUtils;
import com.obledor.android.core.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class LogModel extends BaseModel {
    /**
     * Static, so every LogModel instance shares this guard; sendLogsToService sets it at its start
     * and clears it at its end.
     */
    public static boolean sendInProgress = false;
    /**
     * Batch size used when the session gives no positive limit of logs to send at once.
     */
    public final int defaultBatchSize = 20;

    public LogModel() {
    }

    public static void registerCrashLog(String type, String desc) {
        // Nothing is written when the session has file logging turned off.
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) return;
        Log log = new Log("ERROR", type, desc);

        // The file is named by the current time in milliseconds plus .srl, in the same directory
        // that sendLogsToService reads from.
        File logFile = FilesUtils.createFileInDirectory("LogFiles", System.currentTimeMillis() + ".srl");
        // No log is written when the file could not be created.
        if (logFile != null) {
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(new FileOutputStream(logFile.getAbsolutePath()));
                oos.writeObject(log);
                oos.close();
            } catch (IOException e) {
                // A write failure is only logged and not rethrown, so callers never see it.
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            } finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }
                } catch (IOException e) {
                    LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
                }
            }
        }
    }

    public final void sendLogFile(Integer componentTag, Log log, File logFile) {
        // The callback keeps the file so it can delete it once the server accepts this log.
        final LogModel.LogSendCallback logSendCallback = new LogModel.LogSendCallback(logFile);
        final RequestLog logRequest = new RequestLog(log);

        // The request is built and handed to executeTask inside the service callback, under the
        // caller's component tag.
        NetworkService.getInstance().createWithCallback(null, false, (service -> {
            Call<ResponseObject> call = service.logRequest(logRequest);
            executeTask(componentTag, call, logSendCallback);
        }));
    }

    /**
     * @param context      Not used anymore.
     * @param componentTag the tag associated with this logger operation.
     * @see #sendLogsToService(Integer)
     * @deprecated use {@link #sendLogsToService(Integer)} instead.
     */
    @Deprecated
    public void sendLogsToService(Context context, final Integer componentTag) {
        sendLogsToService(componentTag);
    }

    public void sendLogsToService(final Integer componentTag) {
        // Returns at once while another batch is being read.
        if (sendInProgress) return;
        sendInProgress = true;

        int maxLogsToSend = defaultBatchSize;
        File[] logFiles = FilesUtils.getFilesInDirectory("LogFiles");

        // When the directory listing is null, nothing is sent and the flag is cleared below.
        if (logFiles != null) {
            // Example: a session limit of 3 gives batches of 3; a limit of 0 or less keeps the
            // default of 20.
            if (SessionInformation.getSingleton().getMaxLogsSendSimultaneous() > 0) {
                maxLogsToSend = SessionInformation.getSingleton().getMaxLogsSendSimultaneous();
            }

            // Caps the batch at the number of files; with 5 files and a limit of 20, only 5 are
            // read.
            if (maxLogsToSend > logFiles.length) maxLogsToSend = logFiles.length;

            for (int i = 0; i < maxLogsToSend; i++) {
                try {
                    // Each file must hold a serialized Log; a read or cast failure drops to the
                    // outer catch.
                    ObjectInputStream ois = new ObjectInputStream(new FileInputStream(logFiles[i].getAbsolutePath()));
                    final Log log = (Log) ois.readObject();
                    try {
                        //proceed with network call to send the logs; the callback deletes the
                        // file once the server accepts it.
                        sendLogFile(componentTag, log, logFiles[i]);
                    } catch (Exception e) {
                        // the file stays for a later batch when the send could not be started
                    }
                } catch (Exception e) {
                    //Delete file if it isn't possible to read the log.
                    FilesUtils.deleteFileOrDirectory(logFiles[i]);
                }
            }
        }

        // Clears the guard so the next call can start a new batch.
        sendInProgress = false;
    }

    /**
     * Per-file callback: only a successful server answer removes the file; any other outcome is
     * logged and the file is left for a later batch.
     */
    public final class LogSendCallback implements BaseModelInterface<ResponseObject> {
        public final File logFile;

        public LogSendCallback(File fileToDelete) {
            logFile = fileToDelete;
        }


        @Override
        public final void onTaskSuccess(Call<ResponseObject> call, Response<ResponseObject> response) {
            // Only a successful HTTP status deletes the file; any other status logs the server's
            // error body.
            if (response.isSuccessful()) {
                FilesUtils.deleteFileOrDirectory(logFile);
            } else {
                try {
                    LogUtils.e("LogModel", "Log sent failed: " + logFile.getAbsolutePath() + " || Error: " + response.errorBody().string());
                } catch (IOException e) {
                    // Reading the error body can throw IOException, and then its message is logged
                    // instead.
                    LogUtils.e("LogModel", "Log sent failed: " + logFile.getAbsolutePath() + " || Error: " + e.getMessage());
                }
            }
        }

        @Override
        public final void onTaskFailed(String type, ErrorObj errorObj) {
            // Task failures only log the error type and never delete the file.
            LogUtils.e("LogModel", "Log sent failed: " + logFile.getAbsolutePath() + " || Error: " + type);
        }
    }
}
