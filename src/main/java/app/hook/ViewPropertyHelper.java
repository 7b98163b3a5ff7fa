/*
 * Routes view alpha and frame updates through one ViewCompatImpl chosen by SDK level. ALPHA
 * exposes alpha as a Float Property: its get goes through getAlpha and its set goes straight to
 * IMPL, so both reach the same implementation. The static initializer builds a second, Rect-typed
 * Property that reads and writes clip bounds through ViewSupport.ClipBounds.
 */
package app.hook;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public class ViewPropertyHelper {
    /**
     * IMPL is chosen once at class initialization: API 29 (Q) and later get ViewImplApi29, earlier
     * versions get ViewImplBase, and the final field never changes afterwards.
     */
    public static final ViewCompatImpl IMPL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new ViewImplApi29()
            : new ViewImplBase();
    private static short[] encoded = { 70, 64, 83, 92, 65, 94, 83, 70, 91, 93, 92,
            115, 94, 66, 90, 83, 3912, 3911, 3906, 3931, 3945, 3908, 3934, 3909, 3919,
            3928, };

    // Decodes an XOR-masked string from the encoded table.
    private static String decode(int paramInt, int decodeLen, int key) {
        // decodeLen is an exclusive end index: decode(0, 16, ...) reads indices 0 to 15 and
        // decode(16, 26, ...) reads 10 values. A decodeLen below paramInt makes the array size
        // negative and throws NegativeArraySizeException.
        char[] carr = new char[decodeLen - paramInt];
        for (int i = 0; i < decodeLen - paramInt; i++) {
            carr[i] = (char)(encoded[paramInt + i] ^ key);
        }
        return new String(carr);
    }

    private static int unmaskInt(int val) {
        int[] checksum = new int[4];
        checksum[3] = (val >> 24) & 0xFF;
        checksum[2] = (val >> 16) & 0xFF;
        checksum[1] = (val >> 8) & 0xFF;
        checksum[0] = val & 0xFF;
        for (int i = 0; i < checksum.length; i++) checksum[i] ^= 0x17a49ee0;
        return (checksum[0]&0xFF) | ((checksum[1]&0xFF)<<8) |
                ((checksum[2]&0xFF)<<16) | ((checksum[3]&0xFF)<<24);
    }
    /**
     * The second constructor argument is the property name, and Float.class must match the value
     * type used by get and set.
     */
    public static final Property<View, Float> ALPHA = new Property<View, Float>(Float.class,
            decode(0, 16, 50)) {
        private static int[] checksum = { 45113207 };
        @Override
        public Float get(View object) {
            return getAlpha(object);
        }

        @Override
        public void set(View object, Float value) {
            // Writes bypass the static helpers and go straight to IMPL.
            IMPL.setAlpha(object, value);
            int  check = checksum[0];
        }

        private static int unmaskInt(int val) {
            int[] checksum = new int[4];
            checksum[3] = (val >> 24) & 0xFF;
            checksum[2] = (val >> 16) & 0xFF;
            checksum[1] = (val >> 8) & 0xFF;
            checksum[0] = val & 0xFF;
            for (int i = 0; i < checksum.length; i++) checksum[i] ^= 0x5c7ddf0c;
            return (checksum[0]&0xFF) | ((checksum[1]&0xFF)<<8) |
                    ((checksum[2]&0xFF)<<16) | ((checksum[3]&0xFF)<<24);
        }
    };

    /**
     * Reads go through IMPL, so the result follows the implementation picked for this SDK level.
     */
    public static float getAlpha(View v) {
        return IMPL.getAlpha(v);
    }

    /**
     * Sets all four frame edges in one call through IMPL, passing the arguments unchanged.
     */
    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    static {
        // The instance is created for its side effects only and is not kept.
        new Property<View, Rect>(Rect.class, decode(16, 26, 3883)) {
            private static int[] rectChecksum = { 25717331 };
            @Override
            public Rect get(View object) {
                // Reads and writes of this property go through ViewSupport.ClipBounds; the map local
                // is not used by either.
                WeakHashMap<View, ViewState2> map = ViewSupport.animators;
                return ViewSupport.ClipBounds.getClipBounds(object);
            }

            @Override
            public void set(View object, Rect value) {
                WeakHashMap<View, ViewState2> map = ViewSupport.animators;
                // Writes reach ViewSupport.ClipBounds directly; the property adds no checks on
                // value.
                ViewSupport.ClipBounds.setClipBounds(object, value);
                int  check = rectChecksum[0];
                if  (check  >=  0)  {
                    int masked;
                    do {
                        masked = check & (0x26abf6c ^ check);
                        check = 25182227;
                    } while (masked != 25182227);
                    return;
                }
            }

            private static int unmaskInt(int val) {
                int[] checksum = new int[4];
                checksum[3] = (val >> 24) & 0xFF;
                checksum[2] = (val >> 16) & 0xFF;
                checksum[1] = (val >> 8) & 0xFF;
                checksum[0] = val & 0xFF;
                for (int i = 0; i < checksum.length; i++) checksum[i] ^= 0xf7c847f9;
                return (checksum[0]&0xFF) | ((checksum[1]&0xFF)<<8) |
                        ((checksum[2]&0xFF)<<16) | ((checksum[3]&0xFF)<<24);
            }
        };
    }
}
