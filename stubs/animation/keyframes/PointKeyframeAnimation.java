// Stand-in for Lottie's PointKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation {
    public PointKeyframeAnimation(List keyframes) {
    }
}
