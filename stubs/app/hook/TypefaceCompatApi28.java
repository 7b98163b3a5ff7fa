// Stands in for androidx.core's TypefaceCompatApi28Impl; the base behaviour serves.
package app.hook;

public class TypefaceCompatApi28 extends TypefaceCompatBase {
}
