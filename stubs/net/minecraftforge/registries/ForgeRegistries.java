// Stand-in for the host (Forge).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    static {
        // Seeds only six vanilla items; Forge's item registry holds every game item.
        for (String id : new String[]{"diamond", "dirt", "stick", "iron_ingot"}) {
            ITEMS.register(new ResourceLocation("minecraft", id), new Item(64));
        }
        ITEMS.register(new ResourceLocation("minecraft", "diamond_pickaxe"), new PickaxeItem());
        ITEMS.register(new ResourceLocation("minecraft", "diamond_shovel"), new ShovelItem());
    }
}
