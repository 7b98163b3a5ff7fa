/*
 * Contract for a component that takes both Dispatcher callbacks and activity lifecycle events. It
 * can be configured, switched on or off, started with client settings and keys, and asked whether
 * it is ready or active.
 */
package app.hook;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface LifecycleHandler extends Dispatcher.Callback, Application.ActivityLifecycleCallbacks {
  String getTag();

  void configure(final AppConfig config);

  void setEnabled(final boolean enabled);

  void start(
      final Context context,
      final ClientConfig config,
      final String appAffinity,
      final String apiKey,
      final boolean newSession);

  Map<String, ComponentHandle> getRegistry();

  boolean isReady();

  boolean isActive();

  void record(
      final String label, final String value
  );
}
