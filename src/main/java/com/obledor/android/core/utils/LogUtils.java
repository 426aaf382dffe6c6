/*
 * Every logging method here has an empty body, so calls such as LogUtils.e return at once and
 * their tags, messages and exceptions are dropped.
 */
package com.obledor.android.core.utils;

@SuppressWarnings({"unused", "EmptyMethod"})
public class LogUtils {
    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable exception) {
    }

    public static void i(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }
}
