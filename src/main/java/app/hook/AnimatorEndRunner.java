package app.hook;

import android.animation.Animator;

public class AnimatorEndRunner implements TaskRunner.Task {
    private static int[] flags = {76865060};
    public final Animator animator;

    /**
     * The controller argument is not stored; only the animator is kept.
     */
    public AnimatorEndRunner(androidx.fragment.app.DefaultSpecialEffectsController controller, Animator animator) {
        this.animator = animator;
    }

    private static int xorInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= 0x5ba23ad6;
        }

        return ((bytes[1] & 0xFF) << 8) | ((bytes[0] & 0xFF) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24));
    }

    @Override
    public void run() {
        int x;
        do {
            // end() runs again on every pass while the flag test holds; flags[0] is never written
            // in this class.
            this.animator.end();
            x = flags[0];
        } while (x >= 0 && (x & (0x5ea80e8 ^ x)) == 0);

    }
}
