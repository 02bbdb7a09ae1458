// Stand-in for Lottie's LottieDrawable, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.drawable;

public class DrawableContext {
}
