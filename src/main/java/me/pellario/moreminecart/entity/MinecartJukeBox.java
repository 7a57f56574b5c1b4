/*
 * Cart with a one-slot inventory whose content lives in the synced RECORD entry, alongside the
 * PLAYING and PLAYBACK_ID entries. Putting a playable stack in through method_5447 starts
 * playback, which bumps PLAYBACK_ID and stamps recordStartedTick from the cart's own jukeboxTicks
 * counter. method_5773 advances that counter, stops once the song's method_60751 reports the
 * elapsed ticks, and every 20 ticks of play emits field_39485 and a particle. Taking the stack out
 * or popping it stops playback. method_5652 and method_5749 persist the state, dropping unplayable
 * records and clamping the tick values.
 */
package me.pellario.moreminecart.entity;

import javax.annotation.Nullable;

import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2387;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_5630;
import net.minecraft.class_5712;
import net.minecraft.class_6880;
import net.minecraft.class_8181;
import net.minecraft.class_9793;

public class MinecartJukeBox extends class_1688 implements class_8181 {

    /**
     * The only storage for the inventory: method_5438, method_54079 and every write path go
     * through this entry.
     */
    private static final class_2940<class_1799> RECORD = class_2945.method_12791(MinecartJukeBox.class, class_2943.field_13322);
    private static final class_2940<Boolean> PLAYING = class_2945.method_12791(MinecartJukeBox.class, class_2943.field_13323);
    /**
     * Grows by one on each startPlaying call; method_5749 sets it straight from the tag.
     */
    private static final class_2940<Long> PLAYBACK_ID = class_2945.method_12791(MinecartJukeBox.class, class_2943.field_39965);

    /**
     * Counts method_5773 calls where field_9236 is false and is incremented after the playback
     * checks; playback timing compares it with recordStartedTick.
     */
    private long jukeboxTicks;
    private long recordStartedTick;
    /**
     * Ticks since the last 20-tick playback event, reset to 0 by startPlaying and after each
     * event; it is not saved.
     */
    private int ticksSinceLastEvent;

