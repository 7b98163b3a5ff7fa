// Stands in for an unidentified library base class, taken as androidx's, that LegacyHelper extends; empty.
package app.hook;

public class BaseHelper {
}
