/*
 * Runnable that reports true to a BooleanCallback each time it runs.
 */
package app.hook;

public class BooleanNotifier implements Runnable {
    private static int[] checksums = { 76007265 };
    public final BooleanCallback callback;

    private static int unmaskInt(int val) {
        int[] checksum = new int[4];
        checksum[3] = (val >> 24) & 0xFF;
        checksum[2] = (val >> 16) & 0xFF;
        checksum[1] = (val >> 8) & 0xFF;
        checksum[0] = val & 0xFF;
        for (int i = 0; i < checksum.length; i++) checksum[i] ^= 0xe4cccc58;
        return (checksum[0]&0xFF) | ((checksum[1]&0xFF)<<8) |
                ((checksum[2]&0xFF)<<16) | ((checksum[3]&0xFF)<<24);
    }
    /**
     * The view argument is accepted but not stored; only the callback is kept.
     */
    public BooleanNotifier(android.view.View  view,  BooleanCallback  callback)  {
        this.callback  =  callback;
    }

    @Override
    public void run() {
        // The value is a constant true; nothing about the view or any other state affects what is
        // published.
        this.callback.publish(true);
        int  check = checksums[0];
        if  (check  >=  0)  {
            int masked;
            do {
                masked = check & (0x5a3ab5 ^ check);
                check = 75875648;
            } while (masked != 75875648);
            return;
        }
    }
}
