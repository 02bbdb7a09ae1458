// Stand-in for Lottie's BaseAnimatableValue, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package ads.listener;

import java.util.List;

import animation.keyframes.BaseKeyframeAnimation;

public abstract class AnimatableValueBase implements AnimatableValueProvider {
    public Object value;

    public AnimatableValueBase(Object value, int kind) {
        this.value = value;
    }

    public AnimatableValueBase(int kind) {
    }

    @Override
    public abstract BaseKeyframeAnimation createKeyframes();

    @Override
    public List getKeyframes() {
        // This gives null, whereas Lottie returns the list of keyframes the value was built with.
        return null;
    }

    @Override
    public boolean isStatic() {
        return false;
    }
}
