package ads.listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import animation.interpolator.Interpolator;
import animation.interpolator.KeyframesInterpolator;
import animation.interpolator.PathInterpolator;
import animation.interpolator.ValueInterpolator;
import animation.keyframes.BaseKeyframeAnimation;
import animation.keyframes.ColorKeyframeAnimation;
import animation.keyframes.FloatKeyframeAnimation;
import animation.keyframes.IntegerKeyframeAnimation;
import animation.keyframes.PathKeyframeAnimation;
import animation.keyframes.ShapeKeyframeAnimation;
import animation.values.FloatData;
import android.util.Pair;

/**
 * kind picks which keyframe animation and which interpolator are built for the stored value.
 */
public final class AnimatableValueWrapper extends AnimatableValueBase {
    public final int kind;

    public AnimatableValueWrapper(int i) {
        super(1);
        this.kind = i;
    }

    @Override // ads.listener.AnimatableValueBase
    public BaseKeyframeAnimation createKeyframes() {
        switch (this.kind) {
            case 0:
                return new PathKeyframeAnimation((List) this.value);
            case 1:
                return new FloatKeyframeAnimation((List) this.value, 0);
            case 2:
                return new ColorKeyframeAnimation((List) this.value);
            case 3:
                return new FloatKeyframeAnimation((List) this.value, 1);
            case 4:
                return new FloatKeyframeAnimation((List) this.value, 2);
            case 5:
                return new IntegerKeyframeAnimation((List) this.value);
            default:
                return new ShapeKeyframeAnimation((List) this.value);
        }
    }

    public Interpolator createInterpolator() {
        switch (this.kind) {
            case 0:
                return new KeyframesInterpolator(this);
            case 1:
                return new PathInterpolator(this);
            default:
                return new ValueInterpolator(this);
        }
    }

    public AnimatableValueWrapper(List list, int i) {
        super(list, 0);
        this.kind = i;
    }

    /**
     * Gives each FloatData pair whose lengths differ a shared, sorted set of positions, resampling
     * both sides onto it. kind is fixed at 1.
     */
    public AnimatableValueWrapper(ArrayList arrayList) {
        super(arrayList, 0);
        this.kind = 1;
        for (int i = 0; i < arrayList.size(); i++) {
            Pair pair = (Pair) arrayList.get(i);
            FloatData floatData = (FloatData) pair.first;
            FloatData floatData2 = (FloatData) pair.second;
            // Pairs with a null side, or with equal lengths, are kept unchanged. Equal lengths are
            // not checked for equal positions.
            if (floatData != null && floatData2 != null) {
                float[] fArr = floatData.values;
                if (fArr.length != floatData2.values.length) {
                    float[] fArr2 = new float[fArr.length + floatData2.values.length];
                    System.arraycopy(fArr, 0, fArr2, 0, fArr.length);
                    float[] fArr3 = floatData2.values;
                    int length = fArr.length;
                    System.arraycopy(fArr3, 0, fArr2, length, fArr3.length);
                    // Example: [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1], then deduplicate
                    // to [0, 0.5, 1].
                    Arrays.sort(fArr2);
                    // Drop duplicate positions from the merged, sorted array
                    float f = Float.NaN;
                    int i2 = 0;
                    for (int i3 = 0; i3 < fArr2.length; i3++) {
                        float f2 = fArr2[i3];
                        if (f2 != f) {
                            fArr2[i2] = f2;
                            i2++;
                            f = fArr2[i3];
                        }
                    }
                    float[] copyOfRange = Arrays.copyOfRange(fArr2, 0, i2);
                    floatData = floatData.resample(copyOfRange);
                    FloatData resample = floatData2.resample(copyOfRange);
                    pair = new Pair(floatData, resample);
                }
            }
            // Written back in place, so the caller's list is modified.
            arrayList.set(i, pair);
        }
    }
}
