/*
 * Wraps Android's Geocoder for forward lookup (address text to coordinates) and reverse lookup
 * (coordinates to addresses), each asking for at most 10 results. Both methods catch every
 * exception, print its stack trace and return the list built so far. Callers therefore never get
 * null, only a possibly empty list.
 */
package kr.co.dalrino.buddy.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class GeocodeUtil {

    /**
     * The locale is fixed at construction and applies to every lookup from this instance.
     */
    final Geocoder geocoder;

    public static class GeoLocation {
        /**
         * Package-private, so getAddressListUsingGeolocation reads them directly.
         */
        double latitude, longitude;

        public GeoLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public GeocodeUtil(Context context) {
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    public GeocodeUtil(Context context, Locale locale) {
        geocoder = new Geocoder(context, locale);
    }

    public ArrayList<GeoLocation> getGeoLocationListUsingAddress(String address) {
        ArrayList<GeoLocation> list = new ArrayList<>();

        try {
            Logger.d("[Geocoder] getGeoLocationList address = " + address);
            // A null result or any lookup exception is caught, leaving the list empty.
            for (Address a : geocoder.getFromLocationName(address, 10)) {
                list.add(new GeoLocation(a.getLatitude(), a.getLongitude()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public ArrayList<Address> getAddressListUsingGeolocation(GeoLocation location) {
        ArrayList<Address> list = new ArrayList<>();

        try {
            // If the returned list is not an ArrayList, or location is null, the exception is
            // caught and the initial empty list is returned.
            list = (ArrayList<Address>) geocoder.getFromLocation(location.latitude, location.longitude, 10);
            if (list == null) {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
