// Stands in for androidx.core's FontRequest: its id and the framework FontRequest it describes.
package app.hook;

public class FontRequest {
    // getId
    public final String name;
    public final android.provider.FontRequest request;

    public FontRequest(String name, android.provider.FontRequest request) {
        this.name = name;
        this.request = request;
    }
}
