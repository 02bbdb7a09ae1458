// Stand-in for a Lottie keyframe interpolation kind, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.interpolator;

import ads.listener.AnimatableValueWrapper;

public class ValueInterpolator implements Interpolator {
    public ValueInterpolator(AnimatableValueWrapper value) {
    }
}
