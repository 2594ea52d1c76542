// Stand-in for the Kotlin runtime's default random source; hands on to kotlin.random.Random.
package random;

import kotlin.random.Random;

public final class RandomSource {
    public static final RandomSource defaultInstance = new RandomSource();

    public int nextInt(int until) {
        return Random.Default.nextInt(until);
    }
}
