// Stand-in for the host (Minecraft): chat text with a style and appended parts; a translatable
// one reads its text from the loaded language files.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraftforge.fml.StandInHost;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent m_130938_(UnaryOperator<Style> styler) { style = styler.apply(style); return this; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : StandInHost.LANGUAGE.getOrDefault(key, key));
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
