// Stand-in for the target app's view holder of a full-screen post.
package target.app;

public class ComponentViewHolder {
}
