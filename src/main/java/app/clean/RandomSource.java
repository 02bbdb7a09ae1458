package app.clean;

import java.util.Random;

/**
 * A shared generator, so every random size pick draws from one Random.
 */
public abstract class RandomSource {
	public static final Random random = new Random();
}
