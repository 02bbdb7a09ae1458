// Stand-in for Lottie's BaseLayer, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.options;

public class OptionsModel {
}
