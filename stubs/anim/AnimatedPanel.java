// Stand-in for a material animated view helper (library internal in ModeAnimatorListener mode 7); compile-only, no job reaches it.
package anim;

import android.animation.Animator;

public class AnimatedPanel {
    public Animator animator;

    public void reset() {
    }
}
