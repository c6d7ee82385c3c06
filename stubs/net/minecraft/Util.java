// Stand-in for the host (Minecraft): opening a link records it instead of starting a browser.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class Util {
    private static final OS PLATFORM = new OS();

    public static OS m_137581_() { return PLATFORM; }

    public static class OS {
        /** The stand-in's own record of the links opened. */
        public final List<String> opened = new ArrayList<>();

        public void m_137646_(String uri) { opened.add(uri); }
    }
}
