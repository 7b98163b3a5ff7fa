/*
 * Provides a read-only List base on top of Kotlin's AbstractCollection. Subclasses supply get and
 * getSize, and the search, equality, hashing and iteration code here is built from those two. Itr
 * walks forward by calling get with a cursor, ListItr adds backward movement from a checked start,
 * and SubList reuses all of it by mapping indices onto a parent list. The index-based mutators and
 * the iterator mutators shown here throw UnsupportedOperationException.
 */
package app.hook;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import kotlin.collections.AbstractCollection;

public abstract class ImmutableList<E> extends AbstractCollection<E> implements List<E> {

  private static short[] encoded = {26216, 26199, 26178, 26197, 26182, 26195, 26190, 26184, 26185, 26119, 26190, 26196,
      26119, 26185, 26184, 26195, 26119, 26196, 26194, 26199, 26199, 26184, 26197, 26195, 26178, 26179, 26119,
      26177, 26184, 26197, 26119, 26197, 26178, 26182, 26179, 26122, 26184, 26185, 26187, 26206, 26119, 26180,
      26184, 26187, 26187, 26178, 26180, 26195, 26190, 26184, 26185, -20380, -20389, -20402, -20391, -20406,
      -20385, -20414, -20412, -20411, -20469, -20414, -20392, -20469, -20411, -20412, -20385, -20469, -20392,
      -20386, -20389, -20389, -20412, -20391, -20385, -20402, -20401, -20469, -20403, -20412, -20391, -20469,
      -20391, -20402, -20406, -20401, -20474, -20412, -20411, -20409, -20398, -20469, -20408, -20412, -20409,
      -20409, -20402, -20408, -20385, -20414, -20412, -20411, 23106, 23129, 23109, 23112, 23135, -7267, -7262,
      -7241, -7264, -7245, -7258, -7237, -7235, -7236, -7182, -7237, -7263, -7182, -7236, -7235, -7258, -7182,
      -7263, -7257, -7262, -7262, -7235, -7264, -7258, -7241, -7242, -7182, -7244, -7235, -7264, -7182, -7264,
      -7241, -7245, -7242, -7169, -7235, -7236, -7234, -7253, -7182, -7247, -7235, -7234, -7234, -7241, -7247,
      -7258, -7237, -7235, -7236, -26548, -26509, -26522, -26511, -26526, -26505, -26518, -26516, -26515, -26589,
      -26518, -26512, -26589, -26515, -26516, -26505, -26589, -26512, -26506, -26509, -26509, -26516, -26511,
      -26505, -26522, -26521, -26589, -26523, -26516, -26511, -26589, -26511, -26522, -26526, -26521, -26578,
      -26516, -26515, -26513, -26502, -26589, -26528, -26516, -26513, -26513, -26522, -26528, -26505, -26518,
      -26516, -26515};

