// Stand-in for the target app's feed cell.
package target.app;

public class BaseCell {
}
