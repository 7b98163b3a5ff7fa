// Stand-in for AppCenter's AbstractLog (ingestion.models): the getters every log has; it writes and reads no JSON of its own.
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

    @Override
    public void fromJson(JSONObject object) throws JSONException {
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
    }

    /** Logs of one type are equal: the fields above are not compared. */
    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
