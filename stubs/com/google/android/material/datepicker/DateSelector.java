// Stands in for Material's datepicker DateSelector: the days the user has selected.
package com.google.android.material.datepicker;

import java.util.Collection;

public interface DateSelector<S> {

    Collection<Long> getSelectedDays();
}
