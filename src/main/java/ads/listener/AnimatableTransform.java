/*
 * Holds the animatable properties of a transform: a layer, a path provider, fill and scale
 * wrappers, and split-path values for position, rotation, skew, skew axis and opacity. The
 * no-argument constructor leaves every property null. As a ContentFactory it yields no drawable
 * content, since createContent returns null, so callers must handle a null Content.
 */
package ads.listener;

import animation.drawable.DrawableContext;
import animation.drawable.LayerModel;
import animation.layers.Content;
import animation.layers.LayerData;
import animation.options.OptionsModel;
import animation.values.ContentFactory;

public final class AnimatableTransform implements ContentFactory {
    public final LayerData contentLayer;
    public final AnimatableValueProvider path;
    public final AnimatableSplitPath opacity;
    public final AnimatableValueWrapper fill;
    public final AnimatableSplitPath position;
    public boolean initialized = false;
    public final AnimatableValueWrapper scale;
    public final AnimatableSplitPath rotation;
    public final AnimatableSplitPath skew;
    public final AnimatableSplitPath skewAxis;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final Content createContent(DrawableContext drawableContext, LayerModel layerModel, OptionsModel optionsModel) {
        return null;
    }

    /**
     * Argument order differs from field order: the fourth argument becomes position, the eighth
     * opacity and the ninth skewAxis, so match positions with care when calling.
     */
    public AnimatableTransform(LayerData layerData, AnimatableValueProvider animatableValueProvider, AnimatableValueWrapper animatableValueWrapper, AnimatableSplitPath animatableSplitPath, AnimatableValueWrapper animatableValueWrapper2, AnimatableSplitPath animatableSplitPath2, AnimatableSplitPath animatableSplitPath3, AnimatableSplitPath animatableSplitPath4, AnimatableSplitPath animatableSplitPath5) {
        this.contentLayer = layerData;
        this.path = animatableValueProvider;
        this.fill = animatableValueWrapper;
        this.position = animatableSplitPath;
        this.scale = animatableValueWrapper2;
        this.rotation = animatableSplitPath2;
        this.skew = animatableSplitPath3;
        this.opacity = animatableSplitPath4;
        this.skewAxis = animatableSplitPath5;
    }
}
