/*
 * Wraps LogFileManager for views and callers. Static helpers write crash and daily log entries,
 * check whether a crash log or any log files exist, and build a zip of the logs folder; these need
 * no presenter instance. Two network flows, sendLogMultipleRequests and sendCrashReport, each
 * check their input and save its component tag. Each then creates a LogFileManager with this
 * presenter cast to the matching callback interface, shows loading unless tasks for that tag are
 * pending, and later relays the callback result to the view state. Crash report outcomes reach the
 * view only as one string, while log requests report either a message with an ErrorObj or the
 * response body.
 */
package com.obledor.android.core.features.presenters.logger;

import com.google.gson.Gson;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.logger.LoggerView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.ZipUtils;

import app.network.api.AppResources;

import core.LogFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoggerPresenter<T extends LoggerView> extends BasePresenter<T> implements LogFileManager.CrashReportCallback, LogFileManager.LogMultipleRequestsCallback {

    /**
     * The string the view receives in onSendCrashReportResult when crash report input is rejected
     * locally.
     */
    public final static String FALSE = "false";

    /**
     * Log levels passed to LogFileManager with each message. Each one carries a description made
     * of a one-letter level, a pipe and a name, for example "E|CRASH".
     */
    public enum LoggerType {
        CRASH("E|CRASH"),
        DEBUG("D|DEBUG"),
        ERROR("E|ERROR"),
        INFO("I|INFO"),
        WARNING("W|WARNING"),
        VERBOSE("V|VERBOSE");

        private String loggerTypeDesc;

        public String getLoggerTypeDesc() {
            return this.loggerTypeDesc;
        }

        LoggerType(String loggerTypeDesc) {
            this.loggerTypeDesc = loggerTypeDesc;
        }
    }

    /**
     * Set at the start of either send flow and read by all four callbacks. A crash report and a
     * log request running at the same time share this one field, so the later call's tag is the
     * one checked.
     */
    private Integer componentTag;
    private static final String TAG = LoggerPresenter.class.getSimpleName();


    /**
     * Static pass-throughs, so any code can log without holding a presenter.
     */
    public static void writeCrashLog(String message, LoggerType type) {
        LogFileManager.writeCrashLog(message, type);
    }

    public static void writeDailyLog(String message, LoggerType type) {
        LogFileManager.writeDailyLog(message, type);
    }

    public static boolean hasCrashLog() {
        ArrayList<String> pendingFilePaths = LogFileManager.pendingTempFilePaths;
        // The crash log is looked up as the package name followed by " crashLog.srl" inside the
        // logs folder. The answer depends only on whether that file exists.
        String crashLogRelativePath = CoreApplicationClass.getInstance().getPackageName() + " crashLog.srl";
        return FileUtils.fileExists(LogFileManager.getLogsFolderPath() + File.separator + crashLogRelativePath);
    }

    public static boolean hasLogs(){

        List<File> files = FileUtils.getListOfFilesFromFolder(LogFileManager.getLogsFolderPath());
        // A null file list counts the same as an empty folder; both give false.
        return files != null && !files.isEmpty();
    }

    public void sendLogMultipleRequests(BaseInput baseInput) {
        //This will create the error locally if the input is not well constructed
        if (baseInput == null) {
            // A null input fails locally with code "5", before any tag is saved or loading is
            // shown.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendLogMultipleRequestsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = baseInput.getComponentTag();
        // Casting to one interface tells LogFileManager which callback set to use, because this
        // presenter implements both.
        LogFileManager manager = new LogFileManager((LogFileManager.LogMultipleRequestsCallback) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        manager.sendLogsToMonitoring(baseInput);

    }

    public static String generateLogFolderZipAndGetPath(){

        ArrayList<String> pendingFilePaths = LogFileManager.pendingTempFilePaths;
        Gson serializer = new Gson();
        // The crash report request is serialized with Gson and written as context.txt into the
        // logs folder, so it ends up inside the zip with the logs. The folder is created first so
        // the file has somewhere to go.
        String json = serializer.toJson(LogFileManager.buildCrashReportRequest());
        FileUtils.createFolder(LogFileManager.getLogsFolderPath());
        FileUtils.createFile(LogFileManager.getLogsFolderPath() + File.separator + "context.txt", json);

        // Any earlier zip is deleted first, so the new archive is built from scratch.
        if(FileUtils.fileExists(LogFileManager.getLogsZipPath())){
            FileUtils.deleteFile(LogFileManager.getLogsZipPath());
        }

        // Returns the zip path only when zipping reports success, and null otherwise.
        if (ZipUtils.zipFileAtPath(LogFileManager.getLogsFolderPath(), LogFileManager.getLogsZipPath())){
            return LogFileManager.getLogsZipPath();
        }

        return null;

    }

    public void sendCrashReport(CustomEndpointInput customEndpointInput) {
        //This will report a failed result locally if the input is not well constructed
        if (customEndpointInput == null) {
            invalidPresenterInputErrorOnSendCrashReport();
            return;
        }

        // A null input and a missing service URL both end the call with FALSE, without a saved tag
        // and without showing or hiding loading.
        if (customEndpointInput.getServiceURL() == null) {
            invalidPresenterInputErrorOnSendCrashReport();
            return;
        }

        componentTag = customEndpointInput.getComponentTag();
        LogFileManager manager = new LogFileManager((LogFileManager.CrashReportCallback) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        manager.sendCrashReport(customEndpointInput);
    }

    private void invalidPresenterInputErrorOnSendCrashReport() {
        getViewState().onSendCrashReportResult(FALSE);
    }

    @Override
    public void onSendCrashReportFailed(String error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendCrashReportResult(error);
    }

    @Override
    public void onSendCrashReportSuccess(ResponseLogger response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // On success the view gets response.getSuccess(), on the same channel that carries error
        // strings on failure.
        getViewState().onSendCrashReportResult(response.getSuccess());
    }

    @Override
    public void onSendLogMultipleRequestsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendLogMultipleRequestsFailed(errorMessage, error);
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The view gets the response body, or null when the body is empty.
        if (result.body() != null) {
            getViewState().onSendLogMultipleRequestsSuccess(result.body());
        } else {
            getViewState().onSendLogMultipleRequestsSuccess(null);
        }
    }
}
