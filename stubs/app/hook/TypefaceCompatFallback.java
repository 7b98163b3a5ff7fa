// Stands in for androidx.core's TypefaceCompatApi21Impl; the base behaviour serves.
package app.hook;

public class TypefaceCompatFallback extends TypefaceCompatBase {
}
