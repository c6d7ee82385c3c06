// Stand-in for the host (Forge): a capability's handle.
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
