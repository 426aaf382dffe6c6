/*
 * Uncaught-exception handler that writes the trimmed stack trace to both the daily log and the
 * crash log as CRASH entries. It then passes the exception to the handler it wrapped, so the
 * platform's usual crash handling still follows the logging.
 */
package com.obledor.android.core.exception;

import android.util.Log;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

import core.LogFileManager;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUEH;

    public ExceptionHandler(Thread.UncaughtExceptionHandler defaultUEH) {
        this.defaultUEH = defaultUEH;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        String crashtoString = Log.getStackTraceString(e).trim();

        LogFileManager.writeDailyLog(crashtoString, LoggerPresenter.LoggerType.CRASH);
        LogFileManager.writeCrashLog(Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.CRASH);

        defaultUEH.uncaughtException(thread, e);
    }
}
