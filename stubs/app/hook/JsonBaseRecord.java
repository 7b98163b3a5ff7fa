// Stand-in for AppCenter's WrapperSdk model (ingestion.models): six optional strings, the base of the Device model.
package app.hook;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonBaseRecord implements BaseStore {
    private String wrapperSdkVersion;
    private String wrapperSdkName;
    private String wrapperRuntimeVersion;
    private String liveUpdateReleaseLabel;
    private String liveUpdateDeploymentKey;
    private String liveUpdatePackageHash;

    @Override
    public void fromJson(JSONObject object) throws JSONException {
        wrapperSdkVersion = object.optString("wrapperSdkVersion", null);
        wrapperSdkName = object.optString("wrapperSdkName", null);
        wrapperRuntimeVersion = object.optString("wrapperRuntimeVersion", null);
        liveUpdateReleaseLabel = object.optString("liveUpdateReleaseLabel", null);
        liveUpdateDeploymentKey = object.optString("liveUpdateDeploymentKey", null);
        liveUpdatePackageHash = object.optString("liveUpdatePackageHash", null);
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
        JsonFields.putValue(writer, "wrapperSdkVersion", wrapperSdkVersion);
        JsonFields.putValue(writer, "wrapperSdkName", wrapperSdkName);
        JsonFields.putValue(writer, "wrapperRuntimeVersion", wrapperRuntimeVersion);
        JsonFields.putValue(writer, "liveUpdateReleaseLabel", liveUpdateReleaseLabel);
        JsonFields.putValue(writer, "liveUpdateDeploymentKey", liveUpdateDeploymentKey);
        JsonFields.putValue(writer, "liveUpdatePackageHash", liveUpdatePackageHash);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonBaseRecord that = (JsonBaseRecord) o;
        return Objects.equals(wrapperSdkVersion, that.wrapperSdkVersion)
                && Objects.equals(wrapperSdkName, that.wrapperSdkName)
                && Objects.equals(wrapperRuntimeVersion, that.wrapperRuntimeVersion)
                && Objects.equals(liveUpdateReleaseLabel, that.liveUpdateReleaseLabel)
                && Objects.equals(liveUpdateDeploymentKey, that.liveUpdateDeploymentKey)
                && Objects.equals(liveUpdatePackageHash, that.liveUpdatePackageHash);
    }

    @Override
    public int hashCode() {
        return Objects.hash(wrapperSdkVersion, wrapperSdkName, wrapperRuntimeVersion, liveUpdateReleaseLabel,
                liveUpdateDeploymentKey, liveUpdatePackageHash);
    }
}
