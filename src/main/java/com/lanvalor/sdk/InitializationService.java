/*
 * Runs one-time SDK setup on the IntentService worker thread and announces it by broadcast. start
 * queues an intent, and onHandleIntent exits early once SdkState reports the SDK initialized.
 * Otherwise it loads config from SdkState's config URL, reads manifest meta-data, calls
 * SdkBootstrap.init, and then broadcasts initAction. Receivers registered with getIntentFilter use
 * the same action, so they hear of setup only after all three steps have returned.
 */
package com.lanvalor.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class InitializationService extends IntentService {
    /**
     * Shared by the broadcast and getIntentFilter, so the two always match.
     */
    private static final String initAction = "com.lanvalor.sdk.ACTION." + InitializationService.class.getSimpleName();
    private static final String logTag = InitializationService.class.getSimpleName();

    public InitializationService() {
        super(InitializationService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (SdkState.isInitialized())
            return;

        configureSdk();
        loadMetaData();
        SdkBootstrap.init(getApplicationContext());
        Intent initBroadcastIntent = new Intent(initAction);
        getApplicationContext().sendBroadcast(initBroadcastIntent);
    }

    private void loadMetaData() {
        try {
            // GET_META_DATA is needed, or ApplicationInfo.metaData is not filled in.
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            MetaDataReader.read(ai.metaData);
        } catch (PackageManager.NameNotFoundException e1) {
            YMLogger.w(logTag, "NameNotFoundException, parsing metadata");
        } catch (NullPointerException e2) {
            YMLogger.w(logTag, "NullPointerException, parsing metadata");
        }
    }

    private void configureSdk() {
        SdkState.setConfig(ConfigLoader.load(SdkState.getConfigUrl()));
    }

    public static void start(Context context) {
        // IntentService handles queued intents one at a time, so overlapping start calls never run
        // onHandleIntent concurrently.
        context.startService(new Intent(context, InitializationService.class));
    }

    public static IntentFilter getIntentFilter() {
        return new IntentFilter(initAction);
    }
}
