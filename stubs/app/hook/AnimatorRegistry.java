// Stands in for androidx.transition's map of running animators (an androidx.collection ArrayMap).
package app.hook;

import android.animation.Animator;

import java.util.HashMap;

public class AnimatorRegistry extends HashMap<Animator, Object> {
}
