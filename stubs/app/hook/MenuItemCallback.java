// Stands in for androidx.core's ActionProvider; used as a type only.
package app.hook;

public abstract class MenuItemCallback {
}
