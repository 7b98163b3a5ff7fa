// Stands in for androidx.core's FontRequest: its id.
package app.hook;

public class FontRequest {
    // getId
    public String name;
}
