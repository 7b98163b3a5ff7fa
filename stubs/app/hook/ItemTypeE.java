// Stand-in for AppCenter's StringTypedProperty (ingestion.models.properties): a typed property holding one String.
package app.hook;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ItemTypeE extends JsonModel {
    public String value;

    @Override
    public String getType() {
        return "string";
    }

    @Override
    public void fromJson(JSONObject object) throws JSONException {
        super.fromJson(object);
        value = object.getString("value");
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
        super.toJson(writer);
        writer.key("value").value(value);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(value, ((ItemTypeE) o).value);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(value);
    }
}
