/*
 * Converts a map of named values to and from a JSON array of small objects, alongside the
 * superclass's own fields; each object holds a name, a type tag and usually a value. fromJson
 * turns each tag into null, a Boolean, a Number, a Date or a String, and toJson picks the tag from
 * the value's class.
 */
package app.hook;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TypedJsonMap extends JsonModel2 {
    /**
     * Character data for every key, tag and error text used below, read in slices such as 0–10 or
     * 162–187; slice 30–35 serves every value lookup in fromJson.
     */
    private static short[] encodedChars = {-8514, -8516, -8543, -8514, -8533, -8516, -8518, -8537, -8533, -8515, -10850, -10863,
            -10851, -10859, -8466, -8477, -8470, -8449, -8942, -8931, -8940, -8944, -8957, -10233, -10230, -10230,
            -10231, -10240, -10236, -10229, -12127, -12106, -12101, -12126, -12110, -10831, -10838, -10830, -10819,
            -10822, -10835, -14117, -14084, -14108, -14093, -14082, -14085, -14090, -14158, -14108, -14093, -14082,
            -14105, -14089, -14158, -14106, -14101, -14110, -14089, -9938, -9941, -9922, -9937, -9954, -9949, -9945,
            -9937, -13283, -13286, -13284, -13305, -13312, -13303, -24156, -24142, -24140, -24141, -24152, -24150,
            -24169, -24139, -24152, -24137, -24158, -24139, -24141, -24146, -24158, -24140, -20414, -20416, -20387,
            -20414, -20393, -20416, -20410, -20389, -20393, -20415, -19446, -19451, -19447, -19455, -23626, -23621,
            -23630, -23641, -19264, -19249, -19258, -19262, -19247, -17250, -17261, -17261, -17264, -17255, -17251,
            -17262, -16800, -16773, -16797, -16788, -16789, -16772, -25664, -25659, -25648, -25663, -25616, -25651,
            -25655, -25663, -22084, -22085, -22083, -22106, -22111, -22104, -21614, -21627, -21624, -21615, -21631,
            -17001, -16976, -16984, -16961, -16974, -16969, -16966, -16898, -16984, -16961, -16974, -16981, -16965,
            -16898, -16982, -16985, -16978, -16965, -25060, -25026, -25053, -25028, -25047, -25026, -25032, -25051,
            -25047, -25025, -24980, -25041, -25043, -25054, -25054, -25053, -25032, -24980, -25042, -25047, -24980,
            -25054, -25031, -25056, -25056};

    // Decodes encodedChars[start, end) by XOR with the given key.
    private static String decodeString(int start, int end, int key) {
            StringBuilder sb = new StringBuilder(end - start);
        for (int i = 0; i < end - start; i++) {
            sb.append((char) (encodedChars[start + i] ^ key));
        }
        return sb.toString();
    }

    /**
     * Map from name to value, set to a fresh HashMap by fromJson; while it is null, toJson throws.
     */
    public Map<String, Object> values;

    @Override
    public void fromJson(JSONObject data) throws JSONException {
        super.fromJson(data);
        // getJSONArray throws if the key is absent or does not hold an array, so a missing list
        // fails the whole parse instead of giving an empty map.
        final JSONArray entries = data.getJSONArray(decodeString(0, 10, -8498));
        // The map is built locally and assigned only at the end, so an exception part-way leaves
        // the previous values unchanged.
        final Map<String, Object> values = new HashMap<>();
        int i = 0;
        while (i < entries.length()) {
            final JSONObject entry = entries.getJSONObject(i);
            final String name = entry.getString(decodeString(10, 14, -10768));
            final String type = entry.getString(decodeString(14, 18, -8550));

            final Object value;
            // Tags are compared with equals, so matching is exact and case-sensitive; an unknown
            // tag throws the same error as a non-numeric number.
            if (type.equals(decodeString(18, 23, -8847))) {
                value = null;
            } else if (type.equals(decodeString(23, 30, -10139))) {
                value = entry.getBoolean(decodeString(30, 35, -12073));
            } else if (type.equals(decodeString(35, 41, -10785))) {
                // Read with get so that whatever Number org.json parsed is kept as it is; a quoted
                // "3" arrives as a String and fails the check below.
                value = entry.get(decodeString(30, 35, -12073));
                if (!(value instanceof Number)) {
                    throw new JSONException(decodeString(41, 59, -14190));
                }
            } else if (type.equals(decodeString(59, 67, -9910))) {
                value = DateUtils2.parseDate(entry.getString(decodeString(30, 35, -12073)));
            } else if (type.equals(decodeString(67, 73, -13202))) {
                value = entry.getString(decodeString(30, 35, -12073));
            } else {
                throw new JSONException(decodeString(41, 59, -14190));
            }
            // A repeated name replaces the earlier value, so the last occurrence in the array
            // wins.
            values.put(name, value);
            i++;
        }
        this.values = values;
    }

    @Override
    public void toJson(JSONStringer out) throws JSONException {
        super.toJson(out);
        final Map<String, Object> values = this.values;
        // A null map throws only after super.toJson has already written its part, so the stringer
        // is left partly filled.
        if (values == null) {
            throw new JSONException(decodeString(162, 187, -25012));
        }
        out.key(decodeString(89, 99, -20430));
        out.array();
        {
            // Entries are written in HashMap iteration order, which need not match the order that
            // fromJson read them in.
            for (final Map.Entry<String, Object> entry : values.entrySet()) {
                out.object();
                JsonFields.putValue(out, decodeString(99, 103, -19356), entry.getKey());

                final Object value = entry.getValue();
                final String valueKey = decodeString(103, 107, -23614);

                final Object valueOut;
                final String valueOutKey;
                if (value == null) {
                    // A null value is written as a marker under the same key, with no separate value entry.
                    valueOutKey = valueKey;
                    valueOut = decodeString(107, 112, -19293);
                } else if (value instanceof Boolean) {
                    JsonFields.putValue(out, valueKey, decodeString(112, 119, -17156));
                    valueOutKey = decodeString(139, 144, -21532);
                    valueOut = value;
                } else if (value instanceof Number) {
                    JsonFields.putValue(out, valueKey, decodeString(119, 125, -16882));
                    valueOutKey = decodeString(139, 144, -21532);
                    valueOut = value;
                } else if (value instanceof Date) {
                    final Date dateValue = (Date) value;
                    JsonFields.putValue(out, valueKey, decodeString(125, 133, -25692));
                    valueOutKey = decodeString(139, 144, -21532);
                    valueOut = DateUtils2.formatDate(dateValue);
                } else if (value instanceof String) {
                    JsonFields.putValue(out, valueKey, decodeString(133, 139, -22065));
                    valueOutKey = decodeString(139, 144, -21532);
                    valueOut = value;
                } else {
                    // Any other class, such as a List put into values directly, stops the write
                    // inside an open object.
                    throw new JSONException(decodeString(144, 162, -16930));
                }
                JsonFields.putValue(out, valueOutKey, valueOut);
                out.endObject();
            }
        }
        out.endArray();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The class must match exactly, so a subclass instance is never equal, even with the same
        // map; this keeps equals symmetric.
        if (obj == null || obj.getClass() != TypedJsonMap.class) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final TypedJsonMap that = (TypedJsonMap) obj;

        if (values != null ? !values.equals(that.values) : that.values != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes in the map's hash with the usual multiplier of 31 to match what equals compares; a
        // null map adds 0.
        int result = super.hashCode();
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    @Override
    public String getType() {
        return decodeString(73, 89, -24121);
    }

}
