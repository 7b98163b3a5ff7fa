// Stand-in for AppCenter's LongTypedProperty (ingestion.models.properties): a typed property holding one long; abstract, as nothing builds one.
package app.hook;

public abstract class FolderItem extends JsonModel {
    public long value;
}
