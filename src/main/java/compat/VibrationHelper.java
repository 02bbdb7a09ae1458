/*
 * Wraps VibrationEffect.createWaveform for a pattern that loops.
 */
package compat;

import android.os.VibrationEffect;

public final class VibrationHelper {
    /** A waveform that repeats from its start until the vibrator is cancelled. */
    public static VibrationEffect createRepeatingWaveform(long[] pattern) {
        // Repeat index 0 loops back to the first entry of pattern. The entries alternate off and
        // on times in milliseconds, starting with off.
        return VibrationEffect.createWaveform(pattern, 0);
    }
}
