/*
 * A minecart holding a dragon egg that hatches after riding rails. Moving along rails for 40
 * server ticks in a row starts an 80-tick hatch; during it the cart is held still while particles
 * and sounds build up. When the hatch finishes, the egg cart is replaced by a plain minecart with
 * a baby chicken riding it, keeping the egg cart's rotation and custom name. Hatch progress is
 * synced entity data, and both counters are saved to the entity tag and clamped on load, so a
 * reloaded egg picks up where it stopped.
 */
package me.pellario.moreminecart.entity;

import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1688;
import net.minecraft.class_1695;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;

public class MinecartDragonEgg extends class_1688 {
    /**
     * One tick spent stopped or off rails resets the count, so the 40 ticks must come in a row.
     */
    public static final int REQUIRED_RAIL_TICKS = 40;
    /**
     * HATCH_TICKS counts up to this value, and reaching it triggers the hatch.
     */
    public static final int HATCH_DURATION = 80;

    /**
     * A value of 0 means not hatching, and 1 to HATCH_DURATION is progress. The counter is synced
     * so isHatching also holds on the client.
     */
    private static final class_2940<Integer> HATCH_TICKS = class_2945.method_12791(MinecartDragonEgg.class, class_2943.field_13327);

    /**
     * A server-side counter held only in this field and the saved tag.
     */
    private int railTravelTicks;

    public MinecartDragonEgg(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    public MinecartDragonEgg(class_1937 level, double x, double y, double z) {
        super(ModEntities.MINECART_DRAGON_EGG.get(), level, x, y, z);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(HATCH_TICKS, 0);
    }

    public int getHatchTicks() {
        return this.field_6011.method_12789(HATCH_TICKS);
    }

    public boolean isHatching() {
        return getHatchTicks() > 0;
    }

    /**
     * The cart counts as on rails if either its own block or the block below carries the rails
     * tag.
     */
    private boolean isOnRail() {
        class_2338 pos = this.method_24515();
        return this.method_37908().method_8320(pos).method_26164(class_3481.field_15463)
                || this.method_37908().method_8320(pos.method_10074()).method_26164(class_3481.field_15463);
    }

    @Override
    public void method_5773() {
        if (method_31481()) {
            return;
        }

        boolean hatching = isHatching();
        // Rail state and start position are sampled before the parent tick moves the cart, so the
        // movement can be measured against them below.
        boolean onRail = !hatching && isOnRail();
        double xStart = this.method_23317();
        double zStart = this.method_23321();

        // Hold it still while hatching.
        if (hatching) {
            // Velocity is zeroed both before and after the parent tick, so neither existing
            // momentum nor anything applied during the tick moves a hatching egg.
            this.method_18799(class_243.field_1353);
        }

        super.method_5773();
        // Counting and hatching only run on the server, and only if the parent tick did not remove
        // the cart.
        if (method_31481() || !(this.method_37908() instanceof class_3218 level)) {
            return;
        }

        if (hatching) {
            this.method_18799(class_243.field_1353);
            // The counter is capped at HATCH_DURATION, so a counter loaded at 80 stays at 80 and
            // hatches on this tick.
            int ticks = Math.min(getHatchTicks() + 1, HATCH_DURATION);
            this.field_6011.method_12778(HATCH_TICKS, ticks);
            hatchEffects(level, ticks);
            // hatch can return without removing the egg, for example when an entity cannot be
            // created or added. The counter then stays at 80, and hatching is retried every tick.
            if (ticks >= HATCH_DURATION) {
                hatch(level);
            }
            return;
        }

        // Travelling along rails for REQUIRED_RAIL_TICKS ticks in a row starts the hatch.
        double movedSqr = class_3532.method_33723(this.method_23317() - xStart)
                + class_3532.method_33723(this.method_23321() - zStart);
        // The count needs rails both before and after the parent tick, plus horizontal movement
        // above 1.0E-6 squared, which is 0.001 blocks. A cart sliding 0.1 per tick counts; a
        // stopped one resets to 0. Vertical movement is ignored.
        railTravelTicks = onRail && isOnRail() && movedSqr > 1.0E-6 ? railTravelTicks + 1 : 0;
        if (railTravelTicks >= REQUIRED_RAIL_TICKS) {
            railTravelTicks = 0;
            // Setting the counter to 1 turns isHatching on. The first hatch tick then raises it to
            // 2, so effects start from tick 2.
            field_6011.method_12778(HATCH_TICKS, 1);
            this.method_18799(class_243.field_1353);
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14833, class_3419.field_15245, 0.6f, 0.8f);
        }
    }

    // While hatching, rails do not move the cart.
    @Override
    protected void method_7513(class_2338 rail, class_2680 state) {
        // While hatching, rail movement is replaced by zero velocity, matching the hold in the
        // tick.
        if (isHatching()) {
            this.method_18799(class_243.field_1353);
        } else {
            super.method_7513(rail, state);
        }
    }

