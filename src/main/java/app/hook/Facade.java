package app.hook;

public class Facade extends HostContext {

  public static volatile Facade instance;
  public HostContext delegate;

  public Facade() {
    this.delegate = new BackgroundExecutor();
  }

  /**
   * Double-checked locking. The volatile field makes a fully constructed Facade visible to other
   * threads.
   */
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
  public boolean isEnabled() {
    return delegate.isEnabled();
  }
}
