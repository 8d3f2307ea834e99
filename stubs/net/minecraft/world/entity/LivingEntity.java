// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (with what it takes from Entity):
// not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity {
    private static final SoundEvent GENERIC_EAT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.generic.eat"));
    private final Level level;
    /**
     * Fixed at the origin, so nothing here moves the entity.
     */
    private final Vec3 position = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private boolean usingItem;
    public final List<MobEffectInstance> activeEffects = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();

    protected LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    /** Turns the head: xRot 90 looks down, -90 up; yRot 0 looks south, 90 west. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    /**
     * Eye height is fixed at 1.62; the game takes it from the entity's pose.
     */
    public Vec3 getEyePosition() {
        return position.add(0, 1.62, 0);
    }

    /**
     * partialTick is ignored; the game interpolates rotation between ticks.
     */
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slots.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        slots.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public void startUsingItem(InteractionHand hand) {
        usedItemHand = hand;
        usingItem = !getItemInHand(hand).isEmpty();
    }

    public boolean isUsingItem() {
        return usingItem;
    }

    /** The host calls this when the use time is over: the item's result takes the hand. */
    public void completeUsingItem() {
        if (usingItem) {
            usingItem = false;
            setItemInHand(usedItemHand, getItemInHand(usedItemHand).finishUsingItem(level, this));
        }
    }

    /**
     * Only shrinks the stack; the game's eat also plays the eating sound, applies the food's
     * effects and emits an eat game event.
     */
    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        food.shrink(1);
        return food;
    }

    public SoundEvent getEatingSound(ItemStack stack) {
        return GENERIC_EAT;
    }

    /**
     * Always appends, where the game's addEffect may refuse an effect or merge it with an active
     * one.
     */
    public boolean addEffect(MobEffectInstance effect) {
        return activeEffects.add(effect);
    }

    public void gameEvent(GameEvent event) {
        gameEvents.add(event);
    }

    /**
     * Gives the default value only, where the game applies the entity's attribute modifiers.
     */
    public double getAttributeValue(Holder<Attribute> attribute) {
        return attribute.value().getDefaultValue();
    }

    /** The game shows the breaking item here; the stand-in has nothing to show. */
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
    }
}
