// Stands in for Material's shape.CutCornerTreatment; nothing draws a corner (buildCornerPath is never called), so it keeps the default.
package app.hook;

public class SecondaryVariant extends Preconditions {
}
