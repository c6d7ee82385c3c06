// Stand-in for the host (Minecraft): an AI goal; its mob ticks it on each tick that m_8036_ allows.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean m_8036_();

    public void m_8037_() {}
}
