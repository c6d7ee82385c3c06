// Stand-in for the host (Forge).
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        String type = token.getClass().getGenericSuperclass().getTypeName();
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type, t -> new Capability<>());
    }
}
