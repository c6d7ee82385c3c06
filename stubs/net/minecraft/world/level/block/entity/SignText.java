// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

/**
 * Holds only the lines: no filtered lines, dye colour or glow as in the game's record.
 */
public record SignText(Component[] lines) {
    public SignText m_276913_(int line, Component text) {
        Component[] copy = lines.clone();
        copy[line] = text;
        return new SignText(copy);
    }
}
