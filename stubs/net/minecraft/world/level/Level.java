// Stand-in for the host (Minecraft): a level holds blocks (air where none is set), block entities
// and entities, and records the sounds played in it. Particles are not drawn.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    /** Stand-in record: sounds played here. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Flags are ignored here: no neighbour updates or client sync happen, and true comes back even
     * when nothing changed, where the game returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity blockEntity = state.m_60734_().newBlockEntity(pos);
        if (blockEntity != null) blockEntities.put(pos, blockEntity); else blockEntities.remove(pos);
        return true;
    }

    /**
     * dropBlock is ignored: nothing drops and no break effects play, where the game spawns the
     * block's drops when it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        return blocks.keySet().stream().filter(p -> p.m_123341_() == x && p.m_123343_() == z)
                .mapToInt(p -> p.m_123342_() + 1).max().orElse(-64);
    }

    public boolean m_45527_(BlockPos pos) { return m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_() + 1; }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(area)).map(type::cast).toList();
    }

    public Player m_45930_(Entity from, double distance) { return nearest(Player.class, from, distance); }

    /** Stand-in's own: the nearest living entity of a kind within distance of another. */
    public <T extends Entity> T nearest(Class<T> type, Entity from, double distance) {
        return entities.stream().filter(e -> e != from && type.isInstance(e) && e.m_6084_())
                .filter(e -> e.m_20182_().m_82546_(from.m_20182_()).m_82553_() <= distance)
                .min(Comparator.comparingDouble(e -> e.m_20182_().m_82546_(from.m_20182_()).m_82553_()))
                .map(type::cast).orElse(null);
    }

    /**
     * Only the sound is recorded; position, volume, pitch and the excluded player play no part,
     * whereas the game plays it to nearby players other than that one.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    /** Stand-in's own: every entity in the level, removed ones dropped on the next tick. */
    public List<Entity> entities() { return entities; }

    /** Stand-in's own: one game tick of this level's entities. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
