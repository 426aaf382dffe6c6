/*
 * Manages a floating overlay window that is added on top of the current activity through its
 * WindowManager, and hands the driver's content view to the overlay. The show method posts
 * attachUi to the main looper, and attachUi then runs showUi, which makes the container visible
 * and plays a slide-up layout animation. While a session is active, a loading view stays up until
 * a UI-ready local broadcast arrives. The hide method slides the container down, removes the
 * window and then sends the visibility events. The inner ActivityWatcher tracks the current
 * activity and recomputes the window's layout params on each global layout or orientation change.
 * When the activity changes, it moves the content into a new container on that activity. The
 * container field (null when nothing is attached) and the uiReady and animating flags are shared
 * by all of these paths.
 */
package com.ralderel.sdk.core.internal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.NoActivityListener;
import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.VoidCallback;
import com.ralderel.sdk.core.ViewIds;
import com.ralderel.sdk.core.ui.UiVisibilityTransition;

import events.StateEvent;
import events.VisibilityEvent;

import app.callbacks.LoadingViewFactory;

import app.support.ActivityListener;
import app.support.ActivityMonitor;
import support.DisplayUtils;
import app.support.Logger;
import app.support.OrientationListener;
import app.support.OrientationTracker;

import webdriver.MobileDeviceDriver;
import webdriver.SessionFactory;

import app.event.EventPublisher;

import telemetry.ScreenOrientation;
import telemetry.SessionState;

public class FloatingUiController {

    private static final String TAG = "q";
    private final MobileDeviceDriver uiBinder;
    private final Application application;
    private final SessionFactory sessionState;
    /**
     * Root overlay inflated from floating_ui_container and added to an activity's WindowManager.
     * Null means nothing is attached. Its context is the activity it was inflated for, and
     * reattachIfMoved compares that context with the current activity to detect a switch.
     */
    private RelativeLayout container;
    /**
     * When the UI is ready to be shown it sends an internal event.
     * Only after this event was received by the SDK the UI can be shown
     */
    private boolean uiReady = false;
    /**
     * Set by showUi and cleared when the show animation ends. While it is set, the UI-ready
     * receiver leaves the callback to onAnimationEnd, and hideLoading does nothing, so the loading
     * view is never faded out during the slide.
     */
    private boolean animating = false;
    private ActivityWatcher activityWatcher;

    /**
     * Creating the watcher registers it with ActivityMonitor and LocalBroadcastManager
     * immediately, so destroy is needed to undo those registrations.
     */
    public FloatingUiController(Application application, MobileDeviceDriver uiBinder, SessionFactory sessionState) {
        this.application = application;
        this.uiBinder = uiBinder;
        this.sessionState = sessionState;
        this.activityWatcher = new ActivityWatcher();
    }

    /**
     * Alpha is forced to 0 first so the 500 ms fade always starts fully transparent, even if the
     * view was already shown.
     */
    private void fadeIn(final View viewToFade) {
        viewToFade.setAlpha(0);
        viewToFade.animate().setDuration(500)
                .alpha(1);
    }

