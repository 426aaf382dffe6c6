package com.ralderel.sdk.core.internal;

import android.app.Application;

import com.ralderel.sdk.core.ActionHandler;
import com.ralderel.sdk.core.EventLogger;
import com.ralderel.sdk.core.SdkConfig;

import af.ConnectionManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import webdriver.MobileDeviceDriver;
import webdriver.SessionFactory;

import webbridge.BridgeConfigurator;
import webbridge.BridgeFactory;
import webbridge.PushTokenListener;
import webbridge.WebViewBridge;

import app.module.EventDispatcher;

/**
 * Backend hooks that the core API needs from a concrete SDK variant.
 */
public interface ApiBackend {

    interface ApiAction {

        void call();

    }

    interface ApiTaskListener {

    }

    ConnectionManager getConnection();

    EventDispatcher getEventDispatcher();

    PushTokenListener getModuleFactory();

    void runOnApiThread(ApiAction action, ApiTaskListener listener);

    SessionFactory getConfigFactory();

    MobileDeviceDriver createSession(Application application, SdkConfig config, EventLogger session, boolean debugLogging, ActionHandler actionHandler, List<BridgeFactory> bridgeSet);

    /**
     * Creates one bridge per factory in list order, appending each to serviceBridges and, when the
     * bridge also implements BridgeConfigurator, to controlSurfaceProviderModules. Returns the
     * union of their JS method names, so duplicate names across bridges collapse to one entry. An
     * empty bridgeSet returns an empty set.
     */
    static Set<String> collectModuleNames(List<WebViewBridge> serviceBridges, List<BridgeConfigurator> controlSurfaceProviderModules, List<BridgeFactory> bridgeSet, MobileDeviceDriver session, Application applicationContext) {
        Set<String> knownJsMethods = new HashSet<>();
        for (BridgeFactory bridge : bridgeSet) {
            WebViewBridge serviceBridge = bridge.create(session, applicationContext);
            serviceBridges.add(serviceBridge);
            if (serviceBridge instanceof BridgeConfigurator) {
                controlSurfaceProviderModules.add((BridgeConfigurator) serviceBridge);
            }
            knownJsMethods.addAll(Arrays.asList(serviceBridge.getJsMethodNames()));
        }
        return knownJsMethods;
    }
}
