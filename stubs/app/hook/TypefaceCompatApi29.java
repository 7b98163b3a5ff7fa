// Stands in for androidx.core's TypefaceCompatApi29Impl; the base behaviour serves.
package app.hook;

public class TypefaceCompatApi29 extends TypefaceCompatBase {
}
