/*
 * Holds SDK settings, which are assembled through the nested Builder. Client id, endpoint, storage
 * and logger are required up front. The other fields start at defaults, and a few of them have
 * builder setters. The pattern, cookie and plugin getters return fresh copies, so callers cannot
 * change the stored collections. build hands out its current object and then continues on a copy,
 * so later builder calls never alter a config that was already returned.
 */
package com.ralderel.sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class SdkConfig {

	private List<Named> plugins;
	private KeyValueStore callbacks;
	private List<Pattern> customPatterns = new ArrayList<>();
	private List<Pattern> defaultPatterns = Arrays.asList(Pattern.compile("^" + Pattern.quote("https://") + ".*"), Pattern.compile("^" + Pattern.quote("mailto:") + ".*"), Pattern.compile("^" + Pattern.quote("tel:") + ".*"));
	private String pathPrefix = "/ralderel";
	private String domain;
	private boolean trackingEnabled = true;
	private boolean offlineEnabled = true;
	private HashSet<VisitorCookie> cookies = new HashSet<>();
	private String cookiePath;
	private String endpoint;
	private String clientId;
	private boolean pollingEnabled = true;
	private boolean retryEnabled = true;
	private boolean autoStart = true;
	private EventLogger logger;

	/**
	 * Fields keep their initializer defaults; outside subclasses, instances come from Builder.
	 */
	protected SdkConfig() {
	}

	public boolean isAutoStart() {
		return autoStart;
	}

	public boolean isOfflineEnabled() {
		return offlineEnabled;
	}

	public boolean isRetryEnabled() {
		return retryEnabled;
	}

	@NonNull
	public String getPathPrefix() {
		return pathPrefix;
	}

	@NonNull
	public List<Pattern> getDefaultPatterns() {
		return new ArrayList<>(defaultPatterns);
	}

	@NonNull
	public List<Pattern> getCustomPatterns() {
		return new ArrayList<>(customPatterns);
	}

	@Nullable
	public String getDomain() {
		return domain;
	}

	public boolean isTrackingEnabled() {
		return trackingEnabled;
	}

	@Nullable
	public String getCookiePath() {
		return cookiePath;
	}

	/**
	 * Returns the stored KeyValueStore itself rather than a copy, so every config built from one
	 * Builder shares it.
	 */
	@NonNull
	public KeyValueStore getCallbacks() {
		return callbacks;
	}

	@NonNull
	public String getClientId() {
		return clientId;
	}

	@NonNull
	public String getEndpoint() {
		return endpoint;
	}

	@NonNull
	public Set<VisitorCookie> getCookies() {
		return new HashSet<>(cookies);
	}

	@NonNull
	public List<Named> getPlugins() {
		return new ArrayList<>(plugins);
	}

	@NonNull
	public EventLogger getLogger() {
		return logger;
	}

	public static final class Builder {

		private SdkConfig config;

		/**
		 * plugins starts as an empty mutable list so that addPlugin can append to it. The storage
		 * and logger objects are kept by reference.
		 */
		public Builder(@NonNull String clientId, @NonNull String endpoint, @NonNull KeyValueStore storage, @NonNull EventLogger logger) {
			config = new SdkConfig();
			config.clientId = clientId;
			config.endpoint = endpoint;
			config.callbacks = storage;
			config.plugins = new ArrayList<>();
			config.logger = logger;
		}

		/**
		 * Copies every field except pollingEnabled and autoStart, which keep their default of true
		 * in the new config. The logger and the callbacks store stay shared by reference.
		 */
		public Builder(@NonNull SdkConfig config) {
			this.config = new SdkConfig();
			this.config.pathPrefix = config.getPathPrefix();
			this.config.retryEnabled = config.isRetryEnabled();
			this.config.logger = config.getLogger();
			this.config.defaultPatterns = config.getDefaultPatterns();
			this.config.customPatterns = config.getCustomPatterns();
			this.config.domain = config.getDomain();
			this.config.trackingEnabled = config.isTrackingEnabled();
			this.config.offlineEnabled = config.isOfflineEnabled();
			this.config.cookies = new HashSet<>(config.getCookies());
			this.config.cookiePath = config.getCookiePath();
			this.config.endpoint = config.getEndpoint();
			this.config.clientId = config.getClientId();
			this.config.callbacks = config.getCallbacks();
			this.config.plugins = new ArrayList<>(config.getPlugins());
		}

		public Builder setTrackingEnabled(boolean enable) {
			this.config.trackingEnabled = enable;
			return this;
		}

		/**
		 * Copies the set, so later changes to the caller's set do not reach the config.
		 */
		public Builder setCookies(@NonNull Set<VisitorCookie> cookies) {
			this.config.cookies = new HashSet<>(cookies);
			return this;
		}

		public Builder addPlugin(@NonNull Named plugin) {
			this.config.plugins.add(plugin);
			return this;
		}

		/**
		 * The returned object is detached from the builder. For example, a call to addPlugin(p)
		 * after build() changes only the next config that gets built.
		 */
		public SdkConfig build() {
			SdkConfig config = this.config;
			this.config = new Builder(this.config).config;
			return config;
		}
	}
}
