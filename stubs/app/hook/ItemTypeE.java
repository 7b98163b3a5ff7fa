// Stand-in for AppCenter's StringTypedProperty (ingestion.models.properties): a typed property holding one String.
package app.hook;

public class ItemTypeE extends JsonModel {
    public String value;

    @Override
    public String getType() {
        return "string";
    }
}
