// Stand-in for Kotlin's kotlin.ranges.IntProgression, with first/last as fields; its one subclass, IntRange, has step 1, whose last element is the end itself.
package app.hook;

public abstract class Progression {
    public final int first;
    public final int last;

    public Progression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = endInclusive;
    }

    public abstract boolean isEmpty();
}
