// Stands in for appcompat's widget.WithHint: a parent view that offers a hint to its editors.
package app.hook;

public interface HintProvider {
    CharSequence getHint();
}
