// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class SignBlockEntity extends BlockEntity {
    private SignText front = new SignText(new Component[4]);

    public SignBlockEntity(BlockPos pos) { super(pos); }

    public SignText m_277142_() { return front; }

    /**
     * Back-side text is dropped here, yet true is still returned; the game keeps a separate back
     * text.
     */
    public boolean m_276956_(SignText text, boolean isFront) {
        if (isFront) front = text;
        return true;
    }
}
