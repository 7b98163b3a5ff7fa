// Stand-in for AppCenter's LogFactory interface (ingestion.models.json).
package app.hook;

public interface ComponentHandle {
    IdentityStore createHelper();
}
