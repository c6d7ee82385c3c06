// Stand-in for the host (Minecraft): the client font; nothing is drawn.
package net.minecraft.client.gui;

public class Font {}
