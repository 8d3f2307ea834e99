/*
 * Item that shows a fixed set of text lines in its tooltip, given once at construction.
 */
package net.lorsara.rcglib.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class TooltipItem extends Item {
    /**
     * Holds the varargs array itself, and getTIPS returns that same array.
     */
    private final Component[] TIPS;
    public TooltipItem(Properties properties,Component... tips) {
        super(properties);
        this.TIPS=tips;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack,@NotNull TooltipContext context, List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        // The custom lines come before anything the parent adds.
        tooltipComponents.addAll(List.of(this.TIPS));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    public Component[] getTIPS() {
        return TIPS;
    }
}
