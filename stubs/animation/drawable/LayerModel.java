// Stand-in for Lottie's LottieComposition, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.drawable;

public class LayerModel {
}
