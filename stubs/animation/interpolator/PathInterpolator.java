// Stand-in for a Lottie keyframe interpolation kind, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.interpolator;

import ads.listener.AnimatableValueWrapper;

public class PathInterpolator implements Interpolator {
    public PathInterpolator(AnimatableValueWrapper value) {
    }
}
