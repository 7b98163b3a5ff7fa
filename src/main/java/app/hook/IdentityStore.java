/*
 * Declares a BaseStore record with a UUID identifier, payload, creation time, owner, tags, app
 * version and device name; only the identifier and app version have setters.
 */
package app.hook;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

public interface IdentityStore extends BaseStore {
    UUID getIdentifier();

    void setIdentifier(UUID uuid);

    Object getPayload();

    Date getCreatedAt();

    Object getOwner();

    Set<String> getTags();

    String getAppVersion();

    void setAppVersion(String appVersion);

    String getDeviceName();
}