    /**
     * The callback runs only when the fade ends; hideLoading relies on this to clear the loading
     * container after it has faded rather than before.
     */
    private void fadeOut(final View viewToFade, @NonNull final VoidCallback callback) {
        viewToFade.setAlpha(1);

        viewToFade.animate().setDuration(500)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callback.onSuccess(null);
                    }
                });
    }

    /**
     * Runs on the main looper through postAttach and has three outcomes. With no activity, it logs
     * and notifies the listener without calling the callback. If a container already exists, it
     * calls the callback immediately. Otherwise it inflates the container, adds the window,
     * registers the listeners, binds the driver and then calls the callback.
     */
    private void attachUi(NoActivityListener noActivityListener, VoidCallback callback) {
        final Activity activity = this.activityWatcher.activity;
        if (activity == null) {
            Logger.logError(TAG, "Failed to attach UI. There is no active activity!");
            if (noActivityListener != null) {
                noActivityListener.onNoActiveActivity();
            }
            return;
        }
        if (container != null) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        // Registering the watcher on the decor view means layout changes of the host, such as the
        // keyboard opening, lead to updateLayoutParams.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(activityWatcher);

        container = (RelativeLayout) LayoutInflater.from(activityWatcher.activity).inflate(R.layout.floating_ui_container, null);
        int backgroundColor = CoreApi.getInstance().getButtonOverlayColor();
        // The value from getButtonOverlayColor is used as a background resource id.
        container.setBackgroundResource(backgroundColor);

        try {
            activityWatcher.activity.getWindowManager().addView(container, buildLayoutParams(activityWatcher.activity));
        } catch (WindowManager.BadTokenException e) {
            // Only a log entry is written here; the container stays assigned and the steps below
            // still run, so later calls see the UI as attached.
            Logger.logInfo(TAG, "Failed to attach UI. Maybe there is an activity switch ongoing");
        }
        OrientationTracker.getInstance().addOrientationListener(activityWatcher);

        // This ui_container view is what the driver draws into, and moveToActivity later carries
        // this same view between containers.
        RelativeLayout uiContainer = (RelativeLayout) container.findViewById(ViewIds.ui_container);
        uiBinder.attachToLayout(uiContainer);

        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Runs as detachUi's callback from destroy. Resetting uiReady makes the next showUi register a
     * fresh UI-ready receiver and wait again.
     */
    private void finishDetach(VoidCallback callback, Void unused){
        // reset the session state
        sessionState.resetSession();

        //reset variables
        uiReady = false;
        animating = false;

        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Reverse of attachUi. When nothing is attached it still calls the callback, so chained
     * callbacks such as finishHide and finishDetach always complete.
     */
    private void detachUi(VoidCallback callback) {
        if (container == null) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        uiBinder.detachFromLayout();
        OrientationTracker.getInstance().removeOrientationListener(activityWatcher);

        if (activityWatcher.activity != null) {
            activityWatcher.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(activityWatcher);
        }

        //try to detach it but ignore if it fails
        Context context = container.getContext();
        // The window is removed through the activity the container was inflated with, which can
        // differ from the current activity after a switch; if the container was not attached
        // there, the IllegalArgumentException is ignored.
        if (context instanceof Activity) {
            try {
                ((Activity) context).getWindowManager().removeView(container);
            } catch (IllegalArgumentException ignored) {
            }
        }

        // With the container cleared, the next show inflates and adds a new window.
        container = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Posted from onActivityReady, so it runs after the watcher already points at the new
     * activity.
     */
    private void reattachIfMoved() {
        // nothing to do without a running activity
        if (activityWatcher.activity == null || activityWatcher.activity.isFinishing() ) {
            return;
        }

        // there is nothing to detach from, it means no ui was attached so far.
        if (container == null) {
            return;
        }

        final boolean visible = container.getVisibility() == View.VISIBLE;
        final Context context = container.getContext();

        //if the host activity changed we need to update the activity reference in the container
        if (context != activityWatcher.activity) {
            moveToActivity(visible, context);
        }
    }

    /**
     * Keeps the driver's ui_container view and its contents but re-hosts it in a freshly inflated
     * container on the current activity's window. The guards in reattachIfMoved ensure that the
     * activity and the container are both non-null here.
     */
    private void moveToActivity(boolean visible, Context context) {
        // onActivityReady already added the listener to this decor view; removing it here and
        // re-adding it below keeps the listener registered only once.
        activityWatcher.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(activityWatcher);

        ViewGroup oldAnchor = container.findViewById(ViewIds.ui_container_anchor);
        RelativeLayout oldUiContainer = container.findViewById(ViewIds.ui_container);

        // A view can have only one parent, so the old ui_container must leave the old anchor
        // before it can be added to the new one.
        oldAnchor.removeView(oldUiContainer);

        //if we're attached to an activity and that one was finished, this try catch block will try catch it
        if (context instanceof Activity) {
            try {
                ((Activity) context).getWindowManager().removeView(container);
            } catch (IllegalArgumentException e) {
                Logger.logWarningWithThrowable(TAG, "Ignoring detach of UI container layout as it was not attached", e);
            }
        }

        // The old container is kept so that it can be restored if the new window cannot be added.
        final RelativeLayout oldContainer = container;
        container = (RelativeLayout) LayoutInflater.from(activityWatcher.activity).inflate(R.layout.floating_ui_container, null);

        int backgroundColor = CoreApi.getInstance().getButtonOverlayColor();
        container.setBackgroundResource(backgroundColor);

        ViewGroup newAnchor = container.findViewById(ViewIds.ui_container_anchor);
        // The new layout's own ui_container is discarded and replaced by the old one, so the
        // driver's attached content survives without being bound again.
        newAnchor.removeView(container.findViewById(ViewIds.ui_container));
        newAnchor.addView(oldUiContainer);

        try {
            activityWatcher.activity.getWindowManager().addView(container, buildLayoutParams(activityWatcher.activity));
        } catch (WindowManager.BadTokenException e) {
            Logger.logWarningWithThrowable(TAG, "Ignoring attach to new activity as the application is not really running. Trying to reattach it to the previous activity!",
                    e, " PrevActivity: ", context);
            // Rollback: the content goes back into the old container, and that container is
            // re-added to the previous activity's window.
            newAnchor.removeView(oldUiContainer);

            //reset the container to the old value
            container = oldContainer;

            //and try to attach it back to the previous activity
            oldContainer.<ViewGroup>findViewById(ViewIds.ui_container_anchor).addView(oldUiContainer);
            if (context instanceof Activity) {
                try {
                    ((Activity) context).getWindowManager().addView(container, buildLayoutParams(activityWatcher.activity));
                } catch (WindowManager.BadTokenException e2) {
                    Logger.logWarningWithThrowable(TAG, "Tried to attach the ui back to the previous activity and failed again...", e2);
                }
            }

        }

        // Runs after both the success and the rollback path, so the current decor view always
        // regains the layout listener.
        activityWatcher.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(activityWatcher);
        // The visibility recorded before the move is passed on to CoreApi.showUi.
        CoreApi.getInstance().showUi(visible, false, null, null);
    }

    /**
     * Only reached as attachUi's success callback, so the container is non-null here. The callback
     * ends up running once, from whichever comes last: the animation end or the UI-ready
     * broadcast.
     */
    private void showUi(VoidCallback callback, boolean animation, Void unused) {
        final RelativeLayout uiContainer = (RelativeLayout) container.findViewById(ViewIds.ui_container);
        container.setVisibility(View.VISIBLE);
        uiContainer.setVisibility(View.VISIBLE);

        // Sampled once, so both the animation start and the animation end use the same session
        // state for showing and hiding the loading view.
        boolean sessionActive = sessionState.isSessionActive();
        animating = true;
        // Once uiReady is set, it stays true until finishDetach, so later shows skip the receiver
        // and complete at the animation end.
        if (!uiReady) {
            registerUiReadyReceiver(callback);
        }
        playShowAnimation(animation, callback, sessionActive);
    }

    /**
     * Removes the loading view added by showLoading and sets the container to GONE, so
     * showLoading's visibility check lets the next call add a new view.
     */
    private static void clearLayout(RelativeLayout layout, Void unused) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    /**
     * Recomputes the window params for the current activity. If the container is not attached to
     * that activity's window, for example between a switch and the move, the exception is logged
     * and ignored.
     */
    private void updateLayoutParams() {
        final Activity activity = this.activityWatcher.activity;
        if (activity != null && container != null) {
            try {
                activity.getWindowManager().updateViewLayout(container, buildLayoutParams(activityWatcher.activity));
            } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                Logger.logWarningWithThrowable(TAG, "Ignoring update of UI container layout params as it was not attached", e);
            }
        }
    }

    /**
     * Posting makes reattachIfMoved run on the main looper after onActivityReady has returned.
     */
    private void scheduleActivityCheck() {
        new Handler(Looper.getMainLooper()).post(this::reattachIfMoved);
    }

    private void notifyState(UiVisibilityTransition state) {
        EventPublisher.sendEventWithLogging(application, new StateEvent(state));
    }

    private void notifyVisibility(boolean visible) {
        EventPublisher.sendEventWithLogging(application, new VisibilityEvent(visible));
    }

    /**
     * The visibility check means repeated calls, from the animation start and from an INIT state
     * broadcast, never stack a second loading view.
     */
    private void showLoading() {
        final RelativeLayout loadingContainer = (RelativeLayout) container.findViewById(ViewIds.ui_loading_container);
        if (loadingContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadingContainer.setAlpha(1f);

        CoreApi.getInstance().getUiConfig();
        View loadingView = LoadingViewFactory.createLoadingView(loadingContainer.getContext());
        loadingContainer.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns early during the show animation; in that case onAnimationEnd calls it again once
     * uiReady is set and a session is active. Otherwise it cross-fades the loading view out and
     * the content in.
     */
    private void hideLoading() {
        if (animating) {
            return;
        }
        if (container == null) {
            return;
        }
        final RelativeLayout loadingContainer = (RelativeLayout) container.findViewById(ViewIds.ui_loading_container);
        if (loadingContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        fadeOut(loadingContainer, (unused) -> clearLayout(loadingContainer, unused));

        final RelativeLayout uiContainer = (RelativeLayout) container.findViewById(ViewIds.ui_container);
        fadeIn(uiContainer);
    }

    public boolean isShowing() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    /**
     * Each call registers a one-shot receiver bound to that show's callback.
     */
    private void registerUiReadyReceiver(@Nullable final VoidCallback callback) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralderel.event.UIReady");

        BroadcastReceiver uiReadyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.ralderel.event.UIReady".equals(intent.getAction())) {
                    // The receiver unregisters itself on the first matching event, so each
                    // registration reacts at most once.
                    LocalBroadcastManager.getInstance(application).unregisterReceiver(this);
                    uiReady = true;
                    if (!animating && callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    Logger.logWarning(TAG, "Received other event then UIReady?!?", " Action: ", intent.getAction());
                }
            }
        };

        LocalBroadcastManager.getInstance(application).registerReceiver(uiReadyReceiver, filter);
    }

    /**
     * Slides the container's children from the window height below into place. For example, with a
     * height of 1600 the y offset goes from 1600 to 0 over 200 ms. Without animation the duration
     * is 0, but the start and end callbacks still fire, so the completion logic is the same.
     */
    private void playShowAnimation(boolean animation, @Nullable final VoidCallback callback, final boolean sessionActive) {
        // Once the container is added, its layout params are the WindowManager params, so this is
        // the height computed by buildLayoutParams.
        int height = container.getLayoutParams().height;
        Animation animation2 = new TranslateAnimation(0, 0, height, 0);
        animation2.setDuration(animation ? 200 : 0);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (sessionActive) {
                    showLoading();
                }
                notifyVisibility(true);
                sessionState.onUiShowing();
                notifyState(UiVisibilityTransition.FADE_IN);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checked because the container may have been set to GONE by hide before this end
                // callback runs.
                if (isShowing()) {
                    notifyState(UiVisibilityTransition.FADED_IN);
                }

                animating = false;
                if (uiReady) {
                    if (sessionActive) {
                        hideLoading();
                    }
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A layout animation applies to the container's children; it is started explicitly, and
        // invalidate triggers the draw that runs it.
        container.setLayoutAnimation(new LayoutAnimationController(animation2));
        container.startLayoutAnimation();
        container.invalidate();

    }

    private void postAttach(final VoidCallback callback, final NoActivityListener noActivityListener) {
        new Handler(Looper.getMainLooper()).post(() -> attachUi(noActivityListener, callback));
    }

    /**
     * Builds a full-width panel anchored top-left, placed below the status bar plus the top
     * margin. For example, with a screen height of 2000, a navbar of 100 and a non-large screen,
     * the baseline is 1950. A visible height of 1200 with a root baseline of 0 gives 1200 < 1950,
     * so the keyboard counts as shown. With a top margin of 100 and a status bar of 60, this gives
     * y=160 and height=1100.
     */
    private static WindowManager.LayoutParams buildLayoutParams(final Activity currentActivity) {
        WindowManager.LayoutParams attachParameters = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        attachParameters.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        attachParameters.gravity = Gravity.TOP | Gravity.START;

        final Point screenSize = DisplayUtils.getScreenSize(currentActivity);
        final Rect visible = new Rect();
        View rootView = currentActivity.getWindow().getDecorView();
        rootView.getWindowVisibleDisplayFrame(visible);

        final int navbarHeight = DisplayUtils.getNavigationBarHeight(currentActivity);

        int baseline = screenSize.y;
        if (!DisplayUtils.isLargeScreen(currentActivity)) {
            // On non-large screens, half of the navigation bar height is taken off the baseline
            // used for keyboard detection.
            baseline = baseline - navbarHeight / 2;
        }
        boolean keyboardShown = visible.height() - rootView.getBaseline() < baseline;
        // The values from CoreApi's getHeight and getWidth serve as the bottom and top margins
        // respectively.
        final int bottomMargin = CoreApi.getInstance().getHeight();
        final int topMargin = CoreApi.getInstance().getWidth();
        int y = DisplayUtils.getStatusBarHeight(currentActivity) + topMargin;
        int height;
        // When the keyboard counts as shown, the bottom margin is dropped so the panel reaches
        // down to the visible frame's edge.
        if (keyboardShown) {
            height = visible.height() - topMargin;
        } else {
            height = (visible.height() - (topMargin + bottomMargin));
        }

        attachParameters.x = 0;
        attachParameters.y = y;
        attachParameters.height = height;
        return attachParameters;
    }

    private void postDetach(final VoidCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> detachUi(callback));
    }

    /**
     * Does nothing, and does not call the callback, when nothing is attached. Otherwise it slides
     * down and fully detaches, so the next show inflates a new container; uiReady is left
     * unchanged.
     */
    public void hide(boolean animation, @Nullable final VoidCallback callback) {
        if (container == null) {
            return;
        }
        int height = container.getLayoutParams().height;
        Animation animation2 = new TranslateAnimation(0, 0, 0, height);
        animation2.setDuration(animation ? 200 : 0);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                notifyState(UiVisibilityTransition.FADE_OUT);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The container is hidden at once so it cannot reappear in the gap before the
                // posted detach runs.
                container.setVisibility(View.GONE);
                container.findViewById(ViewIds.ui_container).setVisibility(View.GONE);
                // finishHide runs as detachUi's callback, so the visibility and state events are
                // sent only after the window is removed.
                postDetach(v -> finishHide(callback, v));
            }

            private void finishHide(VoidCallback callback, Void v) {
                notifyVisibility(false);
                notifyState(UiVisibilityTransition.FADED_OUT);

                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.setLayoutAnimation(new LayoutAnimationController(animation2));
        container.startLayoutAnimation();
        container.invalidate();
    }

    /**
     * All the work runs on the main looper, whatever the calling thread.
     */
    public void show(boolean animation, @Nullable VoidCallback callback, @Nullable final NoActivityListener noActivityListener) {
        postAttach(v -> showUi(callback, animation, v), noActivityListener);
    }

    /**
     * Posts updateLayoutParams to the main looper; the watcher calls this on every global layout
     * and orientation change.
     */
    public void showLoadingView() {
        new Handler(Looper.getMainLooper()).post(this::updateLayoutParams);
    }

    /**
     * Broadcasts and activity changes are unregistered before the posted detach runs; finishDetach
     * then resets the session and the flags.
     */
    public void destroy(VoidCallback callback) {
        activityWatcher.unregister();
        postDetach(v -> finishDetach(callback, v));
    }

    /**
     * One object handles activity changes, global layout, orientation changes and local
     * broadcasts, and it holds the activity reference that every attach path reads.
     */
    private class ActivityWatcher extends BroadcastReceiver implements ActivityListener, ViewTreeObserver.OnGlobalLayoutListener, OrientationListener {
        Activity activity;

        private ActivityWatcher() {
            // Seeded from ActivityMonitor so attaching works even before any activity change is
            // reported.
            activity = ActivityMonitor.getInstance().getCurrentActivity();
            ActivityMonitor.getInstance().addActivityListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ralderel.internal.event.RalderelApiStateChange");
            // This UIReady registration lasts until unregister, so hideLoading runs on every
            // UI-ready broadcast, alongside the per-show one-shot receiver.
            filter.addAction("com.ralderel.event.UIReady");
            LocalBroadcastManager.getInstance(application).registerReceiver(this, filter);
        }

        @Override
        public void onActivityReady(Activity currentActivity) {
            if (this.activity != null) {
                this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            this.activity = currentActivity;

            if (this.activity != null) {
                this.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

            FloatingUiController.this.scheduleActivityCheck();
        }

        /**
         * Only the broadcast and activity registrations are undone here; detachUi removes the
         * layout and orientation listeners.
         */
        void unregister() {
            LocalBroadcastManager.getInstance(application).unregisterReceiver(this);
            ActivityMonitor.getInstance().removeActivityListener(this);
        }

        @Override
        public void onOrientationChanged(ScreenOrientation orientation) {
            showLoadingView();
        }

        @Override
        public void onGlobalLayout() {
            showLoadingView();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralderel.internal.event.RalderelApiStateChange".equals(intent.getAction())) {
                //new API state - show the loading view again on re-initialisation
                SessionState newState;
                try {
                    // A missing extra makes valueOf throw NullPointerException, and an unknown
                    // name makes it throw IllegalArgumentException; both map to ERROR, which shows
                    // no loading view.
                    newState = SessionState.valueOf(intent.getStringExtra("newState"));
                } catch (IllegalArgumentException | NullPointerException ignored) {
                    //in case the enum does not exist
                    newState = SessionState.ERROR;
                }
                // For example, an INIT broadcast while the UI is visible brings the loading view
                // back, and the next UIReady broadcast hides it through hideLoading.
                if (newState == SessionState.INIT && isShowing()) {
                    showLoading();
                }
            } else if ("com.ralderel.event.UIReady".equals(intent.getAction())) {
                hideLoading();
            }
        }
    }
}
