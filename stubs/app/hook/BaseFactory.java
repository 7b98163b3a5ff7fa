// Stand-in for AppCenter's AbstractLogFactory (ingestion.models.json).
package app.hook;

public abstract class BaseFactory implements ComponentHandle {
}
