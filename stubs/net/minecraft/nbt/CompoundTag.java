// Stand-in for the host (Minecraft).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, v); }
    public void m_128362_(String key, UUID v) { values.put(key, v); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    /**
     * Reads only a stored int; the game converts any stored number.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0.0; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    /**
     * A missing key gives null here; the game throws.
     */
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The type argument is NBT's id of the element type; 10 is compound, the only kind kept in lists here. */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
}
