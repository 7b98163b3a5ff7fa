// Stand-in for the target app's request context: it keeps the response of its request in the
// field FishAdapter.mMtopContextClsMtopResponse names.
package target.app;

public class MtopContext {
    public MtopResponse response;

    public MtopContext(MtopResponse response) {
        this.response = response;
    }
}
