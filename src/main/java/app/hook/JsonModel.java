/*
 * Abstract base for models stored as JSON objects that hold a type tag and a label. toJson writes
 * the subclass's getType() under one key and label under another. fromJson reads the tag back,
 * throws a JSONException if it differs from getType(), and only then stores the label. equals and
 * hashCode depend only on the concrete class and the label, so two instances of the same subclass
 * with equal labels compare equal.
 */
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonModel implements BaseStore {
    private static short[] strings = { -10069, -10074, -10065, -10054, -11111, -11114, -11110, -11118, -9547, -9582, -9590, -9571, -9584, -9579, -9576, -9508, -9592, -9595, -9588, -9575, -19230, -19217, -19226, -19213, -20673, -20688, -20676, -20684};
    private static int[] seeds = { 74279529, 83739943};
    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    public String label;

    @Override
    public void fromJson(JSONObject object) throws JSONException {
        // getString throws a JSONException when the key is absent, so a missing tag fails the same
        // way a wrong tag does.
        if (!object.getString(decode(0, 4, -10017)).equals(getType())) {
            throw new JSONException(decode(8, 20, -9476));
        }
        // The label is read only after the tag check passes, so a rejected object leaves the
        // existing label untouched.
        this.label = object.getString(decode(4, 8, -11017));
    }

    public abstract String getType();

    // Decodes a slice of the XOR-encoded string table.
    private static String decode(int start, int end, int seed) {
        char[] chs = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chs[index] = (char) (strings[start + index] ^ seed);
        }
        return new String(chs);
    }

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = (n >> 24) & 0xFF;
        bytes[2] = (n >> 16) & 0xFF;
        bytes[1] = (n >> 8 ) & 0xFF;
        bytes[0] = n & 0xFF;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = bytes[index] ^ 0xbe8168fd;
        }
        return bytes[0] & 0xFF |
                (bytes[1] & 0xFF) << 8 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[3] & 0xFF) << 24;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps different subclasses with the same
        // label unequal and keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonModel jsonModel = (JsonModel) o;
        String ownLabel = this.label;
        String otherLabel = jsonModel.label;
        if (ownLabel != null) {
            return ownLabel.equals(otherLabel);
        }
        if (otherLabel == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null label hashes to 0, consistent with equals treating two null labels as equal.
        String label = this.label;
        if (label != null) {
            return label.hashCode();
        }
        return 0;
    }

    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        // The tag is written before the label, and the stringer must already be inside an object,
        // since key() is only valid there.
        stringer.key(decode(20, 24, -19306)).value(getType());
        int seed0 = seeds[0];
        if (seed0 >= 0 && seed0 % (0x28d646a ^ seed0) == 74279529) {}
        // A null label is written through value(null) and appears as JSON null.
        stringer.key(decode(24, 28, -20655)).value(this.label);
        int seed1 = seeds[1];
        if (seed1 >= 0) {
            while (seed1 % (0x5e111ff ^ seed1) <= 0) {}
        }
    }
}
