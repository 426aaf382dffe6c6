/*
 * Writes timestamped log entries into files in an internal-storage folder and uploads them in two
 * ways. writeDailyLog and writeCrashLog both append through appendLogEntry, which can encrypt each
 * entry; the daily path first deletes files judged old against the date seven days back.
 * sendLogsToMonitoring reads the files back, splits them into entries, and posts them as one list
 * through NetworkService, reporting to logMultipleRequestsCallback. sendCrashReport writes a
 * context file, zips the logs (or decrypted temporary copies when encryption is on), and posts the
 * zip as base64, reporting to crashReportCallback. The static pendingTempFilePaths list links the
 * zip step to the response handler.
 */
package core;

import android.os.Build;

import app.network.api.AppResources;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.CustomConnectionPOSTCall;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.logger.LogRequestIn;
import com.obledor.android.core.model.network.objects.logger.LoggerContext;
import com.obledor.android.core.model.network.request.logger.RequestCrashReport;
import com.obledor.android.core.model.network.request.logger.RequestLogMultipleRequests;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.NetworkUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.ZipUtils;

import org.joda.time.format.DateTimeFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class LogFileManager extends BaseModel {

    private static final String LOGS_ZIP_FILENAME = "ebkLogs.zip";

    // Paths of the decrypted temporary log copies; they are deleted once the crash report call answers.
    public static final ArrayList<String> pendingTempFilePaths = new ArrayList<>();

    /**
     * Each constructor sets only one of these two fields and leaves the other null.
     * sendCrashReport dereferences crashReportCallback, and sendLogsToMonitoring dereferences
     * logMultipleRequestsCallback, so an instance must be built with the constructor matching the
     * method it will call.
     */
    public CrashReportCallback crashReportCallback;
    public LogMultipleRequestsCallback logMultipleRequestsCallback;

    public interface CrashReportCallback {
        void onSendCrashReportSuccess(ResponseLogger out);
        void onSendCrashReportFailed(String errorMessage);
    }

    public interface LogMultipleRequestsCallback {
        void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> out);
        void onSendLogMultipleRequestsFailed(String errorMessage, ErrorObj errorObj);
    }

    public LogFileManager(CrashReportCallback crashReportCallback) {
        this.crashReportCallback = crashReportCallback;
    }

    /**
     * The argument, whatever its name, is stored as logMultipleRequestsCallback, so
     * crashReportCallback stays null on this instance.
     */
    public LogFileManager(LogMultipleRequestsCallback crashReportCallback) {
        this.logMultipleRequestsCallback = crashReportCallback;
    }

    /**
     * Daily logs, the crash log and context.txt all sit directly in this folder, which is what
     * both upload paths list and zip.
     */
    public static String getLogsFolderPath() {
        return FileUtils.getInternalStoragePath() + File.separator + "ebkLogs";
    }

    /**
     * All crash entries go into a single file named after the package plus " crashLog.srl", rather
     * than a dated file, and nothing is written while the session's write-to-file flag is off.
     */
    public static void writeCrashLog(String message, LoggerPresenter.LoggerType type) {
        if (!SessionInformation.getSingleton().isWriteLogsToFile())
            return;

        // The folder is recreated before every write because a successful crash report deletes the
        // whole folder.
        FileUtils.createFolder(getLogsFolderPath());
        String fileName = CoreApplicationClass.getInstance().getPackageName() + " crashLog.srl";

        appendLogEntry(getLogsFolderPath() + File.separator + fileName, message, type);
    }

    public static void appendLogEntry(String filePath, String content, LoggerPresenter.LoggerType type) {
        Date date = Calendar.getInstance().getTime();
        String formattedTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(date.getTime());
        // The entry has the form timestamp|type description|content|#|, with the timestamp in
        // yyyy-MM-dd'T'HH:mm:ss.SSS form. The closing |#| is the marker sendLogsToMonitoring
        // splits on to recover entries.
        String writeLog = formattedTime + "|" + type.getLoggerTypeDesc() + "|" + content + "|#|";

        // When encryption is enabled, each entry is encrypted on its own before it is appended.
        if (ConfigData.isEncryptLogsContentEnabled()) {
            writeLog = FetchSecretTask.encryptBody(writeLog);
        }

        // Every entry after the first is prefixed with the platform line separator, so a new file
        // starts without a leading newline.
        if (FileUtils.fileExists(filePath)) {
            FileUtils.writeOnExistingFile(filePath, System.lineSeparator() + writeLog);
        } else {
            FileUtils.createFile(filePath, writeLog);
        }
    }

    public static String getLogsZipPath() {
        return FileUtils.getInternalStoragePath() + File.separator + LOGS_ZIP_FILENAME;
    }

    /**
     * Appends to a file named after the package and today's yyyy-MM-dd date. Before writing, it
     * prunes old daily files from the log folder.
     */
    public static void writeDailyLog(String message, LoggerPresenter.LoggerType type) {
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) {
            return;
        }

        // Remove old daily log files, compared against the date seven days ago
        String pattern = "yyyy-MM-dd";
        List<File> currentLogFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        Date comparisonDate = cal.getTime();
        // The cutoff is formatted with the same yyyy-MM-dd pattern used in daily file names, so
        // both strings can be compared with one pattern.
        String comparisonDateStr = DateTimeFormat.forPattern(pattern).print(comparisonDate.getTime());

        if (currentLogFiles != null && !currentLogFiles.isEmpty()) {
            for (File f : currentLogFiles) {
                String fileDate = null;
                // Names are read as "<package> <date>.srl": the second space-separated part, up to
                // its last dot, is taken as the date, so "pkg D.srl" yields "D". A name with no
                // space, such as context.txt, is skipped.
                String[] splitName = f.getName().split(" ");

                if (splitName.length > 1) {
                    String fileDateStr = splitName[1];
                    fileDate = fileDateStr.substring(0, fileDateStr.lastIndexOf("."));
                }

                if (fileDate != null) {
                    // The comparison returns a Boolean that may be null, and only an explicit true
                    // deletes the file.
                    Boolean isOldLogFile = DateUtils.compareDatesWithSpecificPattern(comparisonDateStr, fileDate, pattern);
                    if (isOldLogFile != null && isOldLogFile)
                        FileUtils.deleteFile(f.getPath());
                }
            }
        }

        // The folder is created after pruning, so it exists even when the listing above returned
        // null or nothing.
        FileUtils.createFolder(getLogsFolderPath());

        Date dateNow = Calendar.getInstance().getTime();
        String formattedDate = DateTimeFormat.forPattern("yyyy-MM-dd").print(dateNow.getTime());
        String fileName = CoreApplicationClass.getInstance().getPackageName() + " " + formattedDate + ".srl";

        appendLogEntry(getLogsFolderPath() + File.separator + fileName, message, type);
    }

    /**
     * Builds the device and session context that accompanies crash reports. It holds an OS label,
     * the SDK level, the stored login (empty when none), app version and code, network type,
     * device id and name, and current IP. The data blob starts null for the caller to fill, and
     * additionalData is sent as an empty map.
     */
    public static RequestCrashReport buildCrashReportRequest() {
        HashMap<String, String> additionalData = new HashMap<String, String>() {{
        }};

        String networkType = NetworkUtils.isWifiConnected(CoreApplicationClass.getInstance().getContext()) ? "WIFI" : "MOBILE DATA";
        String login = CustomLogin.getValue() != null ? CustomLogin.getValue() : "";

        LoggerContext loggerContext = new LoggerContext("Google", String.valueOf(Build.VERSION.SDK_INT), login, StringUtils.getAppVersion(), StringUtils.getAppVersionCode(), networkType,
                ConfigData.getDeviceId(), DeviceIdentificationUtils.getDeviceName(), NetworkUtils.getCurrentIp(), additionalData);

        return new RequestCrashReport(loggerContext, null);
    }

    /**
     * Fails immediately through logMultipleRequestsCallback with ErrorObj code 24 when the session
     * disables sending, and with code 23 when the folder listing is null or empty. Otherwise it
     * sends every package-named file's entries in one request.
     */
    public final void sendLogsToMonitoring(final BaseInput baseInput) {
        String errorMessage;

        if (!SessionInformation.getSingleton().isSendLogsToMonitoring()) {
            errorMessage = AppResources.getAppResources().getString(R.string.error_generic_server_error_message);
            ErrorObj errorObj = new ErrorObj("24", null, "Flag sendLogsToMonitoring disabled", null, false);
            logMultipleRequestsCallback.onSendLogMultipleRequestsFailed(errorMessage, errorObj);
            return;
        }

        List<File> listOfLogFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        if (listOfLogFiles == null || listOfLogFiles.isEmpty()) {
            errorMessage = AppResources.getAppResources().getString(R.string.error_generic_server_error_message);
            ErrorObj errorObj = new ErrorObj("23", null, "No Logs on log folder", null, false);
            logMultipleRequestsCallback.onSendLogMultipleRequestsFailed(errorMessage, errorObj);
            return;
        }

        // The confirmation callback is created up front so the lambda below can capture it as an
        // effectively final local.
        BaseModelInterface<ResponseGenericConfirmation> confirmationCallback = new SendLogMultipleRequestsCallback(this);

        ArrayList<LogRequestIn> listOfLogRequests = new ArrayList<>();

        List<File> files = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());

        for (File f : files) {
            // Only files whose names contain the package name are uploaded, which leaves
            // context.txt out.
            if (f.getName().contains(CoreApplicationClass.getInstance().getPackageName())) {
                String content = FileUtils.readFile(f.getPath());

                if (ConfigData.isEncryptLogsContentEnabled()) {
                    content = FetchSecretTask.decryptBody(content);
                }

                // When content is null, that file is skipped and the remaining files are still
                // processed.
                if (content != null) {
                    // Example: content "T1|E|CRASH|boom|#|" + newline + "T2|I|INFO|ok|#|" splits
                    // into "T1|E|CRASH|boom" and newline + "T2|I|INFO|ok". String.split drops the
                    // trailing empty piece, so the final marker adds no empty entry.
                    String[] arrayOfHits = content.split("\\|#\\|");
                    // type is kept across iterations, so an entry with fewer than three parts is
                    // sent with the previous entry's type, or with an empty type if it comes
                    // first.
                    String type = "";
                    for (String hit : arrayOfHits) {
                        String[] hitParts = hit.split("\\|");
                        if (hitParts.length > 2) {
                            // The type description itself holds a "|" ("E|CRASH"), so index 1
                            // holds the level letter and index 2 the type name.
                            type = hitParts[2];
                            // Crash entries are reported as errors
                            if (type.equals(LoggerPresenter.LoggerType.CRASH.toString())) {
                                type = LoggerPresenter.LoggerType.ERROR.toString();
                            }
                        }
                        // Trimming strips the line separator that appendLogEntry placed before
                        // every entry after the first.
                        hit = hit.trim();
                        // The whole trimmed entry, timestamp and type included, is sent as the
                        // message text.
                        LogRequestIn model = new LogRequestIn(type, hit, null);
                        listOfLogRequests.add(model);
                    }
                }
            }
        }

        final RequestLogMultipleRequests request = new RequestLogMultipleRequests(baseInput.getExtendedProperties(), listOfLogRequests);

        HashMap<String, String> mergedHeaderParameters = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaderParameters, false, api -> {
            Call<ResponseGenericConfirmation> call = api.logMultipleRequests(request);
            executeTask(baseInput.getComponentTag(), call, confirmationCallback);
        });
    }

    /**
     * Writes context.txt and rebuilds the logs zip, then POSTs a crash report carrying the zip as
     * base64 through CustomConnectionPOSTCall. The handler below reports to crashReportCallback,
     * and it deletes the log folder and zip only when the server answers success "true".
     */
    public final void sendCrashReport(final CustomEndpointInput customEndpointInput) {
        CustomConnectionPOSTCall.ResponseInterface customConnectionResponseInterface = new CustomConnectionPOSTCall.ResponseInterface() {
            @Override
            public void onResponse(String out) {
                // Delete the decrypted temporary log copies before handling the result
                if (!pendingTempFilePaths.isEmpty()) {
                    // The temporary decrypted copies are removed before parsing, so they are
                    // deleted whether the response turns out valid or not.
                    for (String path : pendingTempFilePaths) {
                        FileUtils.deleteFile(path);
                    }
                }
                try {
                    com.google.gson.Gson jsonDeserializer = new com.google.gson.Gson();
                    ResponseLogger responseLogger = jsonDeserializer.fromJson(out, ResponseLogger.class);
                    // Gson yields null for an empty body, and that case is reported as a failure
                    // with the message "false".
                    if (responseLogger == null) {
                        crashReportCallback.onSendCrashReportFailed("false");
                        return;
                    }

                    if (responseLogger.getSuccess() == null) {
                        crashReportCallback.onSendCrashReportFailed("false");
                        return;
                    }

                    // Only a success value of exactly "true" deletes the uploaded logs. Any other
                    // non-null value still reaches onSendCrashReportSuccess, so listeners must
                    // check getSuccess themselves.
                    if (responseLogger.getSuccess().equals("true")) {
                        FileUtils.deleteFolder(getLogsFolderPath());
                        FileUtils.deleteFile(getLogsZipPath());
                    }

                    crashReportCallback.onSendCrashReportSuccess(responseLogger);
                } catch (IllegalStateException | com.google.gson.JsonSyntaxException ignored) {
                    crashReportCallback.onSendCrashReportFailed("false");
                }
            }
        };

        // The blob stays empty when no zip exists at send time, and the report then goes out
        // without log data.
        String requestDataBlob = "";
        String logsPathToZip;

        if (ConfigData.isEncryptLogsContentEnabled()) {
            // In this branch the context is serialized into context.txt in the logs folder, while
            // the zip below is built from the temporary folder.
            String contextString = new com.google.gson.Gson().toJson(buildCrashReportRequest());
            FileUtils.createFolder(getLogsFolderPath());
            FileUtils.createFile(getLogsFolderPath() + File.separator + "context.txt", contextString);

            if (FileUtils.fileExists(getLogsFolderPath())) {
                List<File> listOfFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());

                for (File f : listOfFiles) {
                    // Only package-named log files are decrypted, and each plain copy's path is
                    // recorded so the response handler can delete it.
                    if (f.getName().contains(CoreApplicationClass.getInstance().getPackageName())) {
                        String content = FetchSecretTask.decryptBody(FileUtils.readFile(f.getPath()));
                        if (content != null) {
                            // Decrypted copies go to a temporary folder and are tracked for later deletion
                            String tempFilePath = FileUtils.createTempFile("ebkLogs", f.getName(), content);
                            if (tempFilePath != null) {
                                pendingTempFilePaths.add(tempFilePath);
                            }
                        }
                    }
                }
            }

            // A new zip is built only when at least one decrypted copy has been recorded in the
            // list.
            if (!pendingTempFilePaths.isEmpty()) {
                // Any existing archive at the zip path is deleted before zipping, so the new
                // archive is the only one written there.
                if (FileUtils.fileExists(getLogsZipPath()))
                    FileUtils.deleteFile(getLogsZipPath());
                // Zip the decrypted copies from the temporary folder in the cache directory
                logsPathToZip = String.format("%s/%s", CoreApplicationClass.getInstance().getCacheDir(), "ebkLogs");
                ZipUtils.zipFileAtPath(logsPathToZip, getLogsZipPath());
            }
        } else {
            // Without encryption, context.txt is written into the logs folder, which is zipped
            // whole below, so the context travels inside the blob as well.
            String contextString = new com.google.gson.Gson().toJson(buildCrashReportRequest());
            FileUtils.createFolder(getLogsFolderPath());
            FileUtils.createFile(getLogsFolderPath() + File.separator + "context.txt", contextString);

            if (FileUtils.fileExists(getLogsZipPath()))
                FileUtils.deleteFile(getLogsZipPath());

            // The files are already plain text here, so the logs folder itself is zipped with no
            // temporary copies.
            logsPathToZip = getLogsFolderPath();
            ZipUtils.zipFileAtPath(logsPathToZip, getLogsZipPath());
        }

        String url = customEndpointInput.getServiceURL();

        if (FileUtils.fileExists(getLogsZipPath())) {
            requestDataBlob = FileUtils.getBase64FromPath(getLogsZipPath());
        }

        // A fresh context is built for the request body itself, separate from the copy serialized
        // into context.txt earlier.
        RequestCrashReport requestCrashReport = buildCrashReportRequest();
        requestCrashReport.setDataBlob(requestDataBlob);
        String input = new com.google.gson.Gson().toJson(requestCrashReport);

        CustomConnectionPOSTCall connection = new CustomConnectionPOSTCall(url, input, customConnectionResponseInterface);
        // The result arrives in onResponse above, which is the only place crashReportCallback is
        // invoked.
        connection.execute();
    }
}
