// Stand-in for Lottie's Content, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.layers;

public interface Content {
}
