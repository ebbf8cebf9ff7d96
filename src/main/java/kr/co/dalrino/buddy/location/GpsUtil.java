/*
 * Reports whether the GPS provider is on and asks Play services whether the device settings
 * satisfy a high-accuracy location request, opening the system resolution dialog when they can be
 * fixed. The constructor builds the LocationRequest and LocationSettingsRequest once, and
 * requestTurnOnGPS reuses them on each call. The dialog's outcome reaches the Activity's
 * onActivityResult under GPS_REQUEST, so the resolution path needs the constructor's context to be
 * an Activity.
 */
package kr.co.dalrino.buddy.location;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.orhanobut.logger.Logger;

public class GpsUtil {

    /**
     * Request code under which the resolution dialog's result comes back to the Activity.
     */
    public static final int GPS_REQUEST = 119;

    private Context context;
    private LocationManager locationManager;
    private LocationRequest locationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
        void performGpsStatus(boolean performOnOff);
    }

    public GpsUtil(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.mSettingsClient = LocationServices.getSettingsClient(context);

        this.locationRequest = LocationRequest.create();
        // High accuracy with a 10 s interval and 2 s fastest interval is what the settings check
        // evaluates against.
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(10 * 1000);
        this.locationRequest.setFastestInterval(2 * 1000);

        this.mLocationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(this.locationRequest)
                .build();
    }

    /**
     * Checks only the GPS provider, not network-based location.
     */
    public boolean isEnabledGPS() {
        return this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void requestTurnOnGPS() {
        /* GPS를 켜라는 상황을 유도하는 작업 */
        this.mSettingsClient.checkLocationSettings(this.mLocationSettingsRequest)
                .addOnFailureListener(e -> {

                    // The status code picks the branch; codes other than the two handled are only
                    // logged.
                    int statusCode = ((ApiException) e).getStatusCode();
                    Logger.d("GpsUtil onFailure statusCode = " + statusCode);

                    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // The context is cast to Activity to show the system dialog; a failure
                            // to send the intent is only logged.
                            rae.startResolutionForResult((Activity) this.context, GPS_REQUEST);
                        } catch (IntentSender.SendIntentException sie) {
                            Logger.d("GpsUtil PendingIntent unable to execute request.");
                        }

                    } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {

                        // Settings that cannot be changed from within the app are reported to the
                        // user in a long toast.
                        String errorMessage = "GpsUtil Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                        Logger.e(errorMessage);
                        Toast.makeText(this.context, errorMessage, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
