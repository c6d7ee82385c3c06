// Stand-in for the host (Minecraft): a player; slot 0 is the main hand. Each tick posts Forge's
// player tick event, START before and END after.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    /** Stand-in record: messages shown to this player. */
    public final List<Component> messages = new ArrayList<>();
    private final String name;
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder m_36340_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1.0);
    }

    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public ItemStack m_21205_() { return inventory.m_8020_(0); }
    public Inventory m_150109_() { return inventory; }
    public PlayerEnderChestContainer m_36327_() { return enderChest; }
    public void m_213846_(Component message) { messages.add(message); }
    /**
     * The actionBar flag is ignored here, though in the game true shows the message above the
     * hotbar instead of in chat.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    /**
     * An empty stack still spawns an item entity here, with no throw speed or pickup delay,
     * whereas the game returns null for an empty stack.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * Only a Mob answers here; the game runs any entity's own interaction and may then let the
     * held item act on a living target.
     */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        return entity instanceof Mob mob ? mob.m_6071_(this, hand) : InteractionResult.PASS;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
