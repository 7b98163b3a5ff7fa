package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlin.Lazy;

import org.junit.Test;

public class KotlinCopiesTest {

    @Test
    public void lazyValueRunsTheInitializerOnceAndKeepsItsResult() {
        int[] runs = {0};
        Lazy lazy = ActivityResolver.lazyValue(() -> {
            runs[0]++;
            return new Object();
        });
        assertFalse(lazy.isInitialized());
        assertEquals(0, runs[0]);
        Object first = lazy.getValue();
        assertTrue(lazy.isInitialized());
        assertSame(first, lazy.getValue());
        assertEquals(1, runs[0]);
    }

    @Test
    public void lazyValueRunsTheInitializerAgainAfterItThrew() {
        int[] runs = {0};
        Lazy lazy = ActivityResolver.lazyValue(() -> {
            if (++runs[0] == 1) {
                throw new IllegalStateException("first run fails");
            }
            return "value";
        });
        try {
            lazy.getValue();
            fail("the initializer's exception should reach the caller");
        } catch (IllegalStateException expected) {
        }
        assertFalse(lazy.isInitialized());
        assertEquals("value", lazy.getValue());
        assertEquals(2, runs[0]);
        assertTrue(lazy.isInitialized());
    }
}
