// Stand-in for AppCenter's StartServiceLogFactory (kind 4) and CustomPropertiesLogFactory (kind 3) in one class.
package app.hook;

public class Bucket extends BaseFactory {
    private final int kind;

    public Bucket(int kind) {
        this.kind = kind;
    }

    @Override
    public IdentityStore createHelper() {
        return kind == 4 ? new ErrorResponse() : new TypedJsonMap();
    }
}
