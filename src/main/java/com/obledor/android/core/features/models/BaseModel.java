/*
 * Runs Retrofit calls for model classes and turns each reply or failure into a call on a
 * BaseModelInterface callback. executeTask registers the Call in the static pendingTasks map under
 * a key built from the service id and a random task id, unless the callback's response type is
 * ResponsePreLoginWidgets. It then enqueues the call and removes that key when Retrofit reports
 * back, so existPendingTasks can tell whether a service still has calls in flight. onResponse
 * sorts replies by body, status and result into onTaskSuccess or onTaskFailed, while onFailure
 * maps network exceptions to error codes; both write to the daily log and may send local
 * broadcasts for lost connection, expired session or account refresh.
 */
package com.obledor.android.core.features.models;

import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.utils.LogUtils;

import core.LogFileManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Being an Activity, the instance is passed as the Context to LocalBroadcastManager in the
 * broadcast paths; T is the Retrofit response type shared by the call, the Retrofit callback and
 * BaseModelInterface.
 */
public class BaseModel<T> extends Activity {

    /**
     * Id from the latest registration made by this instance; removeTaskOfPendingHash drops this
     * value from pendingTaskIds, and it is left unchanged when a call skips registration.
     */
    public Integer pendingTaskId;
    /**
     * Every task id handed out so far across all instances, consulted by addTaskToPendingHash to
     * draw an unused id; created on first registration.
     */
    public static ArrayList<Integer> pendingTaskIds;
    /**
     * Pending Retrofit calls keyed by buildTaskKey output, shared by all instances; null until the
     * first registration, which existPendingTasks treats as no pending tasks.
     */
    public static HashMap<String, Object> pendingTasks;

    /**
     * Joins the service id and task id, with zeros between them so the task part takes the last
     * ten characters and the service id is everything before. Example: service 7, task 12345 gives
     * "7" + "00000" + "12345" = "70000012345". Ids from addTaskToPendingHash are below
     * Integer.MAX_VALUE, so they have at most ten digits.
     */
    public static String buildTaskKey(Integer serviceId, Integer taskId) {
        String tempServiceId = String.valueOf(serviceId);
        String tempTaskId = String.valueOf(taskId);
        int TASK_ID_MIN_LENGHT = 10;

        // Pads the service id so the task id always fills the last 10 characters of the key
        if (tempTaskId.length() < TASK_ID_MIN_LENGHT) {

            // The bound is re-evaluated each pass, but tempTaskId never changes, so exactly ten
            // minus its length zeros are appended.
            for (int i = 0; i < (TASK_ID_MIN_LENGHT - tempTaskId.length()); i++) {
                tempServiceId += "0";
            }
        }

        return tempServiceId + tempTaskId;
    }

    /**
     * Returns the non-null map itself, not a copy, when only one is given, and null when both are
     * null. With both present, a new map is built from mapOne and mapTwo is copied over it, so
     * mapTwo wins on shared keys: {a=1,b=2} and {b=3} give {a=1,b=3}.
     */
    public static HashMap mergeMaps(HashMap mapOne, HashMap mapTwo) {
        if (mapOne == null && mapTwo != null) {
            return mapTwo;
        } else if (mapOne != null && mapTwo == null) {
            return mapOne;
        } else if(mapOne != null && mapTwo != null){
            HashMap<String, Object> mergedHashMap = new HashMap<>(mapOne);
            mergedHashMap.putAll(mapTwo);
            return mergedHashMap;
        }
        return null;
    }

    /**
     * Reverses buildTaskKey by cutting the last ten characters from each key and comparing the
     * rest with the service id, e.g. key "70000012345" yields "7". Keys of ten characters or fewer
     * are skipped. Returns false when nothing has been registered yet or serviceId is null.
     */
    public static synchronized boolean existPendingTasks(Integer serviceId) {
        boolean exist = false;

        if (pendingTasks == null || serviceId == null) {
            return exist;
        } else {
            String serviceIdTemp = String.valueOf(serviceId);
            String taskKeyCompared;

            for (String taskKey : pendingTasks.keySet()) {
                if (taskKey.length() > 10) {
                    taskKeyCompared = taskKey.substring(0, taskKey.length() - 10);
                    if (taskKeyCompared.equals(serviceIdTemp)) {
                        exist = true;
                    }
                }
            }
            return exist;
        }
    }

