// Stand-in for Lottie's ShapeKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
    public ShapeKeyframeAnimation(List keyframes) {
    }
}
