// Stand-in for Kotlin's StringsKt__StringNumberConversionsJVMKt part, the base of IntegerParser.
package app.hook;

public class NumberConversions {
}
