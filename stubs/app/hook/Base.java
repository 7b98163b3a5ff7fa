// Stands in for androidx.core's AccessibilityViewCommand.CommandArguments (used as a type only).
package app.hook;

public abstract class Base {
}
