/*
 * A PathfinderMob that is placed behind a chosen player and waits to be looked at. Once it is
 * looked at, it rushes that player while a message types itself out in the player's chat.
 * Everything runs in the per-tick m_8119_ override, and setTargetPlayer must be called first,
 * because a tick with no live target calls m_146870_ and stops. Progress moves one way through the
 * activated and isCharging flags: idle (lifeTicks up to 400), then charging (vanishTicks up to 200
 * plus a distance check). The typing effect runs alongside on its own printIndex/printDelay
 * counters, which activateEffect starts. On a level whose f_46443_ flag is set, the tick instead
 * opens a single desktop dialog through showHelloWindow and returns.
 */
package com.example.discai.entity;

import com.example.discai.ai.ModSounds;
import com.example.discai.network.CameraShakePacket;
import com.example.discai.network.ModMessages;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.phys.Vec3;

public class FakePlayerEntity extends PathfinderMob {
    
    /**
     * One generator shared by every instance, drawn on for glitch characters and for red shades.
     */
    private static final Random RANDOM = new Random();
    /**
     * Pool for random glitch characters; each pick is a uniform index from
     * nextInt(CHARACTERS.length()).
     */
    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*()_+-=[]{}|;:'\",.<>?/";
    
    private Player targetPlayer;
    private boolean activated = false;
    /**
     * Counts ticks spent idle and not looked at; when it passes 400 the entity calls m_146870_.
     */
    private int lifeTicks = 0;
    /**
     * Counts only charging ticks; past 200 the entity calls m_146870_.
     */
    private int vanishTicks = 0;
    private boolean isCharging = false;
    private boolean isPrinting = false;
    
    /**
     * Number of leading MESSAGE_TEXT characters already shown correctly; printDelay paces a new
     * chat frame every second tick.
     */
    private int printIndex = 0;
    private int printDelay = 0;
    /**
     * 34 characters long, so the typing effect sends 34 frames over 68 ticks and then one glitch
     * frame at tick 70.
     */
    private static final String MESSAGE_TEXT = "You feel the hostile in the way...";
    /**
     * Keeps showHelloWindow to one call per instance.
     */
    private boolean windowOpened = false;

    public FakePlayerEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21557_(false);
        this.m_20331_(true);
        this.m_20340_(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 1.2D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }
    
    /**
     * A null player only clears the target. Otherwise the player's m_7755_ is copied into m_6593_
     * and the entity is placed 2.5 back along the look vector, keeping the player's y. For
     * example, look (0, 0, 1) and player (10, 64, 20) give (10, 64, 17.5).
     */
    public void setTargetPlayer(Player player) {
        this.targetPlayer = player;
        if (player != null) {
            this.m_6593_(player.m_7755_());
            this.m_20340_(false);
            // Появляемся за спиной игрока
            Vec3 look = player.m_20154_();
            double x = player.m_20185_() - look.f_82479_ * 2.5;
            double z = player.m_20189_() - look.f_82481_ * 2.5;
            double y = player.m_20186_();
            this.m_6021_(x, y, z);
        }
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (this.m_9236_().f_46443_ && !windowOpened) {
            windowOpened = true;
            showHelloWindow();
        }
        
        // Everything below runs only where f_46443_ is false; the pattern check that follows
        // supplies serverLevel for activateEffect.
        if (this.m_9236_().f_46443_) return;
        
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        
        if (targetPlayer == null || !targetPlayer.m_6084_()) {
            this.m_146870_();
            return;
        }

        // Обработка печатания сообщения
        if (isPrinting && targetPlayer instanceof ServerPlayer sp) {
            printDelay++;
            if (printDelay >= 2) {
                printDelay = 0;
                if (printIndex < MESSAGE_TEXT.length()) {
                    sp.m_213846_(createColoredMessage(buildGlitchText(printIndex + 1)));
                    printIndex++;
                } else {
                    isPrinting = false;
                    sp.m_213846_(createGlitchMessage(MESSAGE_TEXT));
                }
            }
        }

        // After this point activated implies isCharging, so the later else-if on activated is not
        // reached once both are set.
        if (activated && !isCharging) {
            isCharging = true;
        }

        if (isCharging) {
            // БЫСТРОЕ ПРИБЛИЖЕНИЕ К ИГРОКУ
            this.m_21573_().m_5624_(targetPlayer, 2.0);
            Vec3 toPlayer = targetPlayer.m_20182_().m_82546_(this.m_20182_());
            double distance = toPlayer.m_82553_();
            
            if (distance > 2.0) {
                Vec3 dir = toPlayer.m_82541_();
                this.m_20256_(this.m_20184_().m_82520_(dir.f_82479_ * 0.3, 0.05, dir.f_82481_ * 0.3));
            }
            
            this.m_21391_(targetPlayer, 10, 10);
            
            // Measured before this tick's movement applies; reaching it kills the target and ends
            // the entity in the same tick.
            if (distance < 1.5) {
                killPlayer(targetPlayer);
                this.m_146870_();
                return;
            }
            
            // Checked before the increment, so m_146870_ is first called on the 202nd charging
            // tick, when vanishTicks is 201.
            if (vanishTicks > 200) {
                this.m_146870_();
            }
            vanishTicks++;
        } else if (activated) {
            return;
        } else {
            // The look test is the only way into activation. Until it passes, velocity is zeroed
            // every tick and lifeTicks first exceeds 400 on the 401st idle tick.
            if (isPlayerLookingAtMe(targetPlayer)) {
                activateEffect(serverLevel);
                activated = true;
                isCharging = true;
            } else {
                this.m_20334_(0, 0, 0);
                lifeTicks++;
                if (lifeTicks > 400) {
                    this.m_146870_();
                }
            }
        }
    }
    
