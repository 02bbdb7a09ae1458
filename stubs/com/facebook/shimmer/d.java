// Stand-in for Facebook Shimmer's ShimmerDrawable (shrunk name d), reached only by AnimUpdateListener mode 3, which no job uses.
package com.facebook.shimmer;

public class d {
    public void invalidateSelf() {
    }
}
