// Stand-in for Kotlin's kotlin.reflect.KProperty1 (getGetter as getLink, invoke as apply).
package app.hook;

public interface Chained extends Wrapper {
    Link getLink();

    Object apply(Object receiver);

    // Stand-in for KProperty1.Getter
    interface Link {
        Object apply(Object receiver);
    }
}
