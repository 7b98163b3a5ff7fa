// Stands in for appcompat's ActionBar, the activity's app bar (SettingsActivity.getAppBar()).
package app.hook;

public abstract class AppBar {
}
