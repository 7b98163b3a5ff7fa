// Stand-in for an AppCenter class table the start reads and drops; which one is unknown (taken as an R8 class-init leftover).
package app.hook;

public class ReflectionTypes {
    public static final Class[] types = new Class[0];
}
