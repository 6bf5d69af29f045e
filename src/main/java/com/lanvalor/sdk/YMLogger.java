package com.lanvalor.sdk;

import android.util.Log;

/**
 * This class allows you to set a log level for Lanvalor SDK related logs.  Defaults to {@link LogLevel#None}.
 */
public class YMLogger {
    /**
     * Enumeration of valid log levels.
     */
    public enum LogLevel {
        /**
         * Logs {@link LogLevel#None} messages. Setting this log level results in no messages being logged.
         */
        None(0),
        /**
         * Logs {@link LogLevel#Error} messages. Setting this log level results in only errors being logged.
         */
        Error(1),
        /**
         * Logs {@link LogLevel#Warn} messages. Setting this log level results in all messages that are warnings or errors being logged.
         */
        Warn(2),
        /**
         * Logs {@link LogLevel#Info} messages. Setting this log level results in all messages that are {@link LogLevel#Info}, {@link LogLevel#Warn}
         * or {@link LogLevel#Error} being logged.
         */
        Info(3),
        /**
         * Logs {@link LogLevel#Debug} messages. Setting this log level results in all messages that are Lanvalor specific debugs, {@link LogLevel#Info},
         * {@link LogLevel#Warn} or {@link LogLevel#Error} being logged.
         */
        Debug(4),
        /**
         * Logs {@link LogLevel#Verbose} messages. Setting this log level results in all messages that are {@link LogLevel#Info},
         * {@link LogLevel#Debug}, {@link LogLevel#Warn} or {@link LogLevel#Error} being logged.
         */
        Verbose(5);

        /**
         * Ordering value used by the threshold checks. A higher value means more verbose.
         */
        private int value;

        /**
         * Private constructor for {@link LogLevel}.
         *
         * @param value the value associated with this log level
         */
        LogLevel(int value) {
            this.value = value;
        }

        /**
         * Get the integer value associated with the log level.
         *
         * @return a value associated with the log level.
         */
        protected int getValue() {
            return value;
        }
    }

    /**
     * Global log level.
     * Defaults to LogLevel.None
     */
    private static LogLevel currentLevel = LogLevel.None;

    /**
     * Holding the class lock keeps currentLevel and the library level updated together when two
     * threads call at once. level must not be null, because toLibraryLevel switches on it.
     */
    public static void setLogLevel(LogLevel level) {
        synchronized (YMLogger.class) {
            currentLevel = level;
            org.adsdk.internal.core.logging.LogConfig.setLevel(toLibraryLevel(level));
        }
    }

    /**
     * Maps each level one-to-one onto the library's levels. The trailing return is reached only by
     * a LogLevel that has no case here.
     */
    private static org.adsdk.internal.core.logging.LogConfig.Level toLibraryLevel(LogLevel level) {
        switch (level) {
            case Error:
                return org.adsdk.internal.core.logging.LogConfig.Level.error;
            case Warn:
                return org.adsdk.internal.core.logging.LogConfig.Level.warning;
            case Info:
                return org.adsdk.internal.core.logging.LogConfig.Level.info;
            case Debug:
                return org.adsdk.internal.core.logging.LogConfig.Level.debug;
            case Verbose:
                return org.adsdk.internal.core.logging.LogConfig.Level.verbose;
            case None:
                return org.adsdk.internal.core.logging.LogConfig.Level.none;

        }
        //Logging is disabled and fallback is to set to none level.
        return org.adsdk.internal.core.logging.LogConfig.Level.none;
    }


    public static LogLevel getLogLevel() {
        return currentLevel;
    }

    /**
     * Routes by the message's own level, and the called method then applies the current threshold.
     * None matches no case, so a None message is dropped.
     */
    public static void handleLogMessage(String tag, String message, LogLevel levelForMessage) {
        if (null == message || null == levelForMessage)
            return;

        switch (levelForMessage) {
            case Error:
                e(tag, message);
                break;
            case Warn:
                w(tag, message);
                break;
            case Info:
                i(tag, message);
                break;
            case Debug:
                d(tag, message);
                break;
            case Verbose:
                v(tag, message);
                break;
        }
    }

    /**
     * Each method logs only when the current level's value is at least its own. With Warn (2), e
     * and w print while i, d and v return. With None (0), nothing prints.
     */
    public static void e(String tag, String message) {
        if (currentLevel.getValue() < LogLevel.Error.getValue())
            return;

        // A null message is dropped instead of being passed to Log.
        if (null == message)
            return;

        Log.e(tag, message);
    }

    /**
     * Also prints the stack trace to standard error. ex must not be null, because printStackTrace
     * is called on it.
     */
    public static void e(String tag, String message,Exception ex) {
        if (currentLevel.getValue() < LogLevel.Error.getValue())
            return;

        if (null == message)
            return;

        Log.e(tag, message, ex);
        ex.printStackTrace();
    }
    public static void w(String tag, String message) {
        if (currentLevel.getValue() < LogLevel.Warn.getValue())
            return;

        if (null == message)
            return;

        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        if (currentLevel.getValue() < LogLevel.Info.getValue())
            return;

        if (null == message)
            return;

        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        if (currentLevel.getValue() < LogLevel.Debug.getValue())
            return;

        if (null == message)
            return;

        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        if (currentLevel.getValue() < LogLevel.Verbose.getValue())
            return;

        if (null == message)
            return;

        Log.v(tag, message);
    }


}
