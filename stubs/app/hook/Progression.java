// Stand-in for Kotlin's kotlin.ranges.IntProgression, with first/last/step as fields.
package app.hook;

public class Progression {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int start, int endInclusive, int step) {
        this.first = start;
        if (step > 0 && start < endInclusive) {
            this.last = endInclusive - Math.floorMod(Math.floorMod(endInclusive, step) - Math.floorMod(start, step), step);
        } else if (step < 0 && start > endInclusive) {
            this.last = endInclusive + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(endInclusive, -step), -step);
        } else {
            this.last = endInclusive;
        }
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
