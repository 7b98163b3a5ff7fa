/*
 * Extends JsonModel2 with an optional string-to-string attribute map that takes part in JSON
 * writing, JSON reading, equality and hashing. Each override delegates to the superclass first and
 * then handles the map. As a result, the map is written after the parent's fields and only narrows
 * the parent's equality. A null map is a distinct state: it is omitted on write, comes back as
 * null when the key is absent on read, and compares unequal to an empty map.
 */
package app.hook;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonMapModel extends JsonModel2 {
    public Map<String, String> attributes;

    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);

        // Returning here writes no key at all, and fromJson turns that absence back into a null
        // map.
        if (attributes == null) {
            return;
        }

        Map<String, String> map = attributes;
        stringer.key(decodeString(10, 20, -22178)).object();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    @Override
    public void fromJson(JSONObject obj) throws JSONException {
        super.fromJson(obj);

        Map<String, String> m;
        JSONObject attributesJson = obj.optJSONObject(decodeString(0, 10, -9714));
        if (attributesJson != null) {
            // The map is sized to the number of keys in the JSON object, and each value is stored
            // under its key as read by getString.
            m = new HashMap<>(attributesJson.length());
            Iterator keys = attributesJson.keys();
            while (keys.hasNext()) {
                String k = (String) keys.next();
                m.put(k, attributesJson.getString(k));
            }
        } else {
            m = null;
        }
        attributes = m;
    }

    @Override
    public boolean equals(Object other) {
        boolean res = true;
        if (this == other) {
            return true;
        }
        if ((other == null) || getClass() != other.getClass()) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        JsonMapModel that = (JsonMapModel) other;
        Map<String, String> m1 = this.attributes;
        Map<String, String> m2 = that.attributes;
        if (m1 != null) {
            return m1.equals(m2);
        } else if (m2 != null) {
            res = false;
        }
        return res;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        int attributesHash = this.attributes != null ? this.attributes.hashCode() : 0;
        // Computes attributesHash + 31 * parent hash. For example, a parent hash of 2 and a map
        // hash of 5 give 67; int overflow wraps silently.
        return attributesHash + result * 31;
    }

    private static short[] encodedStrings = {-9602, -9604, -9631, -9602, -9621, -9604, -9606, -9625, -9621, -9603,
            -22226, -22228, -22223, -22226, -22213, -22228, -22230, -22217, -22213, -22227};

    /**
     * Returns the table elements from start inclusive to end exclusive, each XORed with key and
     * cast to a char. The two ranges used here, 0–10 and 10–20, each yield a 10-character string.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) ((encodedStrings[start + i] ^ key));
        }
        return new String(chars);
    }

    private static int xorIntKey(int key) {
        int[] intChars = new int[4];
        intChars[3] = key >> 24 & 0xFF;
        intChars[2] = key >> 16 & 0xFF;
        intChars[1] = key >> 8 & 0xFF;
        intChars[0] = key & 0xFF;
        for (int i2 = 0; i2 < intChars.length; i2++) {
            intChars[i2] ^= 0x78a26880;
        }
        return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
                | ((intChars[3] & 0xFF) << 24));
    }

    private static int[] checksA = {86262298, 26606943};
    private static int[] checksB = {10641031, 3324091, 40218657, 27017331};
}
