// Stand-in for Lottie's ContentModel, used only by the ads/listener Animatable* code; compile-only, no job reaches it.
package animation.values;

import animation.drawable.DrawableContext;
import animation.drawable.LayerModel;
import animation.layers.Content;
import animation.options.OptionsModel;

public interface ContentFactory {
    Content createContent(DrawableContext drawable, LayerModel layer, OptionsModel options);
}
