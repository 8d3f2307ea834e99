// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private boolean shiftKeyDown;

    protected Player(Level level) {
        super(level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean canEat(boolean canAlwaysEat) {
        return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
    }

    @Override
    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        foodData.eat(foodProperties.nutrition(), foodProperties.saturation());
        // No burp sound and no item-used stat, unlike the game's Player.eat.
        return abilities.instabuild ? food : super.eat(level, food, foodProperties);
    }

    /** A hit with the main-hand item: hurtEnemy, then postHurtEnemy when that answered true. */
    public void attack(LivingEntity target) {
        // Deals no damage, knockback or cooldown, unlike the game's attack; only the item's hooks
        // run.
        ItemStack stack = getMainHandItem();
        if (stack.getItem().hurtEnemy(stack, target, this)) {
            stack.getItem().postHurtEnemy(stack, target, this);
        }
    }

    /** Walks the look ray from the eye in small steps and hits the first block that is not air. */
    public HitResult pick(double hitDistance, float partialTick, boolean hitFluids) {
        Vec3 eye = getEyePosition();
        Vec3 view = getViewVector(partialTick);
        BlockPos last = BlockPos.containing(eye.x, eye.y, eye.z);
        // Samples in fixed 0.01 steps and treats every non-air block as a whole cube, ignoring
        // hitFluids; the game's clip traces exact block shapes.
        for (double distance = 0; distance <= hitDistance; distance += 0.01) {
            Vec3 at = eye.add(view.x * distance, view.y * distance, view.z * distance);
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!pos.equals(last)) {
                if (!level().getBlockState(pos).isAir()) {
                    Direction face = pos.getX() != last.getX() ? (pos.getX() > last.getX() ? Direction.WEST : Direction.EAST)
                            : pos.getY() != last.getY() ? (pos.getY() > last.getY() ? Direction.DOWN : Direction.UP)
                            : (pos.getZ() > last.getZ() ? Direction.NORTH : Direction.SOUTH);
                    return new BlockHitResult(at, face, pos, false);
                }
                last = pos;
            }
        }
        Vec3 end = eye.add(view.x * hitDistance, view.y * hitDistance, view.z * hitDistance);
        return BlockHitResult.miss(end, Direction.getNearest(view.x, view.y, view.z), BlockPos.containing(end.x, end.y, end.z));
    }
}
