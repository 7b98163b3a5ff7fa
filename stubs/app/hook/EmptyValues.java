// Stand-in for Kotlin's kotlin.collections.EmptyList, handed on to the JDK's empty list.
package app.hook;

import java.util.Collections;
import java.util.List;

public final class EmptyValues {
    public static final List<Object> EMPTY = Collections.emptyList();
}
