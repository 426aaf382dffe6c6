/*
 * Lazily builds one shared DefaultSdk and returns it as a Named. The same object is also a
 * BridgeFactory: its create method builds a CallModule from a device driver and the
 * application-level context.
 */
package app.sdk;

import android.app.Application;

import com.ralderel.sdk.core.Named;

import app.call.CallModule;
import webbridge.BridgeFactory;
import webbridge.WebViewBridge;
import webdriver.MobileDeviceDriver;

public class RalderelHttpFactory {
	private static DefaultSdk instance;

	private RalderelHttpFactory() {
	}

	/**
	 * Synchronized so that concurrent first calls still construct only one DefaultSdk.
	 */
	private static synchronized DefaultSdk getInstance() {
		if (instance == null) {
			// load the default SDK
			instance = new DefaultSdk();
		}
		return instance;
	}

	public static Named getSdk() {
		return getInstance();
	}

	private static class DefaultSdk implements Named, BridgeFactory {

		@Override
		public WebViewBridge create(MobileDeviceDriver mobileDevice,
				Application applicationContext) {
			return new CallModule(mobileDevice, applicationContext
					.getApplicationContext());
		}

		@Override
		public String getName() {
			return DefaultSdk.class.getSimpleName();
		}

	}

}
