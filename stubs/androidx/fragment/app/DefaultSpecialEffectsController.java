// Stands in for androidx.fragment's DefaultSpecialEffectsController, whose animator cancel listener AnimatorEndRunner is; nothing is read from it.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
}
