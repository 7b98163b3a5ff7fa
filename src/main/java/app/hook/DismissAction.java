package app.hook;

import kotlin.jvm.functions.Function0;

/**
 * The action of the announcement card's closing button, run before the card closes. It does nothing
 * of its own: the card's dismiss listener (ConditionalAction) closes the target app when the
 * announcement asks for it.
 */
public final class DismissAction implements Function0<Placeholder> {

    public DismissAction(ButtonConfig config, Tracker tracker) {
    }

    @Override
    public Placeholder invoke() {
        return Placeholder.INSTANCE;
    }
}
