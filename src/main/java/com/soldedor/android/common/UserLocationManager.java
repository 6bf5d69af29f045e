/*
 * Turns the device's current position into a geocoded Address and reports it through an
 * OnLocationResult listener, also storing it on the application and sending it as a local
 * broadcast. A caller builds it from an Activity or a Fragment, sets the listener, calls
 * fetchLocation, and forwards permission results to onRequestPermissionsResult. fetchLocation
 * checks that location is on, then requests the permission, shows a rationale dialog, or goes to
 * getLocation. getLocation tries the fused client's cached fix first and falls back to
 * LocationManager updates. Each fix goes through handleLocation, which geocodes off the main
 * thread and reports on it, and release clears every reference and the listener.
 */
package com.soldedor.android.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * As the LocationListener, this object receives the updates that useLocationManager registers, and
 * stopListening removes them.
 */
public class UserLocationManager implements LocationListener {


    /**
     * Passed with each permission request made here; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    public static final int LOCATION_REQUEST_CODE = 111;

    // The minimum distance to change Updates in meters
    private static final long MIN_UPDATE_DISTANCE = 100;

    // The minimum time between updates in milliseconds
    private static final long MIN_UPDATE_TIME = 1000;

    public static final String TAG = "location_manager";

    /**
     * Extra key under which sendBroadcast stores the weather Location built from the Address.
     */
    public static final String KEY_LOCATION = "ADDRESS";

    /**
     * Action of the local broadcast sent for each non-null resolved address.
     */
    public static final String ACTION_LOCATION_CHANGE = "com.soldedor.android.ACTION_LOCATION_CHANGE";

    /**
     * Chosen once in init: GPS if enabled, else network, else null. It stays fixed even if
     * settings change later, and it decides which permission is asked for.
     */
    private String locationProvider = null;
    /**
     * Fine location for GPS and coarse for network; for any other provider it is null, and
     * requestPermission then reports a denial at once.
     */
    private String permission = null;
    /**
     * The three references are weak, so this object does not stop the activity, fragment or
     * context from being collected. Any of them can read null once its target is gone.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;
    private WeakReference<Context> contextRef;
    private LocationManager locationManager;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Null until setOnLocationListener; every report first checks it, and handleLocation does no
     * work at all without it.
     */
    private OnLocationResult onLocationResult;


