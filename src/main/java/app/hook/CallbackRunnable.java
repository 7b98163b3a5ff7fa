/*
 * Carries one deferred onUpdate(index) call for the callback held in a FontLoader.CallbackHolder,
 * so it can be handed to any thread or queue as a Runnable.
 */
package app.hook;

public class CallbackRunnable implements Runnable {

        public final FontLoader.CallbackHolder target;
        public final int index;

        public CallbackRunnable(Receiver owner, FontLoader.CallbackHolder target, int i) {
            this.target = target;
            this.index = i;
        }

        @Override
        public void run() {
            // The callback is read when run executes, not when the task is built, so a holder
            // whose callback was cleared in the meantime is skipped.
            Listener.Callback callback = ((FontLoader.CallbackHolder) target).callback;
            if (callback != null) {
                callback.onUpdate(index);
            }
        }
    private static int[] seeds = {91687876,};
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x48c227ac;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
}
