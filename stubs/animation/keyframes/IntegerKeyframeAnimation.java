// Stand-in for Lottie's IntegerKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation {
    public IntegerKeyframeAnimation(List keyframes) {
    }
}