    public MinecartJukeBox(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    public MinecartJukeBox(class_1937 level, double x, double y, double z) {
        super(ModEntities.MINECART_JUKE_BOX.get(), level, x, y, z);
    }

    @Override
    protected class_1792 method_7557() {
        return ModItems.MINECART_JUKE_BOX.get();
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(method_7557());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(RECORD, class_1799.field_8037);
        builder.method_56912(PLAYING, false);
        builder.method_56912(PLAYBACK_ID, 0L);
    }

    /**
     * An empty slot reads as not playing even if PLAYING is still true.
     */
    public boolean isRecordPlaying() {
        return !method_5442() && field_6011.method_12789(PLAYING);
    }

    public long getPlaybackId() {
        return field_6011.method_12789(PLAYBACK_ID);
    }

    /**
     * The box grown by 1.0 only gathers candidates; the filter keeps carts whose method_24515
     * equals pos exactly. Returns the first match, or null.
     */
    @Nullable
    public static MinecartJukeBox findPlayingCart(class_1937 level, class_2338 pos) {
        return level.method_8390(
                MinecartJukeBox.class,
                new class_238(pos).method_1014(1.0D),
                cart -> !cart.method_31481()
                        && cart.isRecordPlaying()
                        && cart.method_24515().equals(pos)
        ).stream().findFirst().orElse(null);
    }

    /**
     * Uses the song's comp_2838, or 0 when the stack resolves to no song.
     */
    public int getRecordAnalogOutput() {
        class_9793 song = getSong();
        return song != null ? song.comp_2838() : 0;
    }

    /**
     * Resolves the stored stack through class_9793.method_60753 with method_56673; null when it is
     * no song.
     */
    @Nullable
    public class_9793 getSong() {
        return class_9793.method_60753(method_56673(), method_54079())
                .map(class_6880::comp_349)
                .orElse(null);
    }

    private boolean isPlayable(class_1799 stack) {
        return class_9793.method_60753(method_56673(), stack).isPresent();
    }

    @Override
    public class_1799 method_54079() {
        return field_6011.method_12789(RECORD);
    }

    /**
     * Routed through method_5447, so the same playability filter and playback start apply.
     */
    @Override
    public void method_54077(class_1799 stack) {
        method_5447(0, stack);
    }

    @Override
    public class_1799 method_54078(int amount) {
        return method_5434(0, amount);
    }

    /**
     * Slot 0 is the only slot (method_5444 returns 1); any other index reads as empty.
     */
    @Override
    public class_1799 method_5438(int slot) {
        return slot == 0 ? field_6011.method_12789(RECORD) : class_1799.field_8037;
    }

    @Override
    public int method_5444() {
        return 1;
    }

    /**
     * Other slots are ignored. An empty stack clears the slot through method_5434. A playable
     * stack is stored as a one-item copy (method_46651(1)), and playback starts. A non-empty
     * unplayable stack changes nothing.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot != 0) {
            return;
        }

        if (stack.method_7960()) {
            method_5434(0, 1);
        } else if (isPlayable(stack)) {
            field_6011.method_12778(RECORD, stack.method_46651(1));
            startPlaying();
            method_32876(class_5712.field_28733);
        }
    }

    /**
     * amount only has to be positive: the whole stored record is removed and returned as a copy,
     * and playback stops. Bad arguments or an empty slot return an empty stack.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot != 0 || amount <= 0 || method_5442()) {
            return class_1799.field_8037;
        }

        class_1799 removed = method_54079().method_7972();
        field_6011.method_12778(RECORD, class_1799.field_8037);
        stopPlaying();
        method_32876(class_5712.field_28733);
        return removed;
    }

    /**
     * Writes a copy of the stored stack back into RECORD through method_49743 with its flag true,
     * so changes made in place to the stack from method_5438 reach the entry. Playback stops if
     * the slot is now empty.
     */
    @Override
    public void method_5431() {
        field_6011.method_49743(RECORD, method_54079().method_7972(), true);
        if (method_5442()) {
            stopPlaying();
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return !method_31481() && player.method_5858(this) <= 64.0D;
    }

    /**
     * Insertion is allowed only into an empty slot 0 and only for a stack that resolves to a song.
     */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return slot == 0 && method_5442() && isPlayable(stack);
    }

    /**
     * Extraction from slot 0 is allowed only when method_43256 on the target holds for
     * class_1799::method_7960.
     */
    @Override
    public boolean method_49104(class_1263 target, int slot, class_1799 stack) {
        return slot == 0 && target.method_43256(class_1799::method_7960);
    }

    @Override
    public class_5630 method_32318(int slot) {
        return slot == 0 ? class_5630.method_32328(this, 0) : class_5630.field_27860;
    }

    /**
     * Does nothing where field_9236 is true or without a song. Resetting ticksSinceLastEvent puts
     * the first event 20 ticks after the start.
     */
    public void startPlaying() {
        if (method_37908().field_9236 || getSong() == null) {
            return;
        }

        recordStartedTick = jukeboxTicks;
        ticksSinceLastEvent = 0;
        field_6011.method_12778(PLAYBACK_ID, getPlaybackId() + 1L);
        field_6011.method_12778(PLAYING, true);
    }

    /**
     * field_39486 is emitted only on a real transition from playing, and only where field_9236 is
     * false, so repeated calls stay silent.
     */
    private void stopPlaying() {
        boolean wasPlaying = field_6011.method_12789(PLAYING);
        field_6011.method_12778(PLAYING, false);
        if (wasPlaying && !method_37908().field_9236) {
            method_32876(class_5712.field_39486);
        }
    }

    /**
     * Method_7325 players pass. A loaded cart ejects its record on any click, whatever is held. An
     * empty cart takes one item, split by method_60504(1, player), only from a playable held
     * stack, and counts class_3468.field_15375. Both sides return method_29236(field_9236).
     */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (player.method_7325()) {
            return class_1269.field_5811;
        }

        if (!method_5442()) {
            if (!method_37908().field_9236) {
                popOutRecord();
            }
            return class_1269.method_29236(method_37908().field_9236);
        }

        class_1799 held = player.method_5998(hand);
        if (!isPlayable(held)) {
            return class_1269.field_5811;
        }

        if (!method_37908().field_9236) {
            method_54077(held.method_60504(1, player));
            player.method_7281(class_3468.field_15375);
        }
        return class_1269.method_29236(method_37908().field_9236);
    }

