/*
 * Holds a caller-supplied Context and LocationManager together with a CachedLocation record of its
 * own, and exposes a public static instance slot. All fields are set in the constructor except
 * instance, which no code in this file assigns.
 */
package app.hook;

import android.content.Context;
import android.location.LocationManager;

public class LocationHelper {
    public final Context context;
    public final LocationManager locationManager;
    public final CachedLocation cachedLocation;
    public static LocationHelper instance;

    /**
     * Byte-wise XOR with the constant's low byte 0xDA, repacked in the same order, so 0 maps to
     * 0xDADADADA.
     */
    private static int unmaskKey(int encoded)
    {
        int[] bytes = new int[4];
        bytes[0] = encoded & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[3] = (encoded >> 24) & 0xFF;
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] ^= 0x901acada;
        }
        return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

    public LocationHelper(Context context, LocationManager locationManager) {
        this.cachedLocation = new CachedLocation();
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Mutable record with a validity flag and a timestamp, which start as false and 0; nothing in
     * this file writes either field.
     */
    public static class CachedLocation
    {
        public boolean valid;
        public long timestamp;

        /**
         * Same byte-wise scheme as unmaskKey, with low byte 0x6A, so 0 maps to 0x6A6A6A6A.
         */
        private static int unmaskTag(int encoded)
        {
            int[] bytes = new int[4];
            bytes[0] = encoded & 0xFF;
            bytes[1] = (encoded >> 8) & 0xFF;
            bytes[2] = (encoded >> 16) & 0xFF;
            bytes[3] = (encoded >> 24) & 0xFF;
            for (int i = 0; i < bytes.length; i++)
            {
                bytes[i] ^= 0x6ef6b56a;
            }
            return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }
    }
}
