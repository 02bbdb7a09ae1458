// Stand-in for Lottie's keyframe interpolation, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.interpolator;

public interface Interpolator {
}
