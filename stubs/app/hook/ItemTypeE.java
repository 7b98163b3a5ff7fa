// Stand-in for AppCenter's StringTypedProperty (ingestion.models.properties): a typed property holding one String; abstract, as nothing builds one.
package app.hook;

public abstract class ItemTypeE extends JsonModel {
    public String value;
}
