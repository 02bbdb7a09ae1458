// Stand-in for Lottie's PathKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public PathKeyframeAnimation(List keyframes) {
    }
}
