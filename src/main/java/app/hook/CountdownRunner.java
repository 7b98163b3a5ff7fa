/*
 * Runs a countdown for a ButtonBarDialogBase and sleeps the calling thread for one second between
 * ticks. Each tick posts a PageLabelTask to the UI thread of the dialog's activity, then bumps the
 * shared counter. When the counter reaches limit, a LoaderTask is posted instead. The counter is a
 * Ref.IntRef box shared with whoever created the runner, so its progress is visible outside, and a
 * second runner on the same box continues from where the first stopped.
 */
package app.hook;

import android.app.Activity;

import kotlin.jvm.internal.Ref;

public final class CountdownRunner implements Runnable {
    // read by the guard checks in run()
    private static int[] intKeys = {63243665, 99914148, 4669177, 57216772, 24940820};
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0xDD;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
    private static short[] shortKeys = {-16674,-16743,-16753,-16760,-16760,-16716,-16753,-16745,-21080,-21000,-21020,-21019,-20993,-21037,-20993,-21020,-21021,-20997,-21042,-20999,-21000,-21000,-21021,-21022,-21032,-21019,-21023,-21015};
    // XOR-decodes shortKeys[start, end) with the given key
    private static String decodeString(int start, int end, int xor) {
        // Returns a string of length end - start, with one char for each shortKeys entry XORed
        // with xor.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < end - start; i++) {
            str.append((char) (shortKeys[start + i] ^ xor));
        }
        return str.toString();
    }
    public final ButtonBarDialogBase dialog;
    
    public final Ref.IntRef counter;
    public final int limit;
    public final CharSequence text;
    
    public CountdownRunner(Ref.IntRef counter, int limit, ButtonBarDialogBase dialog, CharSequence text) {
        
        this.counter = counter;
        this.limit = limit;
        this.dialog = dialog;
        this.text = text;
    }
    
    @Override
    public final void run() {
        try {
            Ref.IntRef currentCounter;
            int currentLimit;
            ButtonBarDialogBase currentDialog;
            CharSequence currentText;
            int guard;
            // The body runs at least once and null-checks counter and dialog before any tick; the
            // condition on intKeys[1] decides whether it runs again.
            do {
                currentCounter = this.counter;
                currentLimit = this.limit;
                currentDialog = this.dialog;
                currentText = this.text;
                
                Preconditions.checkNotNullParameter(currentCounter, decodeString(0, 8, -16646));
                int firstGuard = intKeys[0];
                Preconditions.checkNotNullParameter(currentDialog, decodeString(8, 28, -21108));
                guard = intKeys[1];
            } while (guard >= 0 && guard % (0x2b08488 ^ guard) == 0);
            // With element 0 and limit 3, three tasks are posted about a second apart, then the
            // loader. If element already equals or exceeds limit, only the loader is posted.
            // dialog.context must be an Activity, or the cast throws ClassCastException.
            while (currentCounter.element < currentLimit) {
                ((Activity) currentDialog.context).runOnUiThread((Runnable) new PageLabelTask(currentDialog, currentText, currentLimit, currentCounter));
                int stepGuard = intKeys[2];
                // The posted task holds the shared box, not a copy, so it reads whatever value
                // element has when the UI thread runs it.
                currentCounter.element++;
                Thread.sleep(1000);
                int sleepGuard = intKeys[3];
                if (sleepGuard >= 0 && sleepGuard % (0x4827ab5 ^ sleepGuard) == 57216772) {}
            }
            ((Activity) currentDialog.context).runOnUiThread((Runnable) new LoaderTask(currentDialog, currentText, 4));
            int doneGuard = intKeys[4];
        } catch (Throwable thrown) {
            // Thread.sleep throws the checked InterruptedException, which run() cannot declare.
            // sneakyThrow rethrows it unchanged, and since sneakyThrow never returns, the outer
            // throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
