// Stand-in for the host (Minecraft): the client, with its current screen. Tasks handed to execute
// run at once, in order.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public synchronized void execute(Runnable task) { task.run(); }

    public synchronized void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 854, 480);
    }
}
