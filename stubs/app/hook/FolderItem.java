// Stand-in for AppCenter's LongTypedProperty (ingestion.models.properties): a typed property holding one long.
package app.hook;

public class FolderItem extends JsonModel {
    public long value;

    @Override
    public String getType() {
        return "long";
    }
}
