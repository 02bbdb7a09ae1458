/*
 * Contract for animatable values: build a keyframe animation, expose the raw keyframes, and report
 * whether the value is static.
 */
package ads.listener;

import animation.keyframes.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValueProvider {
    BaseKeyframeAnimation createKeyframes();

    List getKeyframes();

    boolean isStatic();
}
