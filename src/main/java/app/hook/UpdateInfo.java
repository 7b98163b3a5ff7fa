package app.hook;

import java.util.Objects;

/**
 * The update block of the remote config (MessageInfo.update): whether the module may be switched on,
 * whether the update is required, the offered version, its download address and a further link, the
 * text of the update dialog, and the seconds its buttons stay locked.
 */
public final class UpdateInfo {
    public final boolean allowed;
    public final boolean required;
    public final String versionName;
    public final int versionCode;
    public final String downloadUrl;
    public final String link;
    public final String title;
    public final String message;
    public final int delay;

    public UpdateInfo(boolean allowed, boolean required, String versionName, int versionCode, String downloadUrl,
                      String link, String title, String message, int delay) {
        this.allowed = allowed;
        this.required = required;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.downloadUrl = downloadUrl;
        this.link = link;
        this.title = title;
        this.message = message;
        this.delay = delay;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo other = (UpdateInfo) obj;
        return allowed == other.allowed && required == other.required && Objects.equals(versionName, other.versionName)
                && versionCode == other.versionCode && Objects.equals(downloadUrl, other.downloadUrl)
                && Objects.equals(link, other.link) && Objects.equals(title, other.title)
                && Objects.equals(message, other.message) && delay == other.delay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(allowed, required, versionName, versionCode, downloadUrl, link, title, message, delay);
    }

    @Override
    public String toString() {
        return "UpdateInfo(allowed=" + allowed + ", required=" + required + ", versionName=" + versionName
                + ", versionCode=" + versionCode + ", downloadUrl=" + downloadUrl + ", link=" + link + ", title=" + title
                + ", message=" + message + ", delay=" + delay + ")";
    }
}
