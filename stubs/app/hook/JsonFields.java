// Stand-in for AppCenter's JSONUtils (ingestion.models.json): optional values read from and written to JSON.
package app.hook;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonFields {

    public static Integer readInteger(JSONObject object, String key) throws JSONException {
        return object.has(key) ? object.getInt(key) : null;
    }

    public static Long readLong(JSONObject object, String key) throws JSONException {
        return object.has(key) ? object.getLong(key) : null;
    }

    public static List<String> readStringList(JSONObject object, String key) throws JSONException {
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    // A null value writes no key at all.
    public static void putValue(JSONStringer writer, String key, Object value) throws JSONException {
        if (value != null) {
            writer.key(key).value(value);
        }
    }

    public static void writeStringList(JSONStringer writer, String key, List<String> list) throws JSONException {
        if (list != null) {
            writer.key(key).array();
            for (String value : list) {
                writer.value(value);
            }
            writer.endArray();
        }
    }
}
