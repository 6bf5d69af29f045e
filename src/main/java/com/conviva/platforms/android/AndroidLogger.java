package com.conviva.platforms.android;

import android.util.Log;

import com.conviva.api.LogSettings;
import com.conviva.api.system.LoggingInterface;

/**
 * Android implementation of the Logger interface, simply delegates logging to android Logs.
 *
 */
public class AndroidLogger implements LoggingInterface {

    /**
     * log tag.
     */
    protected final String tag="ANALYTICS";

    /**
     * logs the message from the tracker on logcat.
     *
     * @param message to be logged
     * @param logLevel {@link LogSettings.LogLevel}
     */
    @Override
    public void log(String message, LogSettings.LogLevel logLevel) {
        // Every message uses the tag "ANALYTICS"; a null level or any level other than these four
        // is dropped without logging.
        if(logLevel == LogSettings.LogLevel.DEBUG)
        {
            Log.d(tag, message);
        }
        else if(logLevel == LogSettings.LogLevel.ERROR){
            Log.e(tag, message);
        }
        else if(logLevel == LogSettings.LogLevel.INFO){
            Log.i(tag, message);
        }
        else if(logLevel == LogSettings.LogLevel.WARNING) {
            Log.w(tag, message);
        }
    }

    /**
     * releases the resources and cleans its dependency.
     */
    @Override
    public void release() {
    }
}
