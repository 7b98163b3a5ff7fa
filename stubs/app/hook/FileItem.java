// Stand-in for AppCenter's DoubleTypedProperty (ingestion.models.properties): a typed property holding one double; abstract, as nothing builds one.
package app.hook;

public abstract class FileItem extends JsonModel {
    public double value;
}
