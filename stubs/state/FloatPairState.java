// Stand-in for MPAndroidChart's parcelable Entry, made by ParcelableCreator; compile-only, no job reaches it.
package state;

public class FloatPairState {
    public float primary;
    public float secondary;
    public Object extra;
}
