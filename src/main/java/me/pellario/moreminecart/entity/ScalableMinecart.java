package me.pellario.moreminecart.entity;

import javax.annotation.Nullable;

import me.pellario.moreminecart.config.MinecartPreset;
import me.pellario.moreminecart.config.MinecartScaleConfig;
import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1695;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

/**
 * A rideable cart built for one preset. The preset is synced like MinecartBed's colour; the scale is
 * the preset's configured one when the cart is made, and is saved with it.
 */
public class ScalableMinecart extends class_1695 {
    private static final class_2940<Integer> PRESET = class_2945.method_12791(ScalableMinecart.class, class_2943.field_13327);

    private MinecartScale scale;

    public ScalableMinecart(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
        setScale(MinecartScaleConfig.get(getPreset()));
    }

    public ScalableMinecart(class_1937 level, double x, double y, double z, MinecartPreset preset) {
        this(ModEntities.SCALABLE_MINECART.get(), level);
        field_6011.method_12778(PRESET, preset.ordinal());
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PRESET, MinecartPreset.TINY.ordinal());
    }

    /**
     * The scale follows the preset when it is set, and on a client, which learns the preset only
     * after it has made the cart, when it is sent.
     */
    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        if (PRESET.equals(data)) {
            setScale(MinecartScaleConfig.get(getPreset()));
        }
    }

    public MinecartPreset getPreset() {
        return MinecartPreset.values()[field_6011.method_12789(PRESET)];
    }

    public MinecartScale getCartScale() {
        return scale;
    }

    private void setScale(MinecartScale scale) {
        this.scale = scale;
        // Dimensions and box follow the new scale at once.
        method_18382();
    }

    /**
     * The cart the player rides, when it is a scaled one.
     */
    @Nullable
    public static ScalableMinecart ridingCart(class_1657 player) {
        return player.method_5854() instanceof ScalableMinecart cart ? cart : null;
    }

    /**
     * A rider's size follows the scale as it boards and again as it leaves.
     */
    @Override
    protected void method_5627(class_1297 passenger) {
        super.method_5627(passenger);
        passenger.method_18382();
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);
        passenger.method_18382();
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return scale.apply(super.method_18377(pose));
    }

    @Override
    protected class_238 method_33332() {
        // The host already places the cart while constructing it, before any scale is set.
        return scale == null ? super.method_33332()
                : scale.bounds(method_19538(), method_5864().method_17685(), method_17682(), method_36454());
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10582("Preset", getPreset().id());
        scale.save(tag);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        MinecartPreset preset = MinecartPreset.byId(tag.method_10558("Preset"));
        field_6011.method_12778(PRESET, preset.ordinal());
        setScale(MinecartScale.load(tag, MinecartScaleConfig.get(preset)));
    }

    @Override
    protected class_1792 method_7557() {
        return ModItems.scaledMinecart(getPreset());
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(method_7557());
    }
}
