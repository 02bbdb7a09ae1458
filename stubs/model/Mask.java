// Stand-in for Lottie's Mask, used only by AdHolder's type 1; compile-only, no job reaches it.
package model;

import java.util.List;

import ads.listener.AnimatableValueWrapper;

public class Mask {
    public Shape shape;
    public AnimatableValueWrapper animatableValue;

    public static class Shape {
        public List keyframes;
    }
}
