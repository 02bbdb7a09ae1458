/*
 * Animatable value whose stored value is a keyframe list, turned into a PointKeyframeAnimation
 * when keyframes are built.
 */
package ads.listener;

import animation.keyframes.BaseKeyframeAnimation;
import animation.keyframes.PointKeyframeAnimation;

import java.util.List;

public final class AnimatableSplitPath extends AnimatableValueBase {
    public AnimatableSplitPath(Object value, int kind) {
        super(value, kind);
    }

    @Override
    public final BaseKeyframeAnimation createKeyframes() {
        // The value given to the constructor must be a List, or this cast throws.
        return new PointKeyframeAnimation((List) this.value);
    }
}
