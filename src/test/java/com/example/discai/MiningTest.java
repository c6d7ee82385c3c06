/*
 * Checks that breaking blocks underground summons a FakePlayerEntity named after the miner. hold
 * puts one of an item in inventory slot 0. breakBlocks places f_50069_ at a position and has the
 * player's f_8941_ break it, repeated count times. The test mixes breaks with different tools and
 * places to show which ones lead to the summon.
 */
package com.example.discai;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

import com.example.discai.entity.FakePlayerEntity;

class MiningTest extends HostTest {
    /**
     * CAVE sits at y 20 under a column of blocks placed from y 21 to 39; nothing is placed above
     * OPEN at y 63.
     */
    private static final BlockPos CAVE = new BlockPos(0, 20, 5);
    private static final BlockPos OPEN = new BlockPos(3, 63, 3);

    private static void hold(ServerPlayer player, String item) {
        player.m_150109_().m_6836_(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", item)), 1));
    }

    private static void breakBlocks(ServerPlayer player, BlockPos pos, int count) {
        for (int i = 0; i < count; i++) {
            StandInHost.serverLevel.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            player.f_8941_.m_9280_(pos);
        }
    }

    private static List<FakePlayerEntity> fakes() {
        // Looks within 100 blocks around StandInHost.player's box.
        return StandInHost.serverLevel.m_45976_(FakePlayerEntity.class, StandInHost.player.m_20191_().m_82400_(100));
    }

    @Test
    void threeHundredCaveBreaksSummonTheFakePlayerBehindTheMiner() {
        for (int y = 21; y < 40; y++) StandInHost.serverLevel.m_7731_(new BlockPos(0, y, 5), Blocks.f_50069_.m_49966_(), 3);
        ServerPlayer player = StandInHost.addPlayer("Miner");
        hold(player, "diamond_pickaxe");
        breakBlocks(player, CAVE, 150);
        breakBlocks(player, OPEN, 1);
        breakBlocks(player, CAVE, 299);
        hold(player, "stick");
        breakBlocks(player, CAVE, 5);
        hold(player, "diamond_shovel");
        // No fake yet after 150 pickaxe breaks, the one open-air break, 299 more pickaxe breaks
        // and 5 with a stick; it appears only on the following shovel break.
        assertEquals(0, fakes().size());
        breakBlocks(player, CAVE, 1);
        assertEquals(1, fakes().size());
        FakePlayerEntity fake = fakes().get(0);
        // The fake carries the miner's name and stands at z -2.5, y 64.
        assertEquals("Miner", fake.m_7755_().getString());
        assertEquals(-2.5, fake.m_20189_(), 1e-9);
        assertEquals(64, fake.m_20186_(), 1e-9);
    }
}
