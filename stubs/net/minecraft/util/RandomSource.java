// Stand-in for the host (Minecraft).
package net.minecraft.util;

import java.util.Random;

/**
 * A java.util.Random subclass here, whereas Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
    public int m_188503_(int bound) { return nextInt(bound); }
}
