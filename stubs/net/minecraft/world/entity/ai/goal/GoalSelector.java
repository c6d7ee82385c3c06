// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Comparator.comparing(Map.Entry::getKey));
    }

    /**
     * Ticks every goal that can be used, with no flag locks and no running state.
     */
    public void m_25373_() {
        for (Map.Entry<Integer, Goal> entry : goals) {
            if (entry.getValue().m_8036_()) entry.getValue().m_8037_();
        }
    }
}
