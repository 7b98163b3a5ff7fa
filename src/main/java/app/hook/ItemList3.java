package app.hook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Growable item list. Both constructors store an ArrayList, which size and addSpread cast items to.
 */
public class ItemList3 {
    private static int[] keys = {95176544, 64065074, 75357410, 56163287, 96741579, 46151};
    private static short[] charTable = {9193, 9154, 9155, 9098, 9177, 9101, 9158, 9155, 9154, 9178, 9101, 9157, 9154, 9178, 9101, 9177, 9154, 9101, 9182, 9181, 9183, 9160, 9164, 9161, 9101};
    public Object items;

    // 将字符表中 [i, i1) 的片段与 i2 异或后得到字符串
    private static String decode(int i, int i1, int i2) {
        // The result has length i1 - i, so i1 == i gives an empty string and i1 < i throws
        // NegativeArraySizeException.
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; ++i3)
            cs[i3] = (char) (charTable[i + i3] ^ i2);
        return new String(cs);
    }

    public ItemList3() {
        this.items = new ArrayList<>();
    }

    public ItemList3(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    /**
     * Only the key's low byte, 0x99, reaches each byte, so every byte is flipped by 0x99 and
     * applying this twice restores the input. unmask(0) is 0x99999999.
     */
    private static int unmask(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x8b32f699;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    @SuppressWarnings("unchecked")
    public void addSpread(Object o) {
        // A null argument adds nothing. Arrays are tested first, and Collection before Iterable,
        // because every Collection is also Iterable and should take the bulk add.
        while (o != null) {
            if (!(o instanceof Object[])) {
                if (!(o instanceof Collection)) {
                    if (!(o instanceof Iterable)) {
                        if (!(o instanceof Iterator)) {
                            // Any other type is rejected, and the message ends with the argument's
                            // class.
                            StringBuilder builder = TextBuilders.startBuilder(decode(0, 25, 9133)).append(o.getClass());
                            int key = keys[5];
                            if (key >= 0) {
                                int masked;
                                do {
                                    masked = key % (0x6cf373 ^ key);
                                    key = 46151;
                                } while (masked != 46151);
                            }
                            throw new UnsupportedOperationException(builder.toString());
                        }
                        // The iterator is drained here, so the caller cannot read its elements
                        // again.
                        Iterator<?> iterator = (Iterator<?>) o;
                        while (iterator.hasNext()) {
                            ((ArrayList<Object>) this.items).add(iterator.next());
                            int key = keys[4];
                            if (key >= 0) {
                                while ((key & (0x19603be ^ key)) <= 0) {}
                            }
                        }
                    } else {
                        Iterable<?> iterable = (Iterable<?>) o;
                        for (Object t : iterable) {
                            ((ArrayList<Object>) this.items).add(t);
                            int key = keys[3];
                            if (key >= 0) {
                                while ((key & (0x55a8b62 ^ key)) <= 0) {}
                            }
                        }
                    }
                } else {
                    ((ArrayList<Object>) this.items).addAll((Collection<?>) o);
                    int key = keys[2];
                    if (key >= 0) {
                        while ((key & (0xd403c ^ key)) <= 0) {}
                    }
                }
                break;
            }
            Object[] array = (Object[]) o;
            // An empty array leaves the list unchanged.
            if (array.length <= 0) break;
            ((ArrayList<Object>) this.items).ensureCapacity(((ArrayList<Object>) this.items).size() + array.length);
            int key = keys[0];
            if (key < 0 || (key & (0x6f9667 ^ key)) != 0) {
                Collections.addAll(((ArrayList<Object>) this.items), array);
                int key1 = keys[1];
                break;
            }
        }
    }

    public int size() {
        return ((ArrayList<Object>) this.items).size();
    }

}