    /**
     * Draws SecureRandom ids in 0..Integer.MAX_VALUE-1 until one not already in pendingTaskIds is
     * found, records it, and stores the task under buildTaskKey(serviceId, id). It returns the id
     * rather than the key, so callers must rebuild the key with the same service id to remove the
     * entry.
     */
    public Integer addTaskToPendingHash(Integer serviceId, Object task) {
        Integer taskId;
        Random generate = new SecureRandom();

        if (pendingTaskIds == null)
            pendingTaskIds = new ArrayList<>();

        do {
            taskId = generate.nextInt(Integer.MAX_VALUE);
        } while (pendingTaskIds.contains(taskId));
        pendingTaskIds.add(taskId);

        String taskKey = buildTaskKey(serviceId, taskId);

        if (pendingTasks == null)
            pendingTasks = new HashMap<>();

        pendingTasks.put(taskKey, task);
        return taskId;
    }

    public static void removeAllTaskToPendingHash(Object task) {
        pendingTasks.values().remove(task.hashCode());
    }

    public void removeTaskToPendingHash(Object task) {
        // Removing through the values view drops one entry whose value equals task and leaves
        // pendingTaskIds as it is.
        pendingTasks.values().remove(task);
    }

    public void removeTaskOfPendingHash(String pendingTaskIdKey) {
        // Removes the map entry by its full key, then removes this instance's current
        // pendingTaskId from the id list; as an Integer argument it selects
        // ArrayList.remove(Object), deleting that value rather than an index.
        pendingTasks.remove(pendingTaskIdKey);

        if (pendingTaskId != null) {
            pendingTaskIds.remove(pendingTaskId);
        }

    }

    /**
     * Reads the type argument of the callback's first generic interface, for example X in an
     * anonymous BaseModelInterface<X>, and skips registration only when it is
     * ResponsePreLoginWidgets. For registered calls, the Retrofit callback removes the matching
     * key before passing the outcome to onResponse or onFailure, so the entry is gone by the time
     * the caller's callback runs.
     */
    public void executeTask(final int serviceId, final Call<T> call,
                            final BaseModelInterface<T> callback) {

    	/* Genera un task ID para poder tener referencia al request pendiente */
        LogFileManager.writeDailyLog("SERVICES|REQUEST|" + call.request().url().toString(), LoggerPresenter.LoggerType.INFO);

        String className = "";
        if (callback != null &&
                callback.getClass().getGenericInterfaces()[0] instanceof ParameterizedType) {
            Type type = ((ParameterizedType) callback.getClass()
                    .getGenericInterfaces()[0]).getActualTypeArguments()[0];

            // Type.getTypeName is used only from API 28 on; older releases fall back to
            // Class.toString and strip its prefix, so "class a.b.Foo" becomes "a.b.Foo".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                className = type.getTypeName();
            } else {
                className = type.toString().replace("class ", "");
            }
        }

        Integer registeredTaskId = null;
        if (!className.equals(ResponsePreLoginWidgets.class.getName())) {
            registeredTaskId = addTaskToPendingHash(serviceId, call);
            this.pendingTaskId = registeredTaskId;
        }
        // Copied into a final local so the anonymous callback can capture it; null means nothing
        // was registered and nothing is removed later.
        final Integer taskId = registeredTaskId;

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The id registered by this call is captured, so a later executeTask on the same
                // instance cannot change which key is removed here.
                if (taskId != null) {
                    removeTaskOfPendingHash(buildTaskKey(serviceId, taskId));
                }

