// Stand-in for the target app's response: it holds the body bytes. The module hides the body
// field's name, so the stand-in class loader (host.TargetClassLoader) maps whatever the module's
// decode gives at run time onto the field body.
package target.app;

public class MtopResponse {
    public byte[] body;

    public MtopResponse(byte[] body) {
        this.body = body;
    }
}
