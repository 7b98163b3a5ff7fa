// Stand-in for AppCenter's AbstractLog (ingestion.models): the fields every log carries and their JSON.
package app.hook;

import java.util.Date;
import java.util.LinkedHashSet;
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
    private Object payload;
    private Object owner;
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
        return payload;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Object getOwner() {
        return owner;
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

    @Override
    public void fromJson(JSONObject object) throws JSONException {
        if (!object.getString("type").equals(getType())) {
            throw new JSONException("Invalid type");
        }
        createdAt = DateUtils2.parseDate(object.getString("timestamp"));
        identifier = object.has("sid") ? UUID.fromString(object.getString("sid")) : null;
        appVersion = object.optString("distributionGroupId", null);
        deviceName = object.optString("userId", null);
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
        writer.key("type").value(getType());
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
        return createdAt.equals(that.createdAt)
                && (identifier != null ? identifier.equals(that.identifier) : that.identifier == null)
                && (appVersion != null ? appVersion.equals(that.appVersion) : that.appVersion == null)
                && (deviceName != null ? deviceName.equals(that.deviceName) : that.deviceName == null);
    }

    @Override
    public int hashCode() {
        int result = createdAt.hashCode();
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
        return result;
    }
}
