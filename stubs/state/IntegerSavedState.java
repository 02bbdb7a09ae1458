// Stand-in for a library SavedState holding an Integer, made by ParcelableCreator; compile-only, no job reaches it.
package state;

import android.os.Parcel;

public class IntegerSavedState {
    public Integer storedValue;

    public IntegerSavedState(Parcel parcel) {
    }
}
