/*
 * Deprecated subclass that adds nothing to BaseHelper.
 */
package app.hook;

@Deprecated
public class LegacyHelper extends BaseHelper {
}
