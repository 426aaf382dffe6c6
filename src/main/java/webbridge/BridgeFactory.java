/*
 * Creates a WebViewBridge for a given device driver host and application.
 */
package webbridge;

import android.app.Application;

import webdriver.MobileDeviceDriver;

public interface BridgeFactory {
	WebViewBridge create(MobileDeviceDriver host, Application application);
}
