// Stands in for Material's ShapeAppearanceModel (used as a type only).
package app.hook;

public class ShapeAppearanceModel {
}
