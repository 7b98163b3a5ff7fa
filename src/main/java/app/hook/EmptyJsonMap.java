/*
 * An immutable Map with no entries, shared through the single EMPTY instance. Every query answers
 * as an empty map would: lookups find nothing, size is zero, and the key, entry and value views
 * are themselves shared empty collections. Each mutating call throws
 * UnsupportedOperationException, with its message built by decodeString from a slice of the
 * annotation table.
 */
package app.hook;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;

/**
 * Immutable empty map.
 */
public final class EmptyJsonMap implements Map, Serializable {

  /**
   * The class keeps no per-instance state, so this one instance can serve every caller, and equals
   * still treats any other empty Map as equal.
   */
  public static final EmptyJsonMap EMPTY = new EmptyJsonMap();

  private static int[] guardValue = {30062432};
  /**
   * Encoded characters for the exception messages and toString. Each caller passes fixed start and
   * end offsets, so reordering or resizing this table shifts every message.
   */
  private static short[] annotation = {-27014, -27067, -27056, -27065, -27052, -27071, -27044, -27046, -27045, -27115, -27044, -27066, -27115, -27045, -27046, -27071, -27115, -27066, -27072, -27067, -27067, -27046, -27065, -27071, -27056, -27055, -27115, -27053, -27046, -27065, -27115, -27065, -27056, -27052, -27055, -27112, -27046, -27045, -27047, -27060, -27115, -27050, -27046, -27047, -27047, -27056, -27050, -27071, -27044, -27046, -27045, 9300, 9283, 9294, 9303, 9287, -22923, -22966, -22945, -22968, -22949, -22962, -22957, -22955, -22956, -23014, -22957, -22967, -23014, -22956, -22955, -22962, -23014, -22967, -22961, -22966, -22966, -22955, -22968, -22962, -22945, -22946, -23014, -22948, -22955, -22968, -23014, -22968, -22945, -22949, -22946, -23017, -22955, -22956, -22954, -22973, -23014, -22951, -22955, -22954, -22954, -22945, -22951, -22962, -22957, -22955, -22956, 26036, 25995, 26014, 25993, 26010, 25999, 26002, 26004, 26005, 26075, 26002, 25992, 26075, 26005, 26004, 25999, 26075, 25992, 25998, 25995, 25995, 26004, 25993, 25999, 26014, 26015, 26075, 26013, 26004, 25993, 26075, 25993, 26014, 26010, 26015, 26070, 26004, 26005, 26007, 25986, 26075, 26008, 26004, 26007, 26007, 26014, 26008, 25999, 26002, 26004, 26005, -7126, -7147, -7168, -7145, -7164, -7151, -7156, -7158, -7157, -7099, -7156, -7146, -7099, -7157, -7158, -7151, -7099, -7146, -7152, -7147, -7147, -7158, -7145, -7151, -7168, -7167, -7099, -7165, -7158, -7145, -7099, -7145, -7168, -7164, -7167, -7096, -7158, -7157, -7159, -7140, -7099, -7162, -7158, -7159, -7159, -7168, -7162, -7151, -7156, -7158, -7157, 17003, 17005};

  // Decodes an XOR-masked string from the encoded table.
  private static String decodeString(int start, int end, int mask) {
    // start is inclusive and end exclusive, so the range 0 to 51 yields a 51-character string; an
    // end below start throws NegativeArraySizeException and an offset past the table throws
    // ArrayIndexOutOfBoundsException.
    char[] strArray = new char[end - start];

    for (int i = 0; i < end - start; ++i) {
      strArray[i] = (char) ((annotation)[start + i] ^ mask);
    }

    return new String(strArray);
  }

  private static int scrambleInt(int intvalue) {
    int[] array = new int[4];

    array[3] = intvalue >> 24 & 0xFF;
    array[2] = intvalue >> 16 & 0xFF;
    array[1] = intvalue >> 8 & 0xFF;
    array[0] = intvalue & 0xFF;

    for (int i = 0; i < array.length; i++) {
      array[i] = array[i] ^ 0xb1ab66c4;
    }

    int intval = array[0] & 0xFF
      | (array[1] & 0xFF) << 8
      | (array[2] & 0xFF) << 16
      | (array[3] & 0xFF) << 24;

    return intval;
  }

  @Override
  public void clear() {
    // Like put, putAll and remove, this throws even though an empty map holds nothing to clear.
    throw new UnsupportedOperationException(decodeString(0, 51, -27083));
  }

  @Override
  public boolean containsKey(Object key) {
    return false;
  }

  @Override public final boolean containsValue(Object value) {
    // Guard check on a constant table value.
    int guard;
    do {
      // null is not an instance of Void, so a null value returns false here without reaching the
      // precondition check.
      if (!(value instanceof Void)) {
        return false;
      }
      Void nul = (Void) value;
      Preconditions.checkNotNull(nul, decodeString(51, 56, 9250));
      guard = guardValue[0];
    } while (guard >= 0 && guard % (0x26748d4 ^ guard) == 0);
    return false;
  }

  /**
   * Provide a cached set of entries.
   */
  @SuppressWarnings("unchecked") @Override public final Set<Entry> entrySet() { return (Set) EmptyValueSet.EMPTY; }

  @Override public boolean equals(final Object object) {
    // Check if the other object is <i>this</i> object.
    if (object == this) {
      return true;
    }
    // Check if the other object is a Map
    if (object instanceof Map) {
      final Map m = (Map) object;
      // Any Map that reports itself empty counts as equal, whatever its class, which keeps equals
      // symmetric with other empty Map implementations.
      return m.isEmpty();
    }
    return false;
  }

  @Override
  public Object get(Object key) {
    return null;
  }

  @Override public int hashCode() {
    // Zero matches the Map contract, where the hash is the sum of the entry hashes and an empty
    // map has no entries.
    return 0;
  }

  @Override public boolean isEmpty() {
    return true;
  }

  /**
   * keySet and entrySet return the same shared EmptyValueSet.EMPTY, cast to the needed element
   * type.
   */
  @SuppressWarnings("unchecked") @Override public final Set<Object> keySet() { return (Set) EmptyValueSet.EMPTY; }

  @Override
  public Object put(Object key, Object value) {
    throw new UnsupportedOperationException(decodeString(56, 107, -22982));
  }

  @Override
  public void putAll(Map m) {
    throw new UnsupportedOperationException(decodeString(107, 158, 26107));
  }

  @Override
  public Object remove(Object key) {
    throw new UnsupportedOperationException(decodeString(158, 209, -7067));

  }

  @Override
  public final int size() {
    return 0;
  }

  @Override public String toString() { return decodeString(209, 211, 16912); }

  @SuppressWarnings("unchecked") @Override public final Collection values() { return EmptyList.INSTANCE; }
}
