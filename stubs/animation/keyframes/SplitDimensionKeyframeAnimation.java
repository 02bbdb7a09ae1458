// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

public class SplitDimensionKeyframeAnimation extends BaseKeyframeAnimation {
    public SplitDimensionKeyframeAnimation(PointKeyframeAnimation x, PointKeyframeAnimation y) {
    }
}
