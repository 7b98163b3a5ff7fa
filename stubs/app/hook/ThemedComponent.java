// Stands in for an unidentified library base class that ThemedBase extends; empty.
package app.hook;

public class ThemedComponent {
}
