package com.conviva.platforms.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.conviva.api.system.ResultCallback;
import com.conviva.api.system.StorageInterface;

/**
 * Android specific implementation of {@link StorageInterface}, backed by SharedPreferences.
 *
 */
public class AndroidPreferenceStore implements StorageInterface {
    /**
     * Cleared by release(); both read and write use it without a check, so call them only before
     * release().
     */
    private Context context;

    /**
     * @param context used to access the SharedPreferences
     */
    public AndroidPreferenceStore(Context context) {
        this.context = context;
    }

    /**
     * reads from android SharedPreferences
     *
     * @param filename from which data required to read
     * @param key      to get the value back
     * @param listener to be invoked when success or failure
     */
    @Override
    public void readPreference(String filename, String key, ResultCallback listener) {
        // MODE_PRIVATE limits the file to this app's user id.
        SharedPreferences preferences = this.context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        String value;
        try {
            // A missing key reports success with a null value; a non-string value under the key
            // throws ClassCastException and is reported as failure.
            value = preferences.getString(key, null);
        } catch (Exception e) {
            listener.onResult(false, e.toString());
            return;
        }
        listener.onResult(true, value);
    }

    /**
     * writes to the android SharedPreferences
     *
     * @param filename from which data required to write
     * @param key      to set the value
     * @param value    of the key
     * @param listener to be invoked when success or failure
     */
    @Override
    public void writePreference(String filename, String key, String value, ResultCallback listener) {
        SharedPreferences.Editor editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes synchronously and returns whether it reached disk; on success the
        // callback receives the value just written.
        if (editor.commit()) {
            listener.onResult(true, value);
        } else {
            listener.onResult(false, "Failed to write data");
        }
    }

    /**
     * to get the resources back.
     */
    @Override
    public void release() {
        context = null;
    }
}
