// Stands in for androidx.customview's AbsSavedState: a saved state that carries its parent's state.
package app.hook;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public final Parcelable superState;

    public ParcelableBase(Parcel source, ClassLoader loader) {
        this.superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
