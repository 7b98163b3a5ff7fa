// Stand-in for ConstraintLayout's solver Helper interface (updateConstraints).
package app.hook;

public interface ItemSink {
    void add(ItemEvent container);
}
