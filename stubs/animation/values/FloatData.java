// Stand-in for Lottie 5's GradientColor data, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.values;

public class FloatData {
    public float[] values;

    public FloatData resample(float[] positions) {
        return this;
    }
}
