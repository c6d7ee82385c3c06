// Stand-in for the host (Minecraft): heads straight for the destination, no pathfinding; each tick
// sets the mob's delta movement to speed times its movement speed, stopping on arrival.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public void m_7638_() {
        if (destination == null) return;
        Vec3 toGo = destination.m_82546_(mob.m_20182_());
        double step = Math.min(toGo.m_82553_(), speed * mob.m_21133_(Attributes.f_22279_));
        mob.m_20256_(toGo.m_82541_().m_82490_(step));
        if (step == toGo.m_82553_()) destination = null;
    }
}
