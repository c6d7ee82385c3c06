// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel() { super(false); }

    public DimensionDataStorage m_8895_() { return dataStorage; }
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }
    /**
     * Sends nothing and returns 0, unlike Minecraft, which returns how many players it sent
     * particles to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
}
