/*
 * Collects device facts for the analytics API on Android. Screen size comes from the default
 * display, and model, maker and brand come from Build. The OS version reads a system property on
 * Amazon devices and the release string elsewhere. The device type comes from the UI mode, and the
 * app version from the package manager. Methods that need the context fall back to null, UNKNOWN
 * or an empty string once release() has cleared it.
 */
package com.conviva.platforms.android;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.conviva.api.DeviceType;
import com.conviva.api.system.DeviceInfoInterface;
import com.conviva.utils.SystemPropertyReader;

import java.util.HashMap;
import java.util.Map;

public class AndroidDeviceInfo implements DeviceInfoInterface {

    /**
     * Set to null by release(), so every method that uses it checks for null first.
     */
    private Context context;

    public AndroidDeviceInfo(Context context){
        this.context = context;
    }

    @Override
    public Map<String, Object> getScreenMetrics() {
        // The map is returned only if a context, display service and default display exist and
        // both sizes are positive; otherwise the result is null.
        if(context != null) {
            Map<String, Object> screenMetrics = new HashMap<>();
            Point size = new Point();
            final DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display display = null;
            if (dm != null) {
                // The built-in screen.
                display = dm.getDisplay(Display.DEFAULT_DISPLAY);
                if (display != null) {
                    // Real size counts the full panel in pixels, without taking away system bars.
                    display.getRealSize(size);
                    if (size.x > 0 && size.y > 0) {
                        screenMetrics.put("deviceScreenWidth", size.x);
                        screenMetrics.put("deviceScreenHeight", size.y);
                        // The scale is fixed at 1.0 because the sizes are raw pixels, so a
                        // 1920x1080 panel yields width 1920, height 1080, scale 1.0.
                        screenMetrics.put("deviceScreenScaleFactor", 1.0);
                        return screenMetrics;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getOsVersion() {
        String version;
        // Any letter case of "amazon" matches, so "Amazon" takes this branch.
        if(Build.MANUFACTURER.equalsIgnoreCase("amazon")) {
            // "Unknown" is the fallback passed when the property has no value.
            version = SystemPropertyReader.get("ro.build.mktg.fireos", "Unknown");
        } else {
            version = Build.VERSION.RELEASE;
        }
        return version;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public DeviceType getDeviceType() {
        if(context != null){
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            // Only the television UI mode gives SETTOP; a missing service or any other mode gives
            // UNKNOWN.
            if(uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION){
                return DeviceType.SETTOP;
            }
            else
                return DeviceType.UNKNOWN;
        }
        else
            return DeviceType.UNKNOWN;
    }

    @Override
    public String getNetworkOperator() {
        return null;
    }

    @Override
    public String getCarrierName() {
        return null;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getAppVersion(){
        if(context == null) return "";
        PackageInfo pInfo = null;
        try {
            // Flags 0 ask for no extra package details, because only versionName is read.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public void release() {
        // After this, getScreenMetrics returns null, getDeviceType returns UNKNOWN and
        // getAppVersion returns "".
        this.context = null;
    }
}
