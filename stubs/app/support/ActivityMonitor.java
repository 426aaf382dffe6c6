// Stand-in for the Ralderel SDK's activity monitor (vendor code, not served by any registry).
package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.ralderel.sdk.core.CoreApi;

import java.util.ArrayList;
import java.util.List;

import telemetry.AppState;

/**
 * Follows the application's activities: the one in front, and whether the app is in the
 * foreground. Created on first use, registered with the application of the current CoreApi.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    private static ActivityMonitor instance;

    private Application application;
    private final List<ActivityListener> activityListeners = new ArrayList<>();
    private final List<ActivityStateListener> stateListeners = new ArrayList<>();
    private final List<Consumer<Activity>> pendingActions = new ArrayList<>();
    private Activity currentActivity;
    private int startedCount = 0;

    private ActivityMonitor(@Nullable Application application) {
        attach(application);
    }

    /**
     * The monitor follows the application of the current CoreApi; one made before there was an
     * application starts following it once there is, and a new application gets a new monitor.
     */
    public static synchronized ActivityMonitor getInstance() {
        Application application = null;
        try {
            application = CoreApi.getInstance().getApplication();
        } catch (IllegalStateException e) {
            // no api or no application yet: the monitor only keeps its listeners
        }
        if (instance != null && instance.application == null) {
            instance.attach(application);
        } else if (instance == null || (application != null && instance.application != application)) {
            if (instance != null) {
                instance.terminate();
            }
            instance = new ActivityMonitor(application);
        }
        return instance;
    }

    private void attach(@Nullable Application application) {
        this.application = application;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    static synchronized void reset() {
        instance = null;
    }

    @Nullable
    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    public synchronized void addActivityListener(ActivityListener listener) {
        if (!activityListeners.contains(listener)) {
            activityListeners.add(listener);
        }
    }

    public synchronized void removeActivityListener(ActivityListener listener) {
        activityListeners.remove(listener);
    }

    public synchronized void addStateListener(ActivityStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public synchronized void removeStateListener(ActivityStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Runs the action at once when an activity is in front, else when the next one resumes.
     */
    public void runWhenActivityReady(@NonNull Consumer<Activity> action) {
        Activity activity;
        synchronized (this) {
            activity = currentActivity;
            if (activity == null) {
                pendingActions.add(action);
                return;
            }
        }
        action.accept(activity);
    }

    /**
     * Stops following the activities and drops all listeners.
     */
    public synchronized void terminate() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        activityListeners.clear();
        stateListeners.clear();
        pendingActions.clear();
        currentActivity = null;
    }

    private void setCurrentActivity(@Nullable Activity activity) {
        List<ActivityListener> listeners;
        List<Consumer<Activity>> actions = new ArrayList<>();
        synchronized (this) {
            if (currentActivity == activity) {
                return;
            }
            currentActivity = activity;
            listeners = new ArrayList<>(activityListeners);
            if (activity != null) {
                actions.addAll(pendingActions);
                pendingActions.clear();
            }
        }
        for (ActivityListener listener : listeners) {
            listener.onActivityReady(activity);
        }
        for (Consumer<Activity> action : actions) {
            action.accept(activity);
        }
    }

    private void publishState(AppState state) {
        List<ActivityStateListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(stateListeners);
        }
        for (ActivityStateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            publishState(AppState.WILL_GO_FOREGROUND);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setCurrentActivity(activity);
        if (startedCount == 1) {
            publishState(AppState.FOREGROUND);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            publishState(AppState.WILL_GO_BACKGROUND);
            publishState(AppState.BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (getCurrentActivity() == activity) {
            setCurrentActivity(null);
        }
    }
}
