// Stand-in for Lottie's AnimatablePathValue, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.layers;

public class LayerData {
}
