/*
 * Keeps key/value pairs in a doubly linked list in insertion order, and looks them up by a linear
 * scan using the stored key's equals. put appends only keys not yet present, and remove unlinks a
 * node; both keep head, tail and size in step. Each iterator handed out is registered in a weak
 * map, so remove can tell it about a node before that node's links are cleared, letting iteration
 * already under way skip or stop correctly. hashCode, equals and toString all walk the list
 * through iterator(), so their results depend on insertion order.
 */
package app.hook;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private static short[] keyTable = { 18827, 16802, 16814, 20857 };
    // Fixed inputs for the opaque guard checks below
    private static int[] flagsM = { 15481317 };
    private static int[] flagsK = { 12190366 };
    private static int[] flagsI = { 66597811, 59642277, 64199462 };
    private static int[] flagsH = { 8549161 };
    
    /**
     * XORs each keyTable entry in [start, end) with key, giving a string of end - start
     * characters.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (key ^ keyTable[start + i]);
        }
        return new String(chars);
    }

    // Reverses a byte-wise XOR mask on an int; not called
    private static int unmaskInt(int i) {
        int[] bytes = new int[4];
        bytes[3] = ((i >> 24) & 0xFF);
        bytes[2] = ((i >> 16) & 0xFF);
        bytes[1] = ((i >> 8) & 0xFF);
        bytes[0] = (i & 0xFF);
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x19C89BB3;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
            ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Live iterators, held weakly so that one no longer referenced drops out on its own; only the
     * key set is read, and the Boolean value is a placeholder.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * head and tail are both null exactly when the map is empty; appendNode and remove keep them
     * in step.
     */
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Counts linked nodes; equals compares it before walking the lists.
     */
    public int size = 0;

    /**
     * Returns the first node whose key equals the argument, or null; the scan is linear in size
     * and calls equals on the stored key, so a null stored key would throw NullPointerException.
     */
    public Node<K, V> findNode(K key) {
        Node<K, V> node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Appends at the tail without checking for an existing key, so callers such as put must do
     * that first. In an empty list the new node becomes both head and tail.
     */
    public Node<K, V> appendNode(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        this.size++;
        if (this.tail == null) {
            this.tail = node;
            this.head = node;
        } else {
            this.tail.next = node;
            node.prev = this.tail;
            this.tail = node;
        }
        return node;
    }

    /**
     * Never overwrites: if the key is present, its current value is returned and the map is
     * unchanged. Otherwise the pair is appended and null is returned, so null is also the result
     * for a new key.
     */
    public V put(K k, V v) {
        Node<K, V> existing = findNode(k);
        if (existing != null) {
            return existing.value;
        }
        appendNode(k, v);
        int i = flagsM[0];
        if (i >= 0) {
            while (i % (0x41145AB ^ i) <= 0) {
            }
        }
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent; size drops only when a node is
     * found.
     */
    public V remove(K k) {
        Node<K, V> toRemove = findNode(k);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        // Listeners run before unlinking because iterators step through the removed node's prev
        // and next to find where to resume. Once those links are cleared at the end of this
        // method, they would read null and stop early.
        if (!this.iterators.isEmpty()) {
            for (RemovalListener<K, V> listener : this.iterators.keySet()) {
                listener.onNodeRemoved(toRemove);
            }
        }
        Node<K, V> prev = toRemove.prev;
        Node<K, V> next = toRemove.next;
        // A null prev means the node was head, so head moves to its successor; tail is handled the
        // same way below. Removing the only node leaves both null.
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    /**
     * Sums entry hashes in list order, so an empty map hashes to 0. The cast holds because
     * iterator() returns an AscendingIterator, which is a BaseIterator.
     */
    @Override
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (!baseIterator.hasNext()) {
                break;
            }
            i += ((Map.Entry) baseIterator.next()).hashCode();
        }
        return i;
    }

    /**
     * Equal only to another IterableMap of the same size whose entries match pair by pair in the
     * same order, so the same pairs inserted in a different order compare unequal. Calling
     * iterator() on both registers an iterator in each map's weak set.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableMap)) {
            return false;
        }
        IterableMap other = (IterableMap) obj;
        if (this.size != other.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator<Map.Entry<K, V>> it2 = other.iterator();
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (baseIterator.hasNext()) {
                BaseIterator baseIterator2 = (BaseIterator) it2;
                if (baseIterator2.hasNext()) {
                    Map.Entry entry = (Map.Entry) baseIterator.next();
                    Object otherEntry = baseIterator2.next();
                    if ((entry == null && otherEntry != null) || (entry != null && !entry.equals(otherEntry))) {
                        return false;
                    }
                    continue;
                }
            }
            // Reached when either side runs out; it returns true only if both are exhausted at the
            // same point.
            return !baseIterator.hasNext() && !((BaseIterator) it2).hasNext();
        }
    }

    /**
     * Appends each entry's own text and adds the separator only between entries, checking hasNext
     * after each append, then appends the closing piece. An empty map yields just what
     * startBuilder produced plus the closing piece.
     */
    @Override
    public String toString() {
        while (true) {
            StringBuilder sb = TextBuilders.startBuilder(decodeString(0, 1, 18896));
            Iterator<Map.Entry<K, V>> it = iterator();
            while (true) {
                BaseIterator baseIterator = (BaseIterator) it;
                if (baseIterator.hasNext()) {
                    sb.append(((Map.Entry) baseIterator.next()).toString());
                    // opaque guard check; a hit restarts the whole build
                    int probe = flagsI[0];
                    if (probe >= 0 && probe % (0x4F8DDA4 ^ probe) == 0) {
                        break;
                    }
                    if (baseIterator.hasNext()) {
                        sb.append(decodeString(1, 3, 16782));
                        int probe2 = flagsI[1];
                        if (probe2 >= 0 && probe2 % (0x53A3228 ^ probe2) == 0) {
                            break;
                        }
                    }
                    continue;
                }
                StringBuilder result = sb.append(decodeString(3, 4, 20772));
                int probe = flagsI[2];
                if (probe >= 0 && probe % (0x5833726 ^ probe) == 64199462) {
                }
                return result.toString();
            }
        }
    }

    /**
     * Returns an ascending iterator fixed to the current head and tail and registered so that
     * remove can adjust it. Entries appended after this call are never reached, because the walk
     * stops at the captured tail; if the map was empty, the iterator stays empty.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator<>(this.head, this.tail);
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        int i = flagsH[0];
        if (i >= 0) {
            int remainder;
            do {
                remainder = i % (0x4B07000 ^ i);
                i = 8549161;
            } while (remainder != 8549161);
            return ascendingIterator;
        }
        return ascendingIterator;
    }

    /**
     * Unlike iterator(), the returned ForwardIterator follows live next links, so it also reaches
     * entries appended after it was created.
     */
    public IterableMap<K, V>.ForwardIterator forwardIterator() {
        ForwardIterator forwardIterator;
        int i;
        do {
            forwardIterator = new ForwardIterator();
            this.iterators.put(forwardIterator, Boolean.FALSE);
            i = flagsK[0];
        } while (i >= 0 && i % (0x1CD94A6 ^ i) == 0);
        return forwardIterator;
    }

    /**
     * Walks from nextNode to lastNode inclusive, with subclasses choosing direction: stepNext
     * moves forward, and stepLast moves the opposite way to pull the end bound back. As a
     * RemovalListener it repairs both bounds when remove is about to unlink one of them.
     */
    public static abstract class BaseIterator<K, V> implements Iterator, RemovalListener<K, V> {
        /**
         * The final node this iterator will return; null once the walk is over or when the range
         * was empty.
         */
        public Node<K, V> lastNode;
        /**
         * The node the next call to next() will return; null means exhausted.
         */
        public Node<K, V> nextNode;

        public abstract Node<K, V> stepLast(Node<K, V> node);

        public abstract Node<K, V> stepNext(Node<K, V> node);

        public BaseIterator(Node<K, V> start, Node<K, V> last) {
            this.lastNode = last;
            this.nextNode = start;
        }

        // Reverses a byte-wise XOR mask on an int; not called
        private static int unmaskInt(int i) {
            int[] bytes = new int[4];
            bytes[3] = ((i >> 24) & 0xFF);
            bytes[2] = ((i >> 16) & 0xFF);
            bytes[1] = ((i >> 8) & 0xFF);
            bytes[0] = (i & 0xFF);
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = bytes[j] ^ 0x636D6845;
            }
            return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.nextNode != null;
        }

        @Override // java.util.Iterator
        public Object next() {
            Node<K, V> nextNode = this.nextNode;
            // Over A, B, C with lastNode C: this returns A, then B, then returns C and sets
            // nextNode to null because C is lastNode.
            this.nextNode = (nextNode == this.lastNode || this.lastNode == null) ? null : stepNext(nextNode);
            return nextNode;
        }

        /**
         * Runs before the node is unlinked, so its neighbours are still reachable. Over A, B, C
         * with nextNode B: removing C moves lastNode back to B, so the walk ends after B; removing
         * B instead moves nextNode on to C.
         */
        @Override
        public void onNodeRemoved(Node<K, V> removed) {
            Node<K, V> last = this.lastNode;
            Node<K, V> following = null;
            // The removed node was the only one left to return, so the iterator is emptied
            // outright.
            if (last == removed && removed == this.nextNode) {
                this.nextNode = null;
                this.lastNode = null;
            }
            if (this.lastNode == removed) {
                this.lastNode = stepLast(last);
            }
            if (this.nextNode == removed) {
                Node<K, V> nextNode = this.nextNode;
                Node<K, V> lastNode = this.lastNode;
                // Advance past the removed node unless it was the end bound or no end bound is
                // left; stepNext reads its still-intact link.
                if (nextNode != lastNode && lastNode != null) {
                    following = stepNext(nextNode);
                }
                this.nextNode = following;
            }
        }
    }

    /**
     * Walks head to tail by next links, and the end bound retreats by prev when the last node is
     * removed.
     */
    public static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> last) {
            super(start, last);
        }

        // Reverses a byte-wise XOR mask on an int; not called
        private static int unmaskInt(int i) {
            int[] bytes = new int[4];
            bytes[3] = ((i >> 24) & 0xFF);
            bytes[2] = ((i >> 16) & 0xFF);
            bytes[1] = ((i >> 8) & 0xFF);
            bytes[0] = (i & 0xFF);
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = bytes[j] ^ 0x9250D186;
            }
            return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        }

        @Override
        public Node<K, V> stepLast(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> stepNext(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * The mirror image: it walks by prev, and the end bound retreats by next, so start should be
     * the later node and last the earlier one, e.g. tail and head.
     */
    public static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> last) {
            super(start, last);
        }

        // Reverses a byte-wise XOR mask on an int; not called
        private static int unmaskInt(int i) {
            int[] bytes = new int[4];
            bytes[3] = ((i >> 24) & 0xFF);
            bytes[2] = ((i >> 16) & 0xFF);
            bytes[1] = ((i >> 8) & 0xFF);
            bytes[0] = (i & 0xFF);
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = bytes[j] ^ 0xF9A332C5;
            }
            return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        }

        @Override
        public Node<K, V> stepLast(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> stepNext(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * An inner class tied to its map: it reads the map's head on the first next() and follows live
     * next links afterwards, so it sees appends but has no fixed end.
     */
    public class ForwardIterator implements Iterator, RemovalListener<K, V> {
        /**
         * The node last returned; null before the first call and after stepping past the tail.
         */
        public Node<K, V> current;
        /**
         * While true, the next call returns the map's current head rather than current.next.
         */
        public boolean beforeStart = true;

        // Reverses a byte-wise XOR mask on an int; not called
        private static int unmaskInt(int i) {
            int[] bytes = new int[4];
            bytes[3] = ((i >> 24) & 0xFF);
            bytes[2] = ((i >> 16) & 0xFF);
            bytes[1] = ((i >> 8) & 0xFF);
            bytes[0] = (i & 0xFF);
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = bytes[j] ^ 0x87B9B47B;
            }
            return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.beforeStart) {
                return IterableMap.this.head != null;
            }
            Node<K, V> node = this.current;
            return node != null && node.next != null;
        }

        @Override // java.util.Iterator
        public Object next() {
            Node<K, V> nextNode;
            if (this.beforeStart) {
                this.beforeStart = false;
                nextNode = IterableMap.this.head;
            } else {
                Node<K, V> node = this.current;
                nextNode = node != null ? node.next : null;
            }
            this.current = nextNode;
            return nextNode;
        }

        /**
         * If the node last returned is removed, step back to its predecessor so that the following
         * next() yields the removed node's successor. After B is returned in A, B, C, removing B
         * sets current to A, and next() then returns C. If the removed node was head, current
         * becomes null and beforeStart is set, so next() restarts at the new head.
         */
        @Override
        public void onNodeRemoved(Node<K, V> removed) {
            Node<K, V> node = this.current;
            if (removed == node) {
                this.current = node.prev;
                this.beforeStart = this.current == null;
            }
        }
    }

    /**
     * An immutable key/value pair plus its list links; key and value must be non-null, because
     * equals and hashCode call methods on both.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        private static short[] keyTable = { 24429, 24386, 24332, 24393, 24386, 24408, 24414, 24405, 24332, 24385, 24387, 24392,
                24389, 24394, 24389, 24399, 24397, 24408, 24389, 24387, 24386, 24332, 24389, 24415, 24332, 24386, 24387,
                24408, 24332, 24415, 24409, 24412, 24412, 24387, 24414, 24408, 24393, 24392, 30365 };
        // Fixed inputs for the opaque guard checks in toString
        private static int[] dvcValues = { 79444069, 48666189, 88525167 };

        private static String decodeString(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) (keyTable[start + i] ^ key);
            }
            return new String(chars);
        }

        // Reverses a byte-wise XOR mask on an int; not called
        private static int unmaskInt(int i) {
            int[] bytes = new int[4];
            bytes[3] = ((i >> 24) & 0xFF);
            bytes[2] = ((i >> 16) & 0xFF);
            bytes[1] = ((i >> 8) & 0xFF);
            bytes[0] = (i & 0xFF);
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = bytes[j] ^ 0x9FCD4875;
            }
            return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        }

        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.value;
        }

        /**
         * The entry is fixed once created, so its value cannot be changed in place.
         */
        @Override // java.util.Map.Entry
        public V setValue(V v) {
            throw new UnsupportedOperationException(decodeString(0, 38, 24364));
        }

        /**
         * Matches only another Node with an equal key and an equal value; list position is
         * ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<K, V> other = (Node) obj;
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
            return false;
        }

        /**
         * The XOR of the key and value hashes, the form Map.Entry specifies for a non-null key and
         * value, so equal Nodes hash equally.
         */
        @Override
        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        /**
         * Key text, then a one-character separator, then value text.
         */
        @Override
        public String toString() {
            StringBuilder sb;
            int probe;
            do {
                sb = new StringBuilder().append(this.key);
                probe = dvcValues[0];
            } while (probe >= 0 && (probe & (0xF5B733 ^ probe)) == 0);
            StringBuilder withSeparator = sb.append(decodeString(38, 39, 30368));
            int probe2 = dvcValues[1];
            if (probe2 >= 0) {
                while ((probe2 & (0x276C741 ^ probe2)) <= 0) {
                }
            }
            StringBuilder withValue = withSeparator.append(this.value);
            int probe3 = dvcValues[2];
            if (probe3 >= 0) {
                int remainder;
                do {
                    remainder = probe3 % (0x2D1DA51 ^ probe3);
                    probe3 = 88525167;
                } while (remainder != 88525167);
            }
            return withValue.toString();
        }
    }

    /**
     * Implemented by both iterator kinds; remove calls onNodeRemoved on each registered listener
     * while the node's prev and next are still set.
     */
    public interface RemovalListener<K, V> {
        // Reverses a byte-wise XOR mask on an int; not called
        private static int unmaskInt(int i) {
            int[] bytes = new int[4];
            bytes[3] = ((i >> 24) & 0xFF);
            bytes[2] = ((i >> 16) & 0xFF);
            bytes[1] = ((i >> 8) & 0xFF);
            bytes[0] = (i & 0xFF);
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = bytes[j] ^ 0x5176E75C;
            }
            return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        }

        void onNodeRemoved(Node<K, V> node);
    }
}
