/*
 * Keeps two animator collections in step with an animation's life. onAnimationStart adds the
 * Animator to host.animators. onAnimationEnd removes it first from the activeAnimators registry
 * and then from host.animators. Both references are fixed in the constructor and shared with
 * whoever built the tracker, so the tracker only mutates collections held elsewhere. Nothing here
 * adds to activeAnimators.
 */
package app.hook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画状态跟踪器，监听动画的开始和结束事件。
 * <p>
 * 动画开始时将动画对象加入宿主的动画集合，
 * 动画结束时从活跃动画注册表和宿主的动画集合中移除。
 */
public class AnimatorTracker extends AnimatorListenerAdapter {

    /** 宿主，持有动画集合 */
    public final AnimatorHost host;

    /** 活跃动画注册表 */
    public final AnimatorRegistry activeAnimators;

    private static int[] guardStart = {30583636};
    private static int[] guardEnd = {36607908, 42064305};

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0xee9aebb5;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }


    /**
     * 创建动画跟踪器。
     *
     * @param host              宿主
     * @param activeAnimators   活跃动画注册表
     */
    public AnimatorTracker(AnimatorHost host, AnimatorRegistry activeAnimators) {
        this.host = host;
        this.activeAnimators = activeAnimators;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int guard;
        do {
            // The add runs at least once; the test on guardStart[0] decides whether the loop
            // repeats it.
            host.animators.add(animation);
            guard = guardStart[0];
        } while (guard >= 0 && (guard & (0x5a02126 ^ guard)) == 0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int guard;
        do {
            // Registry removal happens before removal from host.animators; both use the same
            // Animator instance the framework passes to the callback.
            activeAnimators.remove(animation);
            guard = guardEnd[0];
        } while (guard >= 0 && (guard & (0x2464aac ^ guard)) == 0);
        // This removal sits outside the loop, so it runs exactly once per end callback whatever
        // the guard test decides.
        host.animators.remove(animation);
        int next = guardEnd[1];
        if (next >= 0) {
            int rest;
            do {
                rest = next % (0x3a4d326 ^ next);
                next = 3654787;
            } while (rest != 3654787);
        }
    }
}
