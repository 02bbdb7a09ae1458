/*
 * Animatable value whose kind code picks the keyframe animation and the interpolator built from
 * its stored list. createKeyframes maps kinds 0 to 5 onto path, float, color and integer
 * animations, and any other kind yields a shape animation. createInterpolator gives kind 0 a
 * keyframes interpolator, kind 1 a path interpolator and other kinds a value interpolator. The
 * ArrayList constructor aligns each pair of FloatData onto one shared set of positions.
 */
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

public final class AnimatableValueWrapper extends AnimatableValueBase {
    /**
     * The same code means different things in createKeyframes and in createInterpolator.
     */
    public final int kind;

    public AnimatableValueWrapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public BaseKeyframeAnimation createKeyframes() {
        switch (this.kind) {
            case 0:
                return new PathKeyframeAnimation((List) this.value);
            case 1:
                // Kinds 1, 3 and 4 all build a FloatKeyframeAnimation and differ only in the mode
                // argument 0, 1 or 2.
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

    public AnimatableValueWrapper(List list, int kind) {
        super(list, 0);
        this.kind = kind;
    }

    /**
     * Always sets kind 1. Each element must be a Pair of FloatData; a pair whose two value arrays
     * differ in length is replaced in place by a resampled pair, while a pair with a null side or
     * equal lengths is kept as is.
     */
    public AnimatableValueWrapper(ArrayList arrayList) {
        super(arrayList, 0);
        this.kind = 1;
        for (int i = 0; i < arrayList.size(); i++) {
            Pair pair = (Pair) arrayList.get(i);
            FloatData startData = (FloatData) pair.first;
            FloatData endData = (FloatData) pair.second;
            if (startData != null && endData != null) {
                float[] startPositions = startData.values;
                if (startPositions.length != endData.values.length) {
                    // Example: start values {0, 0.5, 1} and end values {0, 1} merge to {0, 0.5, 1,
                    // 0, 1}, sort to {0, 0, 0.5, 1, 1} and, once duplicates go, give {0, 0.5, 1}.
                    float[] mergedPositions = new float[startPositions.length + endData.values.length];
                    System.arraycopy(startPositions, 0, mergedPositions, 0, startPositions.length);
                    float[] endPositions = endData.values;
                    int length = startPositions.length;
                    System.arraycopy(endPositions, 0, mergedPositions, length, endPositions.length);
                    Arrays.sort(mergedPositions);
                    // Drop duplicate positions from the merged, sorted array
                    float last = Float.NaN;
                    // last starts as NaN, which equals no float, so the first element is always
                    // kept; compacting in place works because count never passes j.
                    int count = 0;
                    for (int j = 0; j < mergedPositions.length; j++) {
                        float current = mergedPositions[j];
                        if (current != last) {
                            mergedPositions[count] = current;
                            count++;
                            last = mergedPositions[j];
                        }
                    }
                    float[] copyOfRange = Arrays.copyOfRange(mergedPositions, 0, count);
                    // Both sides are resampled onto the same merged positions.
                    startData = startData.resample(copyOfRange);
                    FloatData resample = endData.resample(copyOfRange);
                    pair = new Pair(startData, resample);
                }
            }
            arrayList.set(i, pair);
        }
    }
}
