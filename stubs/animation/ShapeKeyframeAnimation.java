// Stand-in for Lottie's ShapeKeyframeAnimation as MaskKeyframeAnimation builds it, used only by AdHolder's type 1 fragment; compile-only, no job reaches it.
package animation;

import java.util.List;

public class ShapeKeyframeAnimation {
    public ShapeKeyframeAnimation(List keyframes) {
    }
}
