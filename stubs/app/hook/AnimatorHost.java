// Stands in for androidx.transition's Transition: its list of running animators.
package app.hook;

import android.animation.Animator;

import java.util.ArrayList;

public class AnimatorHost {
    public final ArrayList<Animator> animators = new ArrayList<>();
}