                BaseModel.this.onResponse(call, response, callback);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (taskId != null) {
                    removeTaskOfPendingHash(buildTaskKey(serviceId, taskId));
                }
                BaseModel.this.onFailure(call, t, callback);
            }
        });
    }

    /**
     * Decides registration from clazz's simple name instead of the callback's generic type, and
     * registers when clazz is null. Because only the simple name is compared, a class named
     * ResponsePreLoginWidgets in any package is skipped.
     */
    @Deprecated
    public void executeTask(final int serviceId, final Call<T> call,
                            final BaseModelInterface<T> callback, Class clazz) {
    	/* Genera un task ID para poder tener referencia al request pendiente */
        LogFileManager.writeDailyLog("SERVICES|REQUEST|" + call.request().url().toString(), LoggerPresenter.LoggerType.INFO);
        Integer registeredTaskId = null;
        if (clazz == null || !clazz.getSimpleName().equals("ResponsePreLoginWidgets")) {
            registeredTaskId = addTaskToPendingHash(serviceId, call);
            this.pendingTaskId = registeredTaskId;
        }
        final Integer taskId = registeredTaskId;

        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (taskId != null) {
                    removeTaskOfPendingHash(buildTaskKey(serviceId, taskId));
                }

                BaseModel.this.onResponse(call, response, callback);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (taskId != null) {
                    removeTaskOfPendingHash(buildTaskKey(serviceId, taskId));
                }
                BaseModel.this.onFailure(call, t, callback);
            }
        });
    }

    
    /**
     * Ignores clazz and showWaitTimer; registration follows the callback's generic type, as in the
     * three-argument executeTask.
     */
    @Deprecated
    public void executeTask(final int serviceId, final Call<T> call, final BaseModelInterface<T> callback, Class clazz, boolean showWaitTimer) {
        executeTask(serviceId, call, callback);
    }

    /**
     * Ignores the given Type and showWaitTimer and delegates to the three-argument executeTask.
     */
    @Deprecated
    public void executeTaskWithType(final int serviceId, final Call<T> call, final BaseModelInterface<T> callback, Type clazz, boolean showWaitTimer) {
        executeTask(serviceId, call, callback);
    }

    
    /**
     * onTaskSuccess receives the Retrofit response unchanged; onTaskFailed gets a message for
     * display and an ErrorObj that may be null, as for unrecognised exceptions or a non-Ok status
     * without an error object.
     */
    public interface BaseModelInterface<T> {
        public void onTaskSuccess(Call<T> call, Response<T> response);

        public void onTaskFailed(String errorMessage, ErrorObj error);
    }

    /**
     * Maps the throwable to an ErrorObj: connection refused or unknown host give code 1009, a
     * crash log entry and a "no_internet_connection" broadcast; socket timeouts give 1001; any
     * other error leaves it null. The callback gets the generic server error text, never the
     * throwable's message, and a NullPointerException in the block, such as from a null callback,
     * is logged instead of thrown.
     */
    public void onFailure(Call<T> call, Throwable error, BaseModelInterface<T> callback) {
        LogUtils.e("BaseModel", "onFailure : " + call.request().url() + " \n " +
                "Throwable: " + error.toString());

        try {
            ErrorObj errObj = null;

            // Each failure goes to the daily log with its full stack trace before it is
            // classified.
            LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR|" + call.request().url().toString() + "|ERROR|" + Log.getStackTraceString(error).trim(), LoggerPresenter.LoggerType.ERROR);
            if (error instanceof ConnectException || error instanceof UnknownHostException) {
                LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR|" + call.request().url().toString() + "|ERROR|" + Log.getStackTraceString(error).trim(), LoggerPresenter.LoggerType.CRASH);
                LogFileManager.writeCrashLog("SERVICES|RESPONSE ERROR|" + call.request().url().toString() + "|ERROR|" + Log.getStackTraceString(error).trim(), LoggerPresenter.LoggerType.CRASH);
                errObj = new ErrorObj("1009", null, null, null, false);
                // A failed broadcast is logged here, so the callback below is still reached.
                try {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("no_internet_connection"));
                } catch (Exception e) {
                    LogUtils.e("BaseModel", e.getMessage());
                }
            }
            if (error instanceof SocketTimeoutException) {
                errObj = new ErrorObj("1001", null, null, null, false);
            }

            String errorMessage = CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message);

            callback.onTaskFailed(errorMessage, errObj);
        } catch (NullPointerException e) {
            LogUtils.e("BaseModel", e.getMessage());
        }
    }

    /**
     * Serializes the body with Gson first, so the later "Result" check inspects the JSON form of
     * the object. There are three outcomes: a missing body fails with the HTTP status as its error
     * code, a ResponseObject is judged by its status and Result, and any other body type succeeds
     * without further checks.
     */
    public void onResponse(Call<T> call, Response<T> response, BaseModelInterface<T> callback) {
        String jsonResposta = new Gson().toJson(response.body());

        if (response.body() == null) {
            ErrorObj error = null;
            if (response.raw() != null) {
                // Status codes in WebServerSessionExpiredCodes also raise the no-session
                // broadcast, but the callback is still told about the failure below.
                if (ErrorCodeConstants.WebServerSessionExpiredCodes.contains(response.raw().code())) {
                    showNoSessionError(call);
                }
                // The HTTP code becomes the error code, e.g. a 500 reply gives ErrorObj code
                // "500".
                error = new ErrorObj(String.valueOf(response.raw().code()), null, null, null, false);

                if (response.headers() != null)
                    error.setHeaders(new HashMap(response.headers().toMultimap()));
            }
            LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Response Body", LoggerPresenter.LoggerType.INFO);

            if (callback != null)
                callback.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), error);
        } else {
            if (response.body() instanceof ResponseObject) {
                boolean existResultObj = false;
                boolean resultObjNull = false;

                ResponseObject resposta = (ResponseObject) response.body();

                // Headers are copied onto the body as a name-to-list multimap, which onTaskSuccess
                // can then read from the body.
                if (response.headers() != null)
                    resposta.setHeaders(new HashMap(response.headers().toMultimap()));

                // A ResponseObject without a status is reported with code 8, the same code as an
                // Ok reply that lacks a Result.
                if (resposta.getStatus() == null) {
                    ErrorObj error = new ErrorObj("8", null, null, null, false);

                    if (response.headers() != null) {
                        error.setHeaders(new HashMap(response.headers().toMultimap()));
                    }

                    LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Result", LoggerPresenter.LoggerType.INFO);
                    if (callback != null)
                        callback.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), error);
                } else if (resposta.getStatus().equals("Ok")) {
                    // Only top-level keys of the serialized JSON are scanned; Gson leaves null
                    // fields out by default, so "Result" appears only when the serialized body
                    // carries a value under that key.
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonResposta).getAsJsonObject().entrySet()) {
                        String variable = e.getKey();
                        JsonElement value = e.getValue();

                        if (variable.equals("Result")) {
                            existResultObj = true;
                            if (value == null)
                                resultObjNull = true;
                        }
                    }

                    // Both branches apply the refresh flag before calling back: the network cache
                    // is cleared and, if ConfigData enables it, a "refreshAccounts" broadcast is
                    // sent.
                    if (!existResultObj || resultObjNull) {
                        if (resposta.getRefreshAccounts()) {
                            LogUtils.d("getRefreshAccounts()", resposta.getRefreshAccounts().toString());
                            NetworkService.cleanCache();
                            if (ConfigData.getReceiveRefreshAccountsNotification()) {
                                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshAccounts"));
                            }
                        }

                        try {
                            ErrorObj error = new ErrorObj("8", null, null, null, false);

                            if (response.headers() != null) {
                                error.setHeaders(new HashMap(response.headers().toMultimap()));
                            }
                            LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:No Result", LoggerPresenter.LoggerType.INFO);
                            callback.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), error);
                        } catch (NullPointerException e) {
                            LogUtils.e("BaseModel", e.getMessage());
                        }
                    } else {
                        if (resposta.getRefreshAccounts()) {
                            LogUtils.d("getRefreshAccounts()", resposta.getRefreshAccounts().toString());
                            NetworkService.cleanCache();
                            if (ConfigData.getReceiveRefreshAccountsNotification()) {
                                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refreshAccounts"));
                            }
                        }

                        LogUtils.e("BaseModel", jsonResposta);

                        try {
                            if (callback != null)
                                callback.onTaskSuccess(call, response);
                            LogFileManager.writeDailyLog("SERVICES|RESPONSE SUCCESS|" + call.request().url().toString(), LoggerPresenter.LoggerType.INFO);
                        } catch (NullPointerException e) {
                            LogUtils.e("BaseModel", e.getMessage());
                            LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:" + e.getMessage(), LoggerPresenter.LoggerType.INFO);
                            // When onTaskSuccess throws a NullPointerException, the callback is
                            // also given onTaskFailed with the HTTP reason phrase, so it can
                            // receive both calls for one reply.
                            callback.onTaskFailed(response.raw().message(), null);
                        }
                    }
                } else {
                    // A non-Ok status without an error object fails with the generic text and a
                    // null ErrorObj.
                    if (resposta.getError() == null) {
                        try {
                            callback.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null);
                        } catch (NullPointerException e) {
                            LogUtils.e("BaseModel", e.getMessage());
                        }
                    } else {
                        // These server error codes count as an expired session and trigger the
                        // no-session broadcast before the failure is reported.
                        if (resposta.getError().getCode().equals("COR:0002") || resposta.getError().getCode().equals("APP:128") || resposta.getError().getCode().equals("APP:43") ||
                                resposta.getError().getCode().equals("-2") || resposta.getError().getCode().equals("SC:-2")) {
                            showNoSessionError(call);
                        }

                        if (response.headers() != null) {
                            HashMap headers = new HashMap(response.headers().toMultimap());
                            resposta.getError().setHeaders(headers);
                        }

                        // Only errors flagged as visible to humans pass their server message to
                        // the callback; others get the generic text, and the ErrorObj is attached
                        // either way.
                        boolean visibleToHuman = resposta.getError().isVisibleToHuman();
                        LogUtils.e("BaseModel", jsonResposta);

                        try {
                            if (!visibleToHuman) {
                                callback.onTaskFailed(CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), resposta.getError());
                            } else
                                callback.onTaskFailed(resposta.getError().getMessage(), resposta.getError());

                        } catch (NullPointerException e) {
                            LogUtils.e("BaseModel", e.getMessage());
                        }

                        // An error without a message returns here, so no daily log line is written
                        // for it.
                        if (resposta.getError().getMessage() == null)
                            return;

                        LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR NOK|" + call.request().url().toString() + "|ERROR:" + resposta.getError().getMessage(), LoggerPresenter.LoggerType.INFO);
                    }
                }
            } else {
                // Bodies that are not a ResponseObject carry no status to check and go straight to
                // onTaskSuccess.
                if (callback != null)
                    callback.onTaskSuccess(call, response);
                LogFileManager.writeDailyLog("SERVICES|RESPONSE SUCCESS|" + call.request().url(), LoggerPresenter.LoggerType.INFO);
            }
        }
    }

    /**
     * Logs the expired session and sends the "showErrorMessageServiceNoSession" local broadcast
     * with this instance as Context. A failure to broadcast is logged rather than thrown, so
     * onResponse continues to the failure callback. Being final, this path cannot be overridden by
     * subclasses.
     */
    public final void showNoSessionError(Call<T> call) {
        LogFileManager.writeDailyLog("SERVICES|RESPONSE ERROR NOK|" + call.request().url() + "|ERROR:No Session", LoggerPresenter.LoggerType.INFO);
        LogUtils.v("BaseModel", "showErrorMessageServiceNoSession" + " || showErrorMessageServiceNoSession");
        try {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("showErrorMessageServiceNoSession"));
        } catch (Exception e) {
            LogUtils.e("BaseModel", e.getMessage());
        }
    }
}
