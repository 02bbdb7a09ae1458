// Stand-in for Lottie's Float/Scale/GradientColor keyframe animations, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation {
    public FloatKeyframeAnimation(List keyframes, int kind) {
    }
}
