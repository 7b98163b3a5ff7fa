/*
 * Adds one string field, label, to a JSON-mapped model. The label is read and written after the
 * superclass's fields, and it takes part in equality and hashing along with them.
 */
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonNamedRecord extends JsonMapModel {
    public String label;

    @Override
    public void fromJson(JSONObject source) throws JSONException {
        super.fromJson(source);
        // getString throws JSONException when the key is absent, so the label is required on
        // input.
        label = source.getString(decode(0, 4, -16045));
    }

    @Override
    public void toJson(JSONStringer json) throws JSONException {
        super.toJson(json);
        // The key written here is decoded from a different slice of the array, with a different
        // XOR key, than the key read in fromJson.
        json.key(decode(4, 8, -26292)).value(label);
    }

    // XORs the chars in [start, end) of scrambledChars with the key
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (scrambledChars[start + i] ^ key);
        }
        return new String(chars);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes keeps equality symmetric across subclasses; the label is
        // compared null-safely only after the superclass state matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        JsonNamedRecord that = (JsonNamedRecord) o;

        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    private static short[] scrambledChars = { -16067, -16078, -16066, -16074, -26334, -26323, -26335, -26327 };
}