    /**
     * Drops the stack from method_54099 through method_5699 at offset 1.0F, only where field_9236
     * is false and the slot holds something.
     */
    public void popOutRecord() {
        if (method_37908().field_9236 || method_5442()) {
            return;
        }

        method_5699(method_54099(), 1.0F);
    }

    /**
     * Worked timing: a start at jukeboxTicks 100 passes 0 to method_60751 on that tick and 60 when
     * the counter reads 160. The note value is method_43048(4)/24, one of 0, 1/24, 2/24 or 3/24.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) {
            return;
        }

        ticksSinceLastEvent++;
        class_9793 song = getSong();
        if (isRecordPlaying() && song != null) {
            if (song.method_60751(jukeboxTicks - recordStartedTick)) {
                stopPlaying();
            } else if (ticksSinceLastEvent >= 20) {
                ticksSinceLastEvent = 0;
                method_32876(class_5712.field_39485);
                if (method_37908() instanceof class_3218 serverLevel) {
                    float note = field_5974.method_43048(4) / 24.0F;
                    serverLevel.method_14199(
                            class_2398.field_11224,
                            method_23317(),
                            method_23318() + 1.2D,
                            method_23321(),
                            0,
                            note,
                            0.0D,
                            0.0D,
                            1.0D
                    );
                }
            }
        }
        jukeboxTicks++;
    }

    /**
     * The record pops before super, and only for a cart not yet removed, where field_9236 is
     * false, and when method_31486 holds for the reason.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        if (!method_31481() && !method_37908().field_9236 && reason.method_31486()) {
            popOutRecord();
        }
        super.method_5650(reason);
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        return false;
    }

    /**
     * RecordItem is written only for a non-empty slot, while the four scalar keys are always
     * written.
     */
    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (!method_5442()) {
            tag.method_10566("RecordItem", method_54079().method_57358(method_56673()));
        }
        tag.method_10556("IsPlaying", isRecordPlaying());
        tag.method_10544("RecordStartTick", recordStartedTick);
        tag.method_10544("TickCount", jukeboxTicks);
        tag.method_10544("PlaybackId", getPlaybackId());
    }

    /**
     * A missing RecordItem, or one that is not a compound (type 10), loads as empty, and an
     * unplayable record is dropped. TickCount is clamped to at least 0, and RecordStartTick to
     * between 0 and that value: for example TickCount 50 with RecordStartTick 80 gives 50, and -5
     * gives 0.
     */
    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        class_1799 record = tag.method_10573("RecordItem", 10)
                ? class_1799.method_57359(method_56673(), tag.method_10562("RecordItem"))
                : class_1799.field_8037;
        boolean playable = isPlayable(record);
        field_6011.method_12778(RECORD, playable ? record.method_46651(1) : class_1799.field_8037);

        jukeboxTicks = Math.max(0L, tag.method_10537("TickCount"));
        recordStartedTick = Math.max(0L, Math.min(jukeboxTicks, tag.method_10537("RecordStartTick")));
        field_6011.method_12778(PLAYBACK_ID, tag.method_10537("PlaybackId"));
        // The saved flag applies only when a playable record survived loading.
        field_6011.method_12778(PLAYING, playable && tag.method_10577("IsPlaying"));
    }

    @Override
    public class_1688.class_1689 method_7518() {
        return class_1688.class_1689.field_7680;
    }

    /**
     * field_11180 on the field_10223 state is true exactly when the slot holds a record.
     */
    @Override
    public class_2680 method_7517() {
        return class_2246.field_10223.method_9564().method_11657(class_2387.field_11180, !method_5442());
    }
}
