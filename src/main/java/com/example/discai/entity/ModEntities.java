/*
 * Declares the mod's custom entity types in a Forge DeferredRegister under the "discai" namespace
 * and exposes each one as a RegistryObject that other code reads with get(), as MiningTracker does
 * for FAKE_PLAYER. Each entry pairs a registry path with a supplier that builds the EntityType
 * through EntityType.Builder from the entity's constructor reference, a MobCategory and two float
 * values. The builders sit inside suppliers, so no EntityType exists until the register runs its
 * entries, and calling get() on a field before then throws.
 */
package com.example.discai.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Entries take effect only once this register is attached to a mod event bus, and "discai"
     * prefixes every registry name below, so horror_entity is registered as discai:horror_entity.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "discai");

    /**
     * The registry path is the identifier that saved entities and commands refer to, so renaming
     * any path below breaks lookups of entities saved under the old name.
     */
    public static final RegistryObject<EntityType<HorrorEntity>> HORROR_ENTITY = ENTITY_TYPES.register("horror_entity",
            () -> EntityType.Builder.m_20704_(HorrorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.9f)
                    .m_20712_("horror_entity"));

    public static final RegistryObject<EntityType<FakeVillagerEntity>> FAKE_VILLAGER = ENTITY_TYPES.register("fake_villager",
            () -> EntityType.Builder.m_20704_(FakeVillagerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_("fake_villager"));

    public static final RegistryObject<EntityType<FakePlayerEntity>> FAKE_PLAYER = ENTITY_TYPES.register("fake_player",
            () -> EntityType.Builder.m_20704_(FakePlayerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("fake_player"));

    public static final RegistryObject<EntityType<DVillagerEntity>> D_VILLAGER = ENTITY_TYPES.register("d_villager",
            () -> EntityType.Builder.m_20704_(DVillagerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_("d_villager"));

    /**
     * The field SPIDER and class SpiderEntity are registered under the path horror_spider, so the
     * registry name is discai:horror_spider, not discai:spider.
     */
    public static final RegistryObject<EntityType<SpiderEntity>> SPIDER = ENTITY_TYPES.register("horror_spider",
            () -> EntityType.Builder.m_20704_(SpiderEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 0.8f)
                    .m_20712_("horror_spider"));

    /**
     * GIANT_SQUID is the only entry in the WATER_CREATURE category; most other entries use
     * MONSTER.
     */
    public static final RegistryObject<EntityType<GiantSquidEntity>> GIANT_SQUID = ENTITY_TYPES.register("giant_squid",
            () -> EntityType.Builder.m_20704_(GiantSquidEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(5.2f, 5.2f)
                    .m_20712_("giant_squid"));

    public static final RegistryObject<EntityType<GiantFigureEntity>> GIANT_FIGURE = ENTITY_TYPES.register("giant_figure",
            () -> EntityType.Builder.m_20704_(GiantFigureEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.0f, 10.0f)
                    .m_20712_("giant_figure"));

    public static final RegistryObject<EntityType<GiantAlexEntity>> GIANT_ALEX = ENTITY_TYPES.register("giant_alex",
            () -> EntityType.Builder.m_20704_(GiantAlexEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.0f, 10.0f)
                    .m_20712_("giant_alex"));

    public static final RegistryObject<EntityType<TricksterEntity>> TRICKSTER = ENTITY_TYPES.register("trickster",
            () -> EntityType.Builder.m_20704_(TricksterEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("trickster"));

    /**
     * Unlike the plain strings above, this entry passes ResourceLocation("discai",
     * "bolotnoe_mob").toString(), which yields the namespaced string "discai:bolotnoe_mob";
     * PHANTOM_FACE and BLACK_WATCHER use the same form.
     */
    public static final RegistryObject<EntityType<BolotnoeMobEntity>> BOLOTNOE_MOB = ENTITY_TYPES.register("bolotnoe_mob",
            () -> EntityType.Builder.m_20704_(BolotnoeMobEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 1.8f)
                    .m_20712_(new ResourceLocation("discai", "bolotnoe_mob").toString()));

    /**
     * PHANTOM_FACE uses MobCategory.MISC, as do THIEF and TRICKSTER_AUCTIONEER, so these three
     * fall outside the MONSTER, CREATURE and WATER_CREATURE categories used elsewhere.
     */
    public static final RegistryObject<EntityType<PhantomFaceEntity>> PHANTOM_FACE = ENTITY_TYPES.register("phantom_face",
            () -> EntityType.Builder.m_20704_(PhantomFaceEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 0.6f)
                    .m_20712_(new ResourceLocation("discai", "phantom_face").toString()));

    public static final RegistryObject<EntityType<BlackWatcherEntity>> BLACK_WATCHER = ENTITY_TYPES.register("black_watcher",
            () -> EntityType.Builder.m_20704_(BlackWatcherEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2f, 3.2f)
                    .m_20712_(new ResourceLocation("discai", "black_watcher").toString()));

    public static final RegistryObject<EntityType<GhostEntity>> GHOST = ENTITY_TYPES.register("ghost",
            () -> EntityType.Builder.m_20704_(GhostEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("ghost"));
    public static final RegistryObject<EntityType<ThiefEntity>> THIEF = ENTITY_TYPES.register("thief",
            () -> EntityType.Builder.m_20704_(ThiefEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("thief"));

    /**
     * The constructor reference has to match the (EntityType, Level) signature, which
     * TricksterAuctioneerEntity's constructor declares.
     */
    public static final RegistryObject<EntityType<TricksterAuctioneerEntity>> TRICKSTER_AUCTIONEER = ENTITY_TYPES.register(
            "trickster_auctioneer",
            () -> EntityType.Builder.m_20704_(TricksterAuctioneerEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("trickster_auctioneer")
    );

}
