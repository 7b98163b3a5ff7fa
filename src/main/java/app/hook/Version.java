/*
 * Exposes a version constant as a Compat.ContextKey and carries a Creator whose single shared
 * instance is published as CREATOR. CURRENT takes the value of initialVersion, which is 0, when
 * the interface is initialized.
 */
package app.hook;

public interface Version extends Compat.ContextKey {

  int CURRENT = initialVersion();

  static int initialVersion() {

    return 0;
  }
  private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x2310eb90;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
/**
 * As a member of an interface, this class is implicitly public and static, so CREATOR can be built
 * without any Version instance.
 */
final class Creator implements Compat.Creator<Version> {

    public static final Version.Creator CREATOR =
        new Version.Creator();

    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0xa9e186ad;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
  }
}
