// Stand-in for AppCenter's Model interface (ingestion.models): an object read from and written to JSON.
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public interface BaseStore {
    void fromJson(JSONObject object) throws JSONException;

    void toJson(JSONStringer writer) throws JSONException;
}
