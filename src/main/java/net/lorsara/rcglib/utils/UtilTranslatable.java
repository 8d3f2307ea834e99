package net.lorsara.rcglib.utils;

public class UtilTranslatable {
    /**
     * The translation key of a key mapping category, e.g. key.categories.rcg_lib.main.
     */
    public static String setCategory(String modid, String name) {
        return "key.categories." + modid + "." + name;
    }

    /**
     * The translation key of a key mapping, e.g. key.rcg_lib.place_item.
     */
    public static String setKeyMapping(String modid, String key) {
        return "key." + modid + "." + key;
    }
}
