// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class Util {
    private static final OS PLATFORM = new OS();

    public static OS m_137581_() { return PLATFORM; }

    public static class OS {
        /** Stand-in record: links opened. */
        public final List<String> opened = new ArrayList<>();

        public void m_137646_(String uri) { opened.add(uri); }
    }
}
