// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: not the real class. A stack is an
// item, a count and its own copy of the item's components. validateComponents and validateStrict
// run a mixin's @Overwrite when the stand-in loader has applied one.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.MutableDataComponentHolder;
import net.neoforged.neoforge.common.extensions.IItemStackExtension;

public final class ItemStack implements DataComponentHolder, IItemStackExtension, MutableDataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final DataComponentMap components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, item.asItem().components().copy());
    }

    private ItemStack(Item item, int count, DataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return Holder.direct(getItem());
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        setCount(count - amount);
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy());
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    @Override
    public DataComponentMap getComponents() {
        return components;
    }

    @Override
    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        return components.set(type, value);
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return get(DataComponents.FOOD);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) {
        return getItem().finishUsingItem(this, level, livingEntity);
    }

    /** The item's id and the count; an empty stack gives an empty tag. */
    public Tag saveOptional(HolderLookup.Provider registries) {
        // Component changes are not written; the game's save also stores a components patch.
        CompoundTag tag = new CompoundTag();
        if (!isEmpty()) {
            tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
            tag.putInt("count", count);
        }
        return tag;
    }

    /** An empty stack for an empty tag, an unknown item or a stack that validateStrict refuses. */
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        Item item = tag.isEmpty() ? null : BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
        // A missing count reads as 0 and gives an empty stack; the game's codec defaults it to 1
        // and rejects counts outside 1 to 99.
        return item == null ? EMPTY : validateStrict(new ItemStack(item, tag.getInt("count"))).result().orElse(EMPTY);
    }

    public static DataResult<Unit> validateComponents(DataComponentMap components) {
        return StandInLoader.overwritten(ItemStack.class, "validateComponents", () -> {
            if (components.has(DataComponents.MAX_DAMAGE) && components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1) > 1) {
                return DataResult.error(() -> "Item cannot be both damageable and stackable");
            }
            for (ItemStack stack : components.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).nonEmptyItems()) {
                if (stack.getCount() > stack.getMaxStackSize()) {
                    return DataResult.error(() -> "Item stack with count of " + stack.getCount() + " was larger than maximum: " + stack.getMaxStackSize());
                }
            }
            return DataResult.success(Unit.INSTANCE);
        }, components);
    }

    /** Private in the game, where the item stack codec runs it; open here so that it can be reached. */
    public static DataResult<ItemStack> validateStrict(ItemStack stack) {
        return StandInLoader.overwritten(ItemStack.class, "validateStrict", () -> {
            DataResult<Unit> result = validateComponents(stack.getComponents());
            if (result.isError()) {
                return result.map(unit -> stack);
            }
            return stack.getCount() > stack.getMaxStackSize()
                    ? DataResult.error(() -> "Item stack with stack size of " + stack.getCount() + " was larger than maximum: " + stack.getMaxStackSize())
                    : DataResult.success(stack);
        }, stack);
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
