// Stands in for Material's datepicker OnSelectionChangedListener.
package app.hook;

public abstract class SelectionListener<S> {
}