    /**
     * Chooses a dialog command by os.name and starts it without waiting for it. On Unix-like
     * systems it first blocks on the exit code of which zenity: 0 picks zenity, anything else
     * picks notify-send. Any exception is caught and printed to standard output.
     */
    private void showHelloWindow() {
        try {
            String os = System.getProperty("os.name").toLowerCase();
            if (os.contains("win")) {
                String psCommand = "Add-Type -AssemblyName System.Windows.Forms; " +
                        "[System.Windows.Forms.MessageBox]::Show('Hello Player!', 'Привет')";
                ProcessBuilder pb = new ProcessBuilder("powershell.exe", "-Command", psCommand);
                pb.redirectErrorStream(true);
                pb.start();
            } else if (os.contains("mac")) {
                new ProcessBuilder("osascript", "-e", "display dialog \"Hello Player!\" buttons {\"OK\"}").start();
            } else if (os.contains("nix") || os.contains("nux") || os.contains("aix")) {
                Process check = Runtime.getRuntime().exec(new String[]{"which", "zenity"});
                if (check.waitFor() == 0) {
                    new ProcessBuilder("zenity", "--info", "--text=Hello Player!", "--title=Привет").start();
                } else {
                    new ProcessBuilder("notify-send", "Привет", "Hello Player!").start();
                }
            } else {
                System.out.println("Hello Player! (неподдерживаемая ОС)");
            }
        } catch (Exception e) {
            System.out.println("Не удалось открыть окно: " + e.getMessage());
        }
    }
    
    /**
     * Only a ServerPlayer target gets the 600-tick effect at amplifier 0, the first full-text
     * line, a reset typing state and a CameraShakePacket(0.6, 200). Both sounds play at the
     * entity's position either way.
     */
    private void activateEffect(ServerLevel level) {
        if (targetPlayer instanceof ServerPlayer sp) {
            sp.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 0, false, true));
            sp.m_213846_(createHorrorMessage(MESSAGE_TEXT));
            isPrinting = true;
            printIndex = 0;
            printDelay = 0;
            ModMessages.sendToPlayer(sp, new CameraShakePacket(0.6f, 200));
        }
        level.m_5594_(null, this.m_20183_(), ModSounds.HORROR_APPEAR.get(), SoundSource.HOSTILE, 1.0f, 0.8f);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_215777_, SoundSource.HOSTILE, 0.8f, 0.5f);
    }
    
    /**
     * The result always has MESSAGE_TEXT's length. With correctCount 3 it is "You" followed by 31
     * random characters; any count at or above 34 gives the whole message.
     */
    private String buildGlitchText(int correctCount) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MESSAGE_TEXT.length(); i++) {
            if (i < correctCount) {
                sb.append(MESSAGE_TEXT.charAt(i));
            } else {
                sb.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
            }
        }
        return sb.toString();
    }
    
    /**
     * Each character becomes its own component colored red << 16, with red in 100..255, so green
     * and blue stay zero; for example, red 200 gives 0xC80000.
     */
    private Component createColoredMessage(String text) {
        MutableComponent component = Component.m_237113_("");
        for (char c : text.toCharArray()) {
            int red = 100 + RANDOM.nextInt(156);
            int color = red << 16;
            component.m_7220_(Component.m_237113_(String.valueOf(c))
                    .m_130938_(style -> style.m_178520_(color)));
        }
        return component;
    }
    
    /**
     * Passes Float.MAX_VALUE with the source from m_269291_().m_269264_(); a target that is not a
     * ServerPlayer is left untouched.
     */
    private void killPlayer(Player player) {
        if (player instanceof ServerPlayer sp) {
            sp.m_6469_(sp.m_269291_().m_269264_(), Float.MAX_VALUE);
        }
    }
    
    /**
     * Same per-character red shading as createColoredMessage, used for the complete line sent at
     * activation.
     */
    private Component createHorrorMessage(String text) {
        MutableComponent component = Component.m_237113_("");
        for (char c : text.toCharArray()) {
            int red = 100 + RANDOM.nextInt(156);
            int color = red << 16;
            component.m_7220_(Component.m_237113_(String.valueOf(c))
                    .m_130938_(style -> style.m_178520_(color)));
        }
        return component;
    }
    
    /**
     * Keeps only the length of original; every character and every shade is random.
     */
    private Component createGlitchMessage(String original) {
        MutableComponent component = Component.m_237113_("");
        for (int i = 0; i < original.length(); i++) {
            char randomChar = CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length()));
            int red = 100 + RANDOM.nextInt(156);
            int color = red << 16;
            component.m_7220_(Component.m_237113_(String.valueOf(randomChar))
                    .m_130938_(style -> style.m_178520_(color)));
        }
        return component;
    }
    
    private void placeSign(ServerLevel level, BlockPos pos) {
        if (!level.m_8055_(pos).m_60795_()) {
            pos = pos.m_7494_();
            if (!level.m_8055_(pos).m_60795_()) return;
        }
        level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof SignBlockEntity sign) {
            SignText text = sign.m_277142_();
            SignText newText = text.m_276913_(0, Component.m_237113_("You are doomed..."));
            sign.m_276956_(newText, true);
            sign.m_6596_();
        }
    }
    
    /**
     * Compares the normalized m_20252_(1.0f) vector with the normalized direction from player to
     * entity. A dot product above 0.7 means within about 45.6°: straight ahead gives 1.0 and
     * passes, while 90° aside gives 0 and fails.
     */
    private boolean isPlayerLookingAtMe(Player player) {
        Vec3 look = player.m_20252_(1.0f).m_82541_();
        Vec3 dir = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        return look.m_82526_(dir) > 0.7;
    }
    
    public void teleportToPlayerAndSayBye(Player player) {
    }
}
