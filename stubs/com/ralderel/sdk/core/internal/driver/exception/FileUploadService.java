// Stand-in for the Ralderel SDK's upload keep-alive service (vendor code, not served by any registry).
package com.ralderel.sdk.core.internal.driver.exception;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.support.Logger;

/**
 * Keeps the process alive while the web view uploads the files the visitor chose; the driver
 * stops it when its session ends.
 */
public class FileUploadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getData() != null) {
            Logger.logInfo("FileUploadService", "Upload started.", " Uri: ", intent.getData());
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
