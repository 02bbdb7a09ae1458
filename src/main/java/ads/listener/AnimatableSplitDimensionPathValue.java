/*
 * Combines two AnimatableSplitPath values, one per dimension, into a single animatable value:
 * createKeyframes builds a point animation from each half and joins them in a
 * SplitDimensionKeyframeAnimation, and the pair counts as static only when both halves are.
 */
package ads.listener;

import animation.keyframes.BaseKeyframeAnimation;
import animation.keyframes.PointKeyframeAnimation;
import animation.keyframes.SplitDimensionKeyframeAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValueProvider {
    public final AnimatableSplitPath first;
    public final AnimatableSplitPath second;

    public AnimatableSplitDimensionPathValue(AnimatableSplitPath animatableSplitPath, AnimatableSplitPath animatableSplitPath2) {
        this.first = animatableSplitPath;
        this.second = animatableSplitPath2;
    }

    @Override
    public final BaseKeyframeAnimation createKeyframes() {
        // Both casts hold because AnimatableSplitPath.createKeyframes returns a
        // PointKeyframeAnimation.
        return new SplitDimensionKeyframeAnimation((PointKeyframeAnimation) this.first.createKeyframes(), (PointKeyframeAnimation) this.second.createKeyframes());
    }

    @Override
    public final List getKeyframes() {
        // There is no combined keyframe list, so callers must use createKeyframes instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }
}
