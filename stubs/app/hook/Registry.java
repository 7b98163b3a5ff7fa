// Stand-in for AppCenter's DefaultLogSerializer (ingestion.models.json): its table of log factories by log type.
package app.hook;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    public final Map<String, Bucket> buckets = new HashMap<>();

    // The int the start passes has no known meaning (taken as an R8 constructor marker); it is ignored.
    public Registry(int marker) {
    }
}
