package com.conviva.platforms.android;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;

import com.conviva.api.system.PlatformStateInterface;

import java.util.List;

/**
 * android reference implementation of the {@link PlatformStateInterface}.
 *
 */
public class AndroidPlatformState implements PlatformStateInterface {
    /**
     * Set to null by release(); isScreenOff and isVisible use it without a check, so call them
     * only before release().
     */
    private Context context;

    /**
     * construct for the platform object with the Android specific context.
     *
     * @param context to be used for android specific apis
     */
    public AndroidPlatformState(Context context) {
        this.context = context;
    }

    /**
     * get the data saver mode status on android.
     *
     * @return true if the data saver mode is on
     */
    @Override
    public boolean isDataSaverActive() {
        ConnectivityManager cm = null;
        if (context != null) {
            cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // The lookup above runs first; without ACCESS_NETWORK_STATE the answer is false whatever
        // the network state.
        if(!PermissionUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")){
            return false;
        }
        if (  cm != null) {
            // Metering and restrict-background status are read only from API 24 (N); older devices
            // always report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (cm.isActiveNetworkMetered()) {
                    // Only an ENABLED restriction on a metered network counts; whitelisted or
                    // disabled status falls through to false.
                    if (cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                        // Background data usage is blocked for this app.
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * check if the screen is on or not
     *
     * @return true if the screen is off
     */
    @Override
    public boolean isScreenOff() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isScreenOn();
    }

    /**
     * check if this app's process is visible to the user
     *
     * @return true if the process is visible, or if it is not listed
     */
    @Override
    public boolean isVisible() {
        // Matches this process by pid; lower importance values mean more important, so anything up
        // to IMPORTANCE_VISIBLE counts as visible.
        int processId = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null list means not visible, while a list without this pid means visible.
        if (appProcesses==null)
            return false;
        for (int i=0; i<appProcesses.size(); i++) {
            if (appProcesses.get(i).pid==processId) {
                return appProcesses.get(i).importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return true;
    }

    /**
     * releases the resources and cleans its dependency.
     */
    @Override
    public void release() {
        // After this, isDataSaverActive returns false.
        context = null;
    }
}