    /**
     * Both activityRef and contextRef point at the activity, and fragmentRef stays null. The
     * services and init are set up only if the reference still resolves.
     */
    public UserLocationManager(Activity activity) {
        activityRef = new WeakReference<>(activity);

        Context context = (contextRef = new WeakReference<>(activity)).get();
        if (context != null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context);
            init();
        }
    }

    /**
     * activityRef stays null here, and the context comes from the fragment. If the fragment is not
     * attached that context is null, so the services, provider and permission all stay null and
     * fetchLocation reports onDisabled.
     */
    public UserLocationManager(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        Context context = (contextRef = new WeakReference<>(fragment.getContext())).get();
        if (context != null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context);
            init();
        }
    }

    /**
     * Runs after contextRef is set, because the provider is read from the context and the
     * permission follows from the provider.
     */
    private void init() {
        final Activity activity = getActivity();
        if (activity != null) {
            // watch this instance for memory leaks
            AbcApplication.getRefWatcher(activity).watch(this);
        }
        locationProvider = getLocationProvider(contextRef.get());
        permission = getPermissionByProvider(locationProvider);

    }

    /**
     * Once the listener is cleared, pending geocode results and later fixes report nothing.
     */
    public void release() {
        fragmentRef = null;
        activityRef = null;
        contextRef = null;
        locationManager = null;
        fusedLocationClient = null;
        locationProvider = null;
        permission = null;
        onLocationResult = null;
    }

    /**
     * Checks run in this order. With location off, only onDisabled is reported and no permission
     * is asked for. A missing permission is requested, and the answer arrives later through
     * onRequestPermissionsResult. For example, with GPS off and network on, the coarse permission
     * is checked.
     */
    public void fetchLocation() {

        final boolean locationEnabled = isLocationEnabled(contextRef.get());
        if (!locationEnabled) {
            if (onLocationResult != null) {
                onLocationResult.onDisabled();
            }
            return;
        }

        if (shouldRequestPermission()) {
            requestPermission();
        } else if (shouldShowPermissionRationale()) {
            showPermissionRationale();
        } else {
            getLocation();
        }
    }

    /************ This is the method to get the location **************/
    @SuppressLint("MissingPermission")
    private void getLocation() {
        //check location providers
        if (!isLocationEnabled(contextRef.get()) || locationProvider == null || locationProvider.isEmpty()) {
            // Settings are checked again because this is also reached from the permission result.
            // A provider that was off when init ran leaves locationProvider null and lands here as
            // disabled too.
            if (onLocationResult != null) {
                onLocationResult.onDisabled();
            }
            return;
        }

        // The fused client's cached fix is tried first; LocationManager updates serve as the
        // fallback.
        if (fusedLocationClient != null) {
            doLocationRequest();
        } else {
            useLocationManager();
        }
    }

    /**
     * onLocation carries the geocoded Address, or null when none was found. onDeny covers a
     * refused permission, a permission that cannot be asked for, and a declined rationale.
     * onDisabled covers location settings being off and a provider being switched off during
     * updates.
     */
    public interface OnLocationResult {
        void onLocation(@Nullable Address location);
        void onDeny();
        void onDisabled();
    }

    public void setOnLocationListener(OnLocationResult onLocationResult) {
        this.onLocationResult = onLocationResult;
    }

    /**
     * The owner has to forward its own permission callback here. Only the first permission and
     * grant are read, because each request made here carries one permission. An empty grant array,
     * or any other first permission, counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (permissions.length > 0 && permissions[0].equalsIgnoreCase(permission)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                } else {
                    if (onLocationResult != null) {
                        onLocationResult.onDeny();
                    }
                }
            } else {
                if (onLocationResult != null) {
                    onLocationResult.onDeny();
                }
            }
        }
    }

    /**
     * Reads LocationManager's cached fix for the provider chosen in init and geocodes it on the
     * calling thread. It returns null while a permission request or rationale is pending, when no
     * fix is cached, or when no geocoder or context is available.
     */
    @Nullable
    @SuppressLint("MissingPermission")
    public Address getLastKnown() {
        Address address = null;
        Log.d("CURRENT_LOCATION", "get last known");
        if (shouldRequestPermission()){
            requestPermission();
            return null;
        } else if (shouldShowPermissionRationale()) {
            showPermissionRationale();
            return null;
        }

        final Location lastKnown = locationManager.getLastKnownLocation(locationProvider);
        if (lastKnown != null) {
            final double longitude = lastKnown.getLongitude();
            final double latitude = lastKnown.getLatitude();
            if (Geocoder.isPresent() && contextRef != null && contextRef.get() != null) {
                Geocoder geocoder = new Geocoder(contextRef.get());
                List<Address> addresses = null;
                try {
                    // Asks for at most one result. Any exception, such as an IOException from the
                    // geocoding service, leaves addresses null, and the null address passed to
                    // sendBroadcast is dropped there.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (Exception ignore){}
                if (addresses != null) {
                    if (addresses.size() > 0)
                        address = addresses.get(0);
                }
                sendBroadcast(address);
                Log.d("CURRENT_LOCATION", "last known: " + address);
                return address;
            }
        }

        return address;
    }

    /**
     * The fused path only reads a cached fix and registers nothing, so only the LocationManager
     * updates need removing.
     */
    public void stopListening() {
        Log.d("CURRENT_LOCATION", "stopLocationRequest");
        locationManager.removeUpdates(this);
    }

    /**
     * Uses only the fused client's last cached fix, not fresh updates. A failed task, or a null
     * fix when the device has none cached, falls back to useLocationManager.
     */
    @SuppressLint("MissingPermission")
    private void doLocationRequest() {

        fusedLocationClient.getLastLocation()
                .addOnFailureListener((e) -> useLocationManager())
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        handleLocation(location);
                    } else {
                        useLocationManager();
                    }
                });
    }

    /**
     * Registers this object for updates at most every 1000 ms and 100 m apart. Each update arrives
     * in onLocationChanged until stopListening is called.
     */
    @SuppressLint("MissingPermission")
    private void useLocationManager() {

        Log.d("CURRENT_LOCATION", "requesting: " + locationProvider);
        if (locationProvider == null) {

            if (fusedLocationClient != null) {
                doLocationRequest();
            } else {
                if (onLocationResult != null) {
                    onLocationResult.onDisabled();
                }
            }

            return;
        }
        // the 2nd parameter is the time in milliseconds and the 3rd is the distance in meters
        locationManager.requestLocationUpdates(
                locationProvider,
                MIN_UPDATE_TIME,
                MIN_UPDATE_DISTANCE,
                this);
    }

    /**
     * Asks a live fragment first, then the activity. With neither, or with no permission known for
     * the provider, no rationale is shown.
     */
    private boolean shouldShowPermissionRationale() {
        if (permission == null) {
            return false;
        }
        if (fragmentRef != null && fragmentRef.get() != null) {
            return fragmentRef.get().shouldShowRequestPermissionRationale(permission);
        } else if (activityRef != null && activityRef.get() != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permission);
        } else {
            return false;
        }
    }

    /**
     * True whenever the provider's permission is not granted, and also when the provider or
     * context is null, since hasLocationPermission returns false then.
     */
    private boolean shouldRequestPermission() {
        return !hasLocationPermission(contextRef.get(), locationProvider);
    }

    /**
     * The dialog is built on the owner's activity. OK runs the whole fetchLocation check again,
     * and Cancel reports onDeny.
     */
    private void showPermissionRationale() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.permissions_title);
        builder.setMessage(R.string.permissions_message_weather);
        builder.setPositiveButton(R.string.permissions_ok, (dialogInterface, i) -> {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            fetchLocation();
        });

        builder.setNegativeButton(R.string.permissions_cancel, (dialogInterface, i) -> {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            if (onLocationResult != null) {
                onLocationResult.onDeny();
            }
        });
        builder.create().show();
    }

    /**
     * Prefers a live fragment's host activity, which is null while the fragment is detached.
     * Otherwise it uses the activity given to the constructor.
     */
    private Activity getActivity() {
        if (fragmentRef != null && fragmentRef.get() != null) {
            return fragmentRef.get().getActivity();
        } else {
            return activityRef.get();
        }
    }

    /**
     * The answer reaches onRequestPermissionsResult only if the owner forwards it. With no
     * permission for the provider, or no live owner, onDeny is reported at once.
     */
    private void requestPermission() {
        if (permission == null) {
            if (onLocationResult != null) {
                onLocationResult.onDeny();
            }
            return;
        }

        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().requestPermissions(new String[]{permission}, LOCATION_REQUEST_CODE);
        } else if (activityRef != null && activityRef.get() != null) {
            ActivityCompat.requestPermissions(activityRef.get(), new String[] {permission}, LOCATION_REQUEST_CODE);
        } else if (onLocationResult != null) {
            onLocationResult.onDeny();
        }
    }

    /**
     * Null addresses are dropped. Otherwise the Address is wrapped in the weather Location model
     * and stored on the application even when the context is gone; it is broadcast only while the
     * context lives.
     */
    private void sendBroadcast(final Address address) {
        //send location to app broadcast
        if (address != null) {
            final Intent intent = new Intent(ACTION_LOCATION_CHANGE);
            final com.soldedor.android.models.weather.Location location =
                    new com.soldedor.android.models.weather.Location(address);
            intent.putExtra(KEY_LOCATION, location);
            AbcApplication.setLocation(location);
            final Context context = contextRef.get();
            if (context != null) {
                boolean broadcastSent = LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(intent);
                Log.d("CURRENT_LOCATION", "sent: " + broadcastSent);
            }
        }
    }

    /**
     * This takes a location from GPS or from LocationManager and passes the resolved Address to the listener
     */
    private void handleLocation(@NonNull Location location) {
        Log.d("CURRENT_LOCATION", location.toString());

        // Without a listener the fix is ignored, so fixes that arrive after release do no
        // geocoding.
        if (onLocationResult != null) {
            final double longitude = location.getLongitude();
            final double latitude = location.getLatitude();
            // The context is read before the background task starts, so the task does not depend
            // on contextRef, which release clears.
            final Context context = contextRef.get();

            // The lookup may block on network I/O, so it runs off the main thread, and the result
            // comes back to the main thread.
            AsyncTask.execute(() -> {
                Address address = null;
                // Without a geocoder or context the address stays null, and onLocation is still
                // called with null.
                if (Geocoder.isPresent() && context != null) {
                    Geocoder geocoder = new Geocoder(context);
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (Exception ignore) {}
                    if (addresses != null) {
                        if (addresses.size() > 0) {
                            address = addresses.get(0);
                        }
                    }

                    // The fallback reads the last fix and geocodes it too. A release meanwhile
                    // clears the fields it reads, and then leaves the address null.
                    if (address == null) {
                        try {
                            address = getLastKnown();
                        } catch (Exception ignore) {}
                    }
                }
                final Address result = address;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Nothing is reported once release has run.
                    if (onLocationResult != null) {
                        sendBroadcast(result);
                        onLocationResult.onLocation(result);
                    }
                });
            });
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // called on every location update requested in useLocationManager
        handleLocation(location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        Log.d("CURRENT_LOCATION", i + " | " + bundle.toString());
    }

    @Override
    public void onProviderEnabled(String s) {
        Log.d("CURRENT_LOCATION", "onProviderEnabled: " + s);
    }

    /**
     * The updates stay registered; only the listener is told that location is now disabled.
     */
    @Override
    public void onProviderDisabled(String s) {
        Log.d("CURRENT_LOCATION", "onProviderDisabled: " + s);
        if (onLocationResult != null) {
            onLocationResult.onDisabled();
        }
    }


    /**
     * Maps GPS to fine location and network to coarse location; a null or any other provider name
     * gives null.
     */
    public static String getPermissionByProvider(String locationProvider) {
        @Nullable String permission = null;
        if (locationProvider != null) {
            switch (locationProvider) {
                case LocationManager.GPS_PROVIDER:
                    permission = Manifest.permission.ACCESS_FINE_LOCATION;
                    break;
                case LocationManager.NETWORK_PROVIDER:
                    permission = Manifest.permission.ACCESS_COARSE_LOCATION;
                    break;
            }
        }
        Log.d("LOCATION_GET", "permission: " + permission);

        return permission;
    }


    /**
     * Check for permission using the appropriate permission or false if null location provider
     */
    public static boolean hasLocationPermission(Context context, String locationProvider) {
        if (locationProvider == null) {
            return false;
        }
        // A provider other than GPS or network has no matching permission, so the result is false.
        final String permission = getPermissionByProvider(locationProvider);
        return permission != null && context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Check for permission using the appropriate permission or false if null location provider
     */
    public static boolean hasLocationPermission(Context context) {
        // The provider is picked from current settings. With both GPS and network off the
        // permission is null and the result is false, whatever was granted.
        final String permission = getPermissionByProvider(getLocationProvider(context));
        return permission != null && context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check for GPS and NETWORK Settings on device
     */
    public static boolean isLocationEnabled(Context context) {
        // True if either GPS or network is enabled. A null context, a missing service, or an
        // exception during the query leaves any provider not yet read counted as off.
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                try {
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ignore) {
                }
            }
        }
        return gpsEnabled || networkEnabled;
    }


    @Nullable
    public static String getLocationProvider(Context context) {
        // GPS wins when both are enabled, and network is used only when GPS is off. The result is
        // null with a null context or with both providers off.
        String locationProvider = null;
        if (context != null) {
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                }
            }
            Log.d("LOCATION_GET", "provider: " + locationProvider);
        }

        return locationProvider;
    }
}
