/*
 * Keeps a small history of log entries, each a timestamp, an optional UUID and the start time of
 * the instance that recorded it, and persists it as a string set in the shared preferences. The
 * constructor parses the stored strings into a map ordered by timestamp, then records a startup
 * entry. Each saveEntry call adds one entry, keeps the newest ten and rewrites the whole set.
 * findEntry looks up the latest entry at or before a given time, and getInstance creates one
 * lazily shared instance.
 */
package app.hook;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class ConfigSetup {
    public static ConfigSetup instance;
    /**
     * Source characters for decodeString; each call reads one index range and XORs it with its own
     * key to produce a preference key or the field separator.
     */
    private static short[] encodedChars = {0x05ab, 0x05bd, 0x05ab, 0x05ab, 0x05b1, 0x05b7, 0x05b6, 0x05ab, 0x1187, 0x16d3, 0x16c5, 0x16d3, 0x16d3, 0x16c9, 0x16cf, 0x16ce, 0x16d3};

    /**
     * Immutable record whose toString output is what the constructor of the outer class parses
     * back.
     */
    public static class LogEntry {
        private static int[] checkValues = {95713865, 49590963, 99095207, 456602, 45957064, 99027382};
        private static short[] encodedFlags = {21939};

        public final long timestamp; // epoch ms when the entry was recorded
        public final UUID uuid;
        public final long baseTime; // creation time of the instance that recorded the entry

        @Override
        public String toString() {
            String s = String.valueOf(timestamp);

            // A one-character separator between the three fields.
            String separator = decodeString(0, 1, 21916);
            s += separator;

            // guard checks that never change the flow
            int guard = checkValues[1];
            if (guard >= 0) {
                while ((guard & (0xd59ca9 ^ guard)) <= 0) {}
            }

            // A null UUID leaves the middle field empty, which the parser turns back into null.
            if (uuid != null) {
                StringBuilder withUuid = TextBuilders.startBuilder(s).append(uuid);
                guard = checkValues[2];
                if (guard >= 0) {
                    int masked;
                    do {
                        masked = guard & (0x2a7b02f ^ guard);
                        guard = 88605312;
                    } while (masked != 88605312);
                }
                s = withUuid.toString();
            }

            guard = checkValues[3];
            if (guard >= 0) {
                int masked;
                do {
                    masked = guard & (0x3c425b8 ^ guard);
                    guard = 184834;
                } while (masked != 184834);
            }
            s += separator;
            s += String.valueOf(baseTime);

            return s;
        }

        /**
         * Builds a string from encodedFlags[offset] up to, but not including, encodedFlags[len],
         * XORing each value with key; the array has one element, so only the range 0 to 1 is in
         * bounds.
         */
        private static String decodeString(int offset, int len, int key) {
            char[] a = new char[len - offset];
            for (int i = 0; i < len - offset; i++) {
                a[i] = (char) (encodedFlags[offset + i] ^ key);
            }
            return new String(a);
        }

        public LogEntry(long timestamp, UUID uuid, long baseTime) {
            this.timestamp = timestamp;
            this.uuid = uuid;
            this.baseTime = baseTime;
        }

        /**
         * Because each result is masked with 0xff, only the low byte of the XOR key affects the
         * result.
         */
        private static int unmaskInt(int masked) {
            int[] bytes = {masked & 0xff, (masked >>  8) & 0xff, (masked >> 16) & 0xff, (masked >> 24) & 0xff};
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0xef8dccba;
            }
            return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
        }

    }

    /**
     * Ordered by timestamp, so the first entry is the oldest; a second entry in the same
     * millisecond replaces the first.
     */
    public final NavigableMap<Long, LogEntry> entries = new TreeMap<>();
    /**
     * Captured once per instance and stored as baseTime in every entry this instance records.
     */
    public final long startTime = System.currentTimeMillis();

    public ConfigSetup() {
        // A missing key yields null, and the load is skipped.
        Set<String> entriesSet = Prefs.preferences.getStringSet(decodeString(0, 8, 1496), null);
        if (entriesSet != null) {
            for (String entryStr : entriesSet) {
                // Limit -1 keeps trailing empty fields, so an entry with an empty UUID still
                // splits into all its fields.
                String[] parts = entryStr.split(decodeString(8, 9, 4520), -1);
                try {
                    // A bad number, a malformed UUID or too few fields throws a RuntimeException,
                    // and only that entry is dropped.
                    long receivedAt = Long.parseLong(parts[0]);

                    String uuidStr = parts[1];
                    UUID uuid = uuidStr.isEmpty() ? null : UUID.fromString(uuidStr);

                    // Entries with only two fields take their own timestamp as baseTime.
                    long baseTime = (parts.length > 2)
                            ? Long.parseLong(parts[2]) : receivedAt;

                    entries.put(receivedAt, new LogEntry(receivedAt, uuid, baseTime));
                } catch (RuntimeException e) {
                    // skip invalid entry
                }
            }
        }

        Objects.toString(entries);
        // Records a startup entry with no UUID and writes the set back at once.
        saveEntry(null);
    }

    public void saveEntry(UUID uuid) {
        // The lock guards the map shared with findEntry.
        synchronized (this) {
            long entryTime = System.currentTimeMillis();

            entries.put(entryTime, new LogEntry(entryTime, uuid, startTime));

            // With ten entries stored, adding an eleventh removes the one with the smallest
            // timestamp, leaving ten.
            if (entries.size() > 10) entries.pollFirstEntry();

            // The whole set is rebuilt from the map each time, so the stored set matches the map
            // after trimming.
            Set<String> entriesSet = new LinkedHashSet<>();
            for (LogEntry entry : entries.values()) {
                entriesSet.add(entry.toString());
            }

            SharedPreferences.Editor editor = Prefs.preferences.edit();
            editor.putStringSet(decodeString(9, 17, 5792), entriesSet);
            // apply writes asynchronously and does not report failure.
            editor.apply();
        }
    }

    /**
     * Same scheme as the nested decoder, but over encodedChars; each caller's offset, len and key
     * pick the slice.
     */
    private static String decodeString(int offset, int len, int key) {
        char[] a = new char[len - offset];
        for (int i = 0; i < len - offset; i++) {
            a[i] = (char) (encodedChars[offset + i] ^ key);
        }
        return new String(a);
    }

    private static int unmaskInt(int masked) {
        int[] bytes = {masked & 0xff, (masked >>  8) & 0xff, (masked >> 16) & 0xff, (masked >> 24) & 0xff};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x5d3ede1b;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    /**
     * Static synchronization ensures concurrent first calls build one instance.
     */
    public static synchronized ConfigSetup getInstance() {
        if (instance == null) {
            instance = new ConfigSetup();
        }
        return instance;
    }

    public LogEntry findEntry(long time) {
        synchronized (this) {
            // floorEntry returns the greatest key not above time; with entries at 100 and 200, a
            // query for 150 gives the entry at 100, and one for 50 gives null.
            Map.Entry<Long, LogEntry> entry = this.entries.floorEntry(time);
            if (entry == null) return null;
            return entry.getValue();
        }
    }

}
