// Stands in for Material's com.google.android.material.shadow.ShadowRenderer (used as a type only).
package app.hook;

public class ShadowRenderer {
}
