// Stand-in for AppCenter's CommonSchemaLog (ingestion.models.one): a log with Common Schema extensions.
package app.hook;

public abstract class BaseStringHolder extends JsonModel2 {
    public Extensions holder;

    // Stand-in for AppCenter's Common Schema Extensions (ingestion.models.one).
    public static class Extensions {
        public Media media;
    }
}
