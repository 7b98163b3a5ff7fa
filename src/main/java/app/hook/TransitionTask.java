package app.hook;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Captures the four arguments so ModuleLoader.loadTypeface runs later, on whichever thread invokes
 * call().
 */
public class TransitionTask implements Callable {
    public final FontRequest state;
    public final Context context;
    public final String transitionName;
    public final int id;

    public TransitionTask(String transitionName, Context context, FontRequest state, int id) {
        this.transitionName = transitionName;
        this.context = context;
        this.state = state;
        this.id = id;
    }

    @Override
    public Object call() {
        return ModuleLoader.loadTypeface(this.transitionName, this.context, this.state, this.id);
    }
}
