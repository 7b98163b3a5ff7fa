// Stands in for androidx.core's FontResourcesParserCompat: its family entries.
package app.hook;

public class FontResourceParser {
    // FamilyResourceEntry
    public interface FontEntry {
    }

    // ProviderResourceEntry
    public static class ProviderFontFamily implements FontEntry {
        public String familyName;
        public int cacheStrategy;
        public int timeout;
        public FontRequest request;
    }

    // FontFamilyFilesResourceEntry
    public static class FileFontFamily implements FontEntry {
    }
}
