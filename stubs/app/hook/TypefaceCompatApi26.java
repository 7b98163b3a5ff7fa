// Stands in for androidx.core's TypefaceCompatApi26Impl; the base behaviour serves.
package app.hook;

public class TypefaceCompatApi26 extends TypefaceCompatBase {
}
