// Stand-in for Lottie's ColorKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

import java.util.List;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation {
    public ColorKeyframeAnimation(List keyframes) {
    }
}
