/*
 * Offers static accessors for the vanilla item rarities. It also adds one extra Rarity constant,
 * ADVANCED, through NeoForge's enum extension; the constant is named by a namespaced id and styled
 * with a fixed hex color.
 */
package net.lorsara.rcglib.items;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.lorsara.rcglib.RcgLibMod;

public class ItemRarity {
    public static Rarity common() {
        return Rarity.COMMON;
    }

    public static Rarity uncommon() {
        return Rarity.UNCOMMON;
    }

    public static Rarity rare() {
        return Rarity.RARE;
    }

    public static Rarity epic() {
        return Rarity.EPIC;
    }

    public static Rarity advanced() {
        return ADVANCED.getValue();
    }

    public static final EnumProxy<Rarity> ADVANCED = new EnumProxy<>(Rarity.class,
        -1, RcgLibMod.rl("advanced").toString(), (UnaryOperator<Style>) style -> style.withColor(0xEDA624));
}
