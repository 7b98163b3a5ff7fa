// Stand-in for AppCenter's DoubleTypedProperty (ingestion.models.properties): a typed property holding one double.
package app.hook;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class FileItem extends JsonModel {
    public double value;

    @Override
    public String getType() {
        return "double";
    }

    @Override
    public void fromJson(JSONObject object) throws JSONException {
        super.fromJson(object);
        value = object.getDouble("value");
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
        super.toJson(writer);
        writer.key("value").value(value);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(value, ((FileItem) o).value);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(value);
    }
}
