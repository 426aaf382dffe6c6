/*
 * Keeps one process-wide API object and exposes the inherited operations through it. Each
 * constructor call records the new object as the current instance. getInstance returns that
 * instance or throws if there is none, and destroyInstance deinitializes it and clears it. Several
 * instance methods are synchronized on the object, while the static accessors lock the class, so
 * the two groups do not exclude each other. connect and attachApplication are thin entry points
 * that route to the inherited showUi and setApplication.
 */
package com.ralderel.sdk.core;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.ApiBackend;
import com.ralderel.sdk.core.internal.InternalRalderelCoreApi;
import com.ralderel.sdk.core.internal.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.ui.RalderelUiListener;

import common.SdkNotificationManager;

import java.util.Set;

public abstract class CoreApi<T extends ApiBackend> extends InternalRalderelCoreApi<T> {

	public static boolean loggingEnabled;
	public static boolean traceEnabled;
	/**
	 * Assigned by every constructor call, so the most recently built object replaces any earlier
	 * one; only destroyInstance sets it back to null.
	 */
	@SuppressLint("StaticFieldLeak")
	private static CoreApi instance;
	/**
	 * Private, and no code here assigns it after initialization, so getLogLevel reports VERBOSE.
	 */
	private static LogLevel logLevel = LogLevel.VERBOSE;

	/**
	 * The instance is published when this constructor body runs, which is before any subclass
	 * constructor body has finished.
	 */
	protected CoreApi(T backendConnector) {
		super(backendConnector);
		instance = this;
	}

	public static LogLevel getLogLevel() {
		return logLevel;
	}

	@NonNull
	public static SdkNotificationManager getNotificationManager() {
		return RalderelNotificationApi.getNotificationManager();
	}

	/**
	 * Returns the current instance.
	 *
	 * @param <D> the backend type of the instance
	 * @throws IllegalStateException if no instance has been created yet
	 */
	public static synchronized <D extends ApiBackend> CoreApi<D> getInstance() {
		if (instance == null) {
			throw new IllegalStateException("RalderelCoreApi was not initialized by RalderelVisitorApi or RalderelAgentApi!");
		}
		return instance;
	}

	/**
	 * Package-private; SdkLifecycle.reset calls it. It does nothing harmful when there is no
	 * instance. deInitialize runs before the field is cleared, so if it throws, the old instance
	 * stays registered.
	 */
	static synchronized void destroyInstance() {
		if (instance != null) {
			instance.deInitialize();
		}
		instance = null;
	}

	@Override
	public synchronized boolean isInitialized() {
		return super.isInitialized();
	}

	@Override
	public synchronized boolean isUiOpen() {
		return super.isUiOpen();
	}

	@Override
	public synchronized void queryCallUiOpen(@NonNull ResultCallback<Boolean> callback, @Nullable UninitializedListener onUninitialized) {
		super.queryCallUiOpen(callback, onUninitialized);
	}

	@Override
	public synchronized void postPreload(@Nullable VoidCallback onSuccess, @Nullable UninitializedListener onUninitialized) {
		super.postPreload(onSuccess, onUninitialized);
	}

	@Override
	public synchronized void setEnabledModules(@NonNull Set<VisitorCookie> modules) {
		super.setEnabledModules(modules);
	}

	@Override
	public synchronized void openConversation(@NonNull String pageId, @Nullable VoidCallback onSuccess, @Nullable InitErrorListener onInitError) {
		super.openConversation(pageId, onSuccess, onInitError);
	}

	/**
	 * Always passes ensureVisitorSession as true to showUi. Unlike most state-changing methods
	 * here, it is not synchronized.
	 */
	public void connect(boolean throttled, @Nullable VoidCallback onSuccess, @Nullable NoActivityListener onError) {
		showUi(throttled, true, onSuccess, onError);
	}

	@Override
	public void setDebugMode(boolean isDebugMode) {
		super.setDebugMode(isDebugMode);
	}

	@Override
	public void setScreenSize(int width, int height) {
		super.setScreenSize(width, height);
	}

	@Override
	public synchronized void deInitializeSession(@Nullable VoidCallback onSuccess, @Nullable Marker onPlatformError) {
		super.deInitializeSession(onSuccess, onPlatformError);
	}

	@Override
	public void showUi(boolean throttled, boolean ensureVisitorSession, @Nullable VoidCallback onSuccess, @Nullable NoActivityListener onError) {
		super.showUi(throttled, ensureVisitorSession, onSuccess, onError);
	}

	/**
	 * SdkLifecycle.init calls this first, before it creates any trackers.
	 */
	public void attachApplication(@NonNull Application application) {
		super.setApplication(application);
	}

	@Override
	public @Nullable RalderelUiListener getUiConfig() {
		// The superclass result is returned as is.
		return super.getUiConfig();
	}

	@Override
	public synchronized void configure(SdkConfig config) {
		super.configure(config);
	}

	@Override
	public @Nullable
	synchronized String getOpenConversationId() {
		return super.getOpenConversationId();
	}

	@Override
	public int getHeight() {
		return super.getHeight();
	}

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	@Override
	public synchronized void initialize(@Nullable PreloadCallback onSuccess, @Nullable InitListener onError) {
		super.initialize(onSuccess, onError);
	}

	@Override
	public Application getApplication() {
		return super.getApplication();
	}
}
