/*
 * Checks how a FakePlayerEntity haunts a player on the server and the client, and how the camera
 * shake message takes effect. summon ties a new fake to a player before adding it to the server
 * level. The tests then step ticks and read the player's effects, received packets and chat
 * messages, and the level's sound list. The client test waits for a file named by the DIALOG_LOG
 * variable. The last test posts camera angle events on the Forge bus to see the shake apply and
 * then end.
 */
package com.example.discai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInHost;

import com.example.discai.entity.FakePlayerEntity;
import com.example.discai.entity.ModEntities;
import com.example.discai.network.CameraShakePacket;
import com.example.discai.network.ModMessages;

class HauntingTest extends HostTest {
    private static FakePlayerEntity summon(ServerPlayer player) {
        FakePlayerEntity fake = ModEntities.FAKE_PLAYER.get().m_20615_(StandInHost.serverLevel);
        // setTargetPlayer comes before m_7967_, so the fake already has its player on its first
        // tick in the level.
        fake.setTargetPlayer(player);
        StandInHost.serverLevel.m_7967_(fake);
        return fake;
    }

    @Test
    void unwatchedItHoldsStillThenVanishes() {
        // The player is neither moved nor turned here; the fake lives through 400 ticks at z -2.5
        // and is gone on tick 401.
        FakePlayerEntity fake = summon(StandInHost.addPlayer("Steve"));
        ticks(400);
        assertTrue(fake.m_6084_());
        assertEquals(-2.5, fake.m_20189_(), 1e-9);
        ticks(1);
        assertFalse(fake.m_6084_());
    }

    @Test
    void watchedItBlindsRevealsShakesAndKills() {
        ServerPlayer player = StandInHost.addPlayer("Steve");
        FakePlayerEntity fake = summon(player);
        // Moving the player to z 250 and setting m_146922_ to 180 is what sets this test apart
        // from the first. After one tick the player holds a 600-tick f_19610_ effect, has received
        // a CameraShakePacket first, and horror_appear has played.
        player.m_6034_(0, 64, 250);
        player.m_146922_(180.0f);
        ticks(1);
        assertEquals(600, player.m_21220_().get(0).m_19557_());
        assertEquals(MobEffects.f_19610_, player.m_21220_().get(0).m_19544_());
        assertInstanceOf(CameraShakePacket.class, player.packets.get(0));
        List<SoundEvent> sounds = StandInHost.serverLevel.sounds;
        assertTrue(sounds.contains(new SoundEvent(new ResourceLocation("discai", "horror_appear"))));
        // After 70 more ticks 36 messages have arrived and the player is still alive; 40 ticks
        // later the player and the fake are both gone, the fake with DISCARDED.
        ticks(70);
        assertEquals(36, player.messages.size());
        assertTrue(player.messages.get(1).getString().startsWith("Y"));
        assertEquals("You feel the hostile in the way...", player.messages.get(34).getString());
        assertTrue(player.m_6084_());
        ticks(40);
        assertFalse(player.m_6084_());
        assertFalse(fake.m_6084_());
        assertEquals(Entity.RemovalReason.DISCARDED, fake.m_146911_());
    }

    @Test
    void onTheClientTheFirstTickOpensTheDialogOnce() throws Exception {
        // DIALOG_LOG must be set when the tests run; Path.of throws a NullPointerException when it
        // is missing.
        Path log = Path.of(System.getenv("DIALOG_LOG"));
        // Deleting the file first means the wait below can only end on a file written during this
        // run.
        Files.deleteIfExists(log);
        StandInHost.clientLevel.m_7967_(ModEntities.FAKE_PLAYER.get().m_20615_(StandInHost.clientLevel));
        ticks(3);
        // Polls up to 100 times, 50 ms apart, about 5 seconds, since the file may appear after
        // ticks returns. The extra 200 ms lets any second write land, so the single-line check
        // shows the dialog opened only once across three ticks.
        for (int i = 0; i < 100 && !Files.exists(log); i++) Thread.sleep(50);
        Thread.sleep(200);
        assertEquals(List.of("--info --text=Hello Player! --title=Привет"), Files.readAllLines(log));
    }

    @Test
    void cameraShakesWhileTheShakeLastsThenSettles() {
        // Strength 0.6 for 200 ticks. At tick 199 yaw has moved and every angle is within 0.6 of
        // its input; at tick 200 all three come back unchanged.
        ModMessages.sendToPlayer(StandInHost.addPlayer("Steve"), new CameraShakePacket(0.6f, 200));
        ticks(199);
        ViewportEvent.ComputeCameraAngles shaken = new ViewportEvent.ComputeCameraAngles(90.0f, 10.0f, 0.0f);
        MinecraftForge.EVENT_BUS.post(shaken);
        assertTrue(shaken.getYaw() != 90.0f && Math.abs(shaken.getYaw() - 90.0f) <= 0.6f);
        assertTrue(Math.abs(shaken.getPitch() - 10.0f) <= 0.6f && Math.abs(shaken.getRoll()) <= 0.6f);
        ticks(1);
        ViewportEvent.ComputeCameraAngles settled = new ViewportEvent.ComputeCameraAngles(90.0f, 10.0f, 0.0f);
        MinecraftForge.EVENT_BUS.post(settled);
        assertEquals(List.of(90.0f, 10.0f, 0.0f), List.of(settled.getYaw(), settled.getPitch(), settled.getRoll()));
    }
}
