/*
 * Client screen built from a version string, a changelog and a download address. The init override
 * adds two side-by-side buttons, and each render draws the title, the version line and every
 * changelog line beneath them.
 */
package com.example.discai.update;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Tells of a newer release: its version and changelog, a button that opens the download page and
 * one that closes the screen.
 */
public class UpdateScreen extends Screen {
    private final String version;
    private final String changelog;
    private final String downloadUrl;

    public UpdateScreen(String version, String changelog, String downloadUrl) {
        super(Component.m_237113_("Update available"));
        this.version = version;
        this.changelog = changelog;
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void m_7856_() {
        // Both buttons are 100 wide, with a 10-pixel gap centred on the middle: on a 400-wide
        // screen, Download spans 95 to 195 and Close spans 205 to 305. Download passes downloadUrl
        // to the call chained on Util.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Download"),
                        button -> Util.m_137581_().m_137646_(downloadUrl))
                .m_252987_(this.f_96543_ / 2 - 105, this.f_96544_ - 40, 100, 20)
                .m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), button -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 40, 100, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("New version: " + version), this.f_96543_ / 2, 30, 0xFFFF55);
        int y = 50;
        // Lines are drawn 10 pixels apart starting at y 50; split drops trailing empty strings, so
        // a changelog ending in newlines adds no blank rows.
        for (String line : changelog.split("\n")) {
            graphics.m_280488_(this.f_96547_, line, 20, y, 0xFFFFFF);
            y += 10;
        }
        // The superclass call comes after the text, so the buttons are drawn over it.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
