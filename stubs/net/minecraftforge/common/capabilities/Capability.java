// Stand-in for the host (Forge).
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
