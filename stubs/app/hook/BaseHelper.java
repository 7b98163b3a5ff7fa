// Stands in for an unidentified library base class (guess androidx) that LegacyHelper extends; empty.
package app.hook;

public class BaseHelper {
}
