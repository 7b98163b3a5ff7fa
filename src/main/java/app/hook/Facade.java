/*
 * Lazily creates one shared Facade through a volatile field with double-checked locking, and
 * forwards the main-thread check to its delegate, which starts as a BackgroundExecutor.
 */
package app.hook;

public class Facade extends ActivityHolder {

  public static volatile Facade instance;
  public ActivityHolder delegate;

  public Facade() {
    this.delegate = new BackgroundExecutor();
  }

  public static Facade getInstance() {
    if (instance != null) {
      return instance;
    }

    synchronized (Facade.class) {
      if (instance == null) {
        instance = new Facade();
      }
      return instance;
    }
  }

  @Override
  public boolean isMainThread() {
    return delegate.isMainThread();
  }
}
