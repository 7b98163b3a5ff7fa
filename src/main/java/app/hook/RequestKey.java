package app.hook;

import java.util.Map;

/**
 * Acts as a value key: equal only to another RequestKey of exactly this class with the same code,
 * payload and headers.
 */
public class RequestKey {
    public final String payload;
    public final int code;
    public final Map<String, String> headers;

    public RequestKey(int code, String payload, Map<String, String> headers) {
       this.payload = payload;
       this.code = code;
       this.headers = headers;
    }
    
    private static int unmaskKey(int value) {
     int highest = value >> 24 & 0xFF;
     int high = value >> 16 & 0xFF;
     int low = value >> 8 & 0xFF;
     int lowest = value & 0xFF;
     int mask = 0x21BD699A;
     int[] bytes = new int[]{lowest, low, high, highest};
     for (int index = 0; index < bytes.length; ++index) {
        bytes[index] ^= mask;
     }
     return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

    @Override
    public boolean equals(Object other) {
       if (this == other) {
          return true;
       } else if (other != null && RequestKey.class == other.getClass()) {
          RequestKey key = (RequestKey)other;
          // payload and headers must be non-null, because equals and hashCode call methods on them.
          return this.code == key.code && this.payload.equals(key.payload) && this.headers.equals(key.headers);
       } else {
          return false;
       }
    }

    @Override
    public int hashCode() {
       int mixed = TextBuilders.hashMix(this.payload, this.code * 31, 31);
       return this.headers.hashCode() + mixed;
    }
}
