// Stand-in for Minecraft's net.minecraft.network.chat.Component (and its MutableComponent): not the
// real interface. Only translatable text.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting formatting) {
        style = style.withColor(formatting);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    /** The text in the loaded language, with %s filled from the arguments; an unknown key stays as it is. */
    public String getString() {
        Object[] text = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        return String.format(Language.getInstance().getOrDefault(key), text);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
