// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: not the real class. It holds ints, strings,
// compounds and lists of compounds, and writes them in a small binary form of its own.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private static final byte INT = 3;
    private static final byte STRING = 8;
    private static final byte LIST = 9;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void put(String key, Tag tag) {
        // A null tag is stored here, while the game's CompoundTag throws IllegalArgumentException
        // for a null value.
        values.put(key, tag);
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        // The element type argument is ignored; the game gives an empty list when the stored list
        // holds another type.
        return values.get(key) instanceof ListTag value ? value : new ListTag();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeUTF(entry.getKey());
            writeValue(out, entry.getValue());
        }
    }

    private static void writeValue(DataOutput out, Object value) throws IOException {
        if (value instanceof Integer number) {
            out.writeByte(INT);
            out.writeInt(number);
        } else if (value instanceof String text) {
            out.writeByte(STRING);
            out.writeUTF(text);
        } else if (value instanceof ListTag list) {
            out.writeByte(LIST);
            out.writeInt(list.size());
            for (Tag element : list) {
                ((CompoundTag) element).write(out);
            }
        } else {
            out.writeByte(TAG_COMPOUND);
            ((CompoundTag) value).write(out);
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int i = in.readInt(); i > 0; i--) {
            String key = in.readUTF();
            byte type = in.readByte();
            switch (type) {
                case INT -> tag.values.put(key, in.readInt());
                case STRING -> tag.values.put(key, in.readUTF());
                case LIST -> {
                    ListTag list = new ListTag();
                    for (int j = in.readInt(); j > 0; j--) {
                        list.add(read(in));
                    }
                    tag.values.put(key, list);
                }
                case TAG_COMPOUND -> tag.values.put(key, read(in));
                default -> throw new IOException("Unknown tag type " + type);
            }
        }
        return tag;
    }
}
