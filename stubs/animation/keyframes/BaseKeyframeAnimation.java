// Stand-in for Lottie's BaseKeyframeAnimation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.keyframes;

public class BaseKeyframeAnimation {
}