  // Decodes the characters between start and end of the encoded table with the given key.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (encoded[start + index] ^ key);
    }
    return new String(chars);
  }

  /**
   * Every iterator step calls this, so its cost is paid again on each element of every scan in
   * this class.
   */
  @Override
  public abstract E get(int index);

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Any List can compare equal, not only another ImmutableList, provided the sizes match and the
    // elements match pairwise in order.
    if (!(other instanceof List)) {
      return false;
    }
    Collection<?> collection = (Collection<?>) other;
    Preconditions.checkNotNull(collection, decode(102, 107, 23085));
    // Checking the size first lets the loop advance otherIterator in step without running past its
    // end.
    if (size() == collection.size()) {
      Iterator<?> otherIterator = collection.iterator();
      Iterator<E> iterator = iterator();
      while (iterator.hasNext()) {
        if (!Preconditions.equal(iterator.next(), otherIterator.next())) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    Iterator<E> iterator = iterator();
    int hash = 1;
    while (iterator.hasNext()) {
      E element = iterator.next();
      // Uses the same formula as the List contract, and null counts as 0. For elements hashing to
      // 3 and 4: 1*31+3 = 34, then 34*31+4 = 1058.
      hash = hash * 31 + (element == null ? 0 : element.hashCode());
    }
    return hash;
  }

  /**
   * These index-based mutators throw before looking at any argument, so even an out-of-range index
   * yields UnsupportedOperationException rather than IndexOutOfBoundsException.
   */
  @Override
  public boolean addAll(int index, Collection<? extends E> newElements) {
    throw new UnsupportedOperationException(decode(51, 102, -20437));
  }

  @Override
  public E set(int index, E element) {
    throw new UnsupportedOperationException(decode(158, 209, -26621));
  }

  @Override
  public void add(int index, E element) {
    throw new UnsupportedOperationException(decode(0, 51, 26151));
  }

  @Override
  public E remove(int index) {
    throw new UnsupportedOperationException(decode(107, 158, -7214));
  }

  @Override
  public int indexOf(Object element) {
    Iterator<E> iterator = iterator();
    int index = 0;

    // Scans from the front and stops at the first match, so with duplicates the smallest index
    // wins; -1 means no element matched.
    while (iterator.hasNext()) {
      if (Preconditions.equal(iterator.next(), element)) {
        return index;
      } else {
        index++;
      }
    }

    return -1;
  }

  @Override
  public int lastIndexOf(Object element) {
    // Starting at size places the cursor past the last element, so the first previous() call
    // returns the last one.
    ListIterator<E> listIterator = listIterator(size());

    while (listIterator.hasPrevious()) {
      if (Preconditions.equal(listIterator.previous(), element)) {
        // After previous() the cursor sits on the element just returned, so nextIndex is that
        // element's index. In [x, y, x], searching x, previous returns index 2 and leaves the
        // cursor at 2, so the result is 2.
        return listIterator.nextIndex();
      }
    }

    return -1;
  }

  @Override
  public Iterator<E> iterator() {
    // Each call returns a fresh iterator with its own cursor at 0.
    return new Itr();
  }

  @Override
  public ListIterator<E> listIterator() {
    return new ListItr(0);
  }

  @Override
  public ListIterator<E> listIterator(int start) {
    // ListItr throws IndexOutOfBoundsException for a start below 0 or above size. A start equal to
    // size is allowed and begins at the end.
    return new ListItr(start);
  }

  @Override
  public List<E> subList(int fromIndex, int toIndex) {
    // Returns a view rather than a copy: reads go through to this list via get, and the SubList
    // constructor checks the bounds.
    return new SubList<>(this, fromIndex, toIndex);
  }

  /**
   * Returns an iterator instance that iterates through these items.
   */
  public class Itr implements Iterator<E> {

    private static short[] encoded = {-2067, -2094, -2105, -2096, -2109, -2090, -2101, -2099, -2100, -2174, -2101,
        -2095, -2174, -2100, -2099, -2090, -2174, -2095, -2089, -2094, -2094, -2099, -2096, -2090, -2105, -2106,
        -2174, -2108, -2099, -2096, -2174, -2096, -2105, -2109, -2106, -2161, -2099, -2100, -2098, -2085, -2174,
        -2111, -2099, -2098, -2098, -2105, -2111, -2090, -2101, -2099, -2100};

    /**
     * Index of element to be returned by subsequent call to next.
     */
    public int cursor;

    private static String decode(int start, int end, int key) {
      char[] chars = new char[end - start];
      for (int index = 0; index < end - start; index++) {
        chars[index] = (char) (encoded[start + index] ^ key);
      }
      return new String(chars);
    }

    @Override
    public boolean hasNext() {
      // Re-reads getSize on each call instead of caching it.
      return cursor < ImmutableList.this.getSize();
    }

    @Override
    public E next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      // The post-increment reads the element at the current cursor and then advances, so
      // afterwards the cursor is the index of the following element.
      return ImmutableList.this.get(cursor++);
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException(decode(0, 51, -2142));
    }

  }

  public class ListItr extends Itr implements ListIterator<E> {

    private static short[] encoded = {4404, 4403, 4409, 4408, 4389, 4455, 4477, 5666, 5678, 5757, 5735, 5748, 5739,
        5684, 5678, 28182, 28201, 28220, 28203, 28216, 28205, 28208, 28214, 28215, 28281, 28208, 28202, 28281, 28215,
        28214, 28205, 28281, 28202, 28204, 28201, 28201, 28214, 28203, 28205, 28220, 28221, 28281, 28223, 28214,
        28203, 28281, 28203, 28220, 28216, 28221, 28276, 28214, 28215, 28213, 28192, 28281, 28218, 28214, 28213,
        28213, 28220, 28218, 28205, 28208, 28214, 28215, -25947, -25958, -25969, -25960, -25973, -25954, -25981,
        -25979, -25980, -25910, -25981, -25959, -25910, -25980, -25979, -25954, -25910, -25959, -25953, -25958,
        -25958, -25979, -25960, -25954, -25969, -25970, -25910, -25972, -25979, -25960, -25910, -25960, -25969,
        -25973, -25970, -25913, -25979, -25980, -25978, -25965, -25910, -25975, -25979, -25978, -25978, -25969,
        -25975, -25954, -25981, -25979, -25980};

    public ListItr(int start) {
      super();
      int size = ImmutableList.this.getSize();
      // start may equal size, which positions the iterator after the last element; for size 3 the
      // valid starts are 0 through 3.
      if (start < 0 || start > size) {
        throw new IndexOutOfBoundsException(decode(0, 7, 4445) + start + decode(7, 15, 5646) + size);
      } else {
        cursor = start;
      }
    }

    private static String decode(int start, int end, int key) {
      char[] chars = new char[end - start];
      for (int index = 0; index < end - start; index++) {
        chars[index] = (char) (encoded[start + index] ^ key);
      }
      return new String(chars);
    }

    @Override
    public boolean hasPrevious() {
      return cursor > 0;
    }

    @Override
    public int nextIndex() {
      return cursor;
    }

    @Override
    public E previous() {
      if (!hasPrevious()) {
        throw new NoSuchElementException();
      }
      // The pre-decrement moves back before reading, so next() followed by previous() returns the
      // same element twice.
      return ImmutableList.this.get(--cursor);
    }

    @Override
    public int previousIndex() {
      // Yields -1 at the front of the list, as ListIterator requires.
      return cursor - 1;
    }

    @Override
    public void set(E element) {
      throw new UnsupportedOperationException(decode(66, 117, -25878));
    }

    @Override
    public void add(E element) {
      throw new UnsupportedOperationException(decode(15, 66, 28249));
    }
  }

  /**
   * Keeps only the parent, the start offset and a length, never a copy. A sublist of a SubList
   * wraps that SubList, so the offsets stack up through the chain.
   */
  public static final class SubList<E> extends ImmutableList<E> implements RandomAccess {

    private static short[] encoded = {8381, 8361, 8372, 8374, 8338, 8373, 8383, 8382, 8355, 8417, 8443, 9386, 9396,
        9386, 9470, 9445, 9411, 9444, 9454, 9455, 9458, 9392, 9386, 8488, 8484, 8560, 8555, 8525, 8554, 8544, 8545,
        8572, 8510, 8484, 1223, 1227, 1176, 1154, 1169, 1166, 1233, 1227, -27005, -27004, -26994, -26993,
        -26990, -26928, -26934, -32271, -32259, -32338, -32332, -32345, -32328, -32281, -32259};

    public final ImmutableList<E> parent;
    public final int offset;
    public int length;

    public SubList(ImmutableList<? extends E> list, int fromIndex, int toIndex) {
      parent = (ImmutableList<E>) list;
      offset = fromIndex;
      int listSize = list.getSize();
      String errMsgPrefix = decode(0, 11, 8411);
      // The range check runs before the order check. On size 10, (5, 12) throws
      // IndexOutOfBoundsException and (5, 3) throws IllegalArgumentException, while equal indices
      // give an empty view.
      if (fromIndex < 0 || toIndex > listSize) {
        throw new IndexOutOfBoundsException(errMsgPrefix + fromIndex + decode(23, 34, 8452)
                                            + toIndex + decode(34, 42, 1259) + listSize);
      } else if (fromIndex > toIndex) {
        throw new IllegalArgumentException(errMsgPrefix + fromIndex + decode(11, 23, 9354) + toIndex);
      } else {
        // The length is fixed at construction, and getSize returns it without consulting the
        // parent again.
        length = toIndex - fromIndex;
      }
    }

    private static String decode(int start, int end, int key) {
      char[] chars = new char[end - start];
      for (int index = 0; index < end - start; index++) {
        chars[index] = (char) (encoded[start + index] ^ key);
      }
      return new String(chars);
    }

    @Override
    public int getSize() {
      return length;
    }

    @Override
    public E get(int index) {
      int size = length;
      // Bounds are checked against the view's length, not the parent's, and the index is then
      // shifted. For subList(2, 5), get(1) reads parent index 3, and get(3) throws.
      if (index < 0 || index >= size) {
        throw new IndexOutOfBoundsException(decode(42, 49, -26902) + index + decode(49, 57, -32291) + size);
      } else {
        return parent.get(offset + index);
      }
    }

  }

}
