// Stand-in for AppCenter's DoubleTypedProperty (ingestion.models.properties): a typed property holding one double.
package app.hook;

public class FileItem extends JsonModel {
    public double value;

    @Override
    public String getType() {
        return "double";
    }
}
