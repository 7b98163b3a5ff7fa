// Stand-in for ConstraintLayout's analyzer Dependency interface.
package app.hook;

public interface Attachable {
    void attach(Attachable dependency);
}
