// Stand-in for the host (Minecraft).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** Stand-in record: text drawn. */
    public final List<String> texts = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }

    /**
     * Returns x, not the drawn text's end x.
     */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        texts.add(text);
        return x;
    }
}