    @Override
    protected void method_7512() {
        // The same hold applies to the movement path used off rails.
        if (isHatching()) {
            this.method_18799(class_243.field_1353);
        } else {
            super.method_7512();
        }
    }

    private void hatchEffects(class_3218 level, int tick) {
        // progress runs from 0.025 at tick 2 to 1.0 at tick 80.
        float progress = tick / (float) HATCH_DURATION;

        // Every fourth tick emits particles whose count grows with progress, from 6 at tick 4 to
        // 24 at tick 80 (6 + 18 × 1.0). After tick 40 a second particle type is added.
        if (tick % 4 == 0) {
            level.method_14199(class_2398.field_23190, this.method_23317(), this.method_23318() + 0.75, this.method_23321(),
                6 + (int) (18.0f * progress), 0.45, 0.4, 0.45, 0.06);
            if (tick > 40) {
                level.method_14199(class_2398.field_29644, this.method_23317(), this.method_23318() + 0.85, this.method_23321(),
                    6, 0.35, 0.35, 0.35, 0.02);
            }
        }

        // The interval is 20 ticks before tick 40 and 10 from then on, with pitch rising with
        // progress: 0.75 at tick 20 and 1.0 at tick 70. Tick 80 plays no beat because the hatch
        // happens then.
        int beatInterval = tick < 40 ? 20 : 10;
        if (tick % beatInterval == 0 && tick < HATCH_DURATION) {
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_38068, class_3419.field_15245, 1.0f, 0.65f + progress * 0.40f);
        }

        // One extra sound marks the halfway point of the hatch.
        if (tick == 40) {
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14671, class_3419.field_15245, 1.3f, 0.6f);
        }
    }

    private void hatch(class_3218 level) {
        class_1428 chicken = class_1299.field_6132.method_5883(level);
        if (chicken == null) {
            return;
        }
        // An age of -24000 makes the spawned chicken a baby.
        chicken.method_5614(-24000);
        chicken.method_5808(this.method_23317(), this.method_23318() + 0.5, this.method_23321(), this.method_36454(), 0.0f);

        // The new cart copies the egg cart's position, yaw, pitch and any custom name, so it takes
        // the egg's place.
        class_1695 cart = new class_1695(level, this.method_23317(), this.method_23318(), this.method_23321());
        cart.method_36456(this.method_36454());
        cart.method_36457(this.method_36455());
        if (this.method_16914()) {
            cart.method_5665(this.method_5797());
        }

        // The spawn order matters. If the cart can't be added, nothing has changed and the egg
        // retries next tick. If the chicken can't be added, the new cart is discarded again, so no
        // empty cart is left behind.
        if (!level.method_8649(cart)) {
            return;
        }
        if (!level.method_8649(chicken)) {
            cart.method_31472();
            return;
        }
        // The chicken mounts the cart only once both are in the world.
        chicken.method_5804(cart);

        // Remove this entity directly so no item is dropped.
        this.method_31472();

        // These effects read the egg's coordinates, which it keeps after being discarded.
        level.method_14199(class_2398.field_17909, this.method_23317(), this.method_23318() + 0.8, this.method_23321(),
            1, 0.0, 0.0, 0.0, 0.0);
        level.method_14199(class_2398.field_11203, this.method_23317(), this.method_23318() + 0.8, this.method_23321(),
            24, 0.4, 0.4, 0.4, 0.05);
        level.method_14199(class_2398.field_11207, this.method_23317(), this.method_23318() + 0.8, this.method_23321(),
            24, 0.4, 0.4, 0.4, 0.12);
        level.method_60511(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_15152, class_3419.field_15245, 0.8f, 1.4f);
        level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            class_3417.field_14871, class_3419.field_15254, 1.5f, 1.8f);
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("RailTravelTicks", railTravelTicks);
        tag.method_10569("HatchTicks", getHatchTicks());
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Missing keys read as 0, and both values are clamped. RailTravelTicks stops at 39, so
        // loading alone never starts a hatch, and HatchTicks never exceeds 80.
        railTravelTicks = class_3532.method_15340(tag.method_10550("RailTravelTicks"), 0, REQUIRED_RAIL_TICKS - 1);
        field_6011.method_12778(HATCH_TICKS, class_3532.method_15340(tag.method_10550("HatchTicks"), 0, HATCH_DURATION));
        // A cart loaded mid-hatch starts out motionless.
        if (isHatching()) {
            this.method_18799(class_243.field_1353);
        }
    }

    @Override
    protected class_1792 method_7557() {
        return ModItems.MINECART_DRAGON_EGG.get();
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(this.method_7557());
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Nothing can ride the egg cart.
        return false;
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7680;
    }

    @Override
    public class_2680 method_7517() {
        return class_2246.field_10081.method_9564();
    }
}
