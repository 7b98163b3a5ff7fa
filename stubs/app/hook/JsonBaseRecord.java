// Stand-in for AppCenter's WrapperSdk model (ingestion.models), the base of the Device model; no job reads or writes a Device, so its optional strings are not kept.
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonBaseRecord implements BaseStore {

    @Override
    public void fromJson(JSONObject object) throws JSONException {
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
    }
}
