// Stand-in for AppCenter's AbstractLog (ingestion.models): the fields every log carries and their JSON.
package app.hook;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonModel2 implements IdentityStore {
    private UUID identifier;
    private Date createdAt = new Date();
    private String appVersion;
    private String deviceName;
    private final Set<String> tags = new LinkedHashSet<>();

    public abstract String getType();

    @Override
    public UUID getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(UUID uuid) {
        identifier = uuid;
    }

    @Override
    public Object getPayload() {
        return null;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Object getOwner() {
        return null;
    }

    @Override
    public Set<String> getTags() {
        return tags;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    // The type key and its error text are hidden in the module: taken at run time from JsonModel's own decode call.
    private static String hidden(int start, int end, int key) {
        try {
            Method decode = JsonModel.class.getDeclaredMethod("decode", int.class, int.class, int.class);
            decode.setAccessible(true);
            return (String) decode.invoke(null, start, end, key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void fromJson(JSONObject object) throws JSONException {
        if (!object.getString(hidden(0, 4, -10017)).equals(getType())) {
            throw new JSONException(hidden(8, 20, -9476));
        }
        createdAt = DateUtils2.parseDate(object.getString("timestamp"));
        identifier = object.has("sid") ? UUID.fromString(object.getString("sid")) : null;
        appVersion = object.optString("distributionGroupId", null);
        deviceName = object.optString("userId", null);
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
        writer.key(hidden(0, 4, -10017)).value(getType());
        writer.key("timestamp").value(DateUtils2.formatDate(createdAt));
        JsonFields.putValue(writer, "sid", identifier);
        JsonFields.putValue(writer, "distributionGroupId", appVersion);
        JsonFields.putValue(writer, "userId", deviceName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonModel2 that = (JsonModel2) o;
        return createdAt.equals(that.createdAt) && Objects.equals(identifier, that.identifier)
                && Objects.equals(appVersion, that.appVersion) && Objects.equals(deviceName, that.deviceName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(createdAt, identifier, appVersion, deviceName);
    }
}
