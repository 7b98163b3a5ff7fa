// Stand-in for AppCenter's AppCenterHandler interface (post = execute).
package app.hook;

public interface AppConfig {
}
