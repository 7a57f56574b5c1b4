/*
 * Checks the jukebox minecart. Using a disc from the hand starts play, counts a stat and takes one
 * item. While playing, the cart logs the jukebox game event and note particles, and a second use
 * stops play and drops the disc. Other tests cover refused items, stopping after the disc's
 * length, the slot rules, and the saving and loading of the record, the playing state, the
 * playback id and the tick count.
 */
package me.pellario.moreminecart.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pellario.moreminecart.TestWorld;
import me.pellario.moreminecart.init.ModEntities;
import me.pellario.moreminecart.init.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3468;

import org.junit.jupiter.api.Test;

class MinecartJukeBoxTest {
    private final class_3218 level = TestWorld.level();
    private final MinecartJukeBox cart = TestWorld.place(level, ModItems.MINECART_JUKE_BOX.get(), TestWorld.RAIL);
    private final class_1657 player = TestWorld.player(level);

    @Test
    void aDiscPutInPlaysAndIsPoppedOut() {
        // The hand holds two discs so the test can show that exactly one is taken and one stays.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8144, 2));
        assertEquals(class_1269.field_21466, cart.method_5688(player, class_1268.field_5808));
        assertTrue(cart.isRecordPlaying());
        // The first playback gets id 1, and the stat field_15375 counts 1.
        assertEquals(1L, cart.getPlaybackId());
        assertEquals(1, player.stats.get(class_3468.field_15375));
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());

        // By the 21st tick, both the jukebox_play game event and a note particle have been logged.
        TestWorld.tick(level, 21);
        assertTrue(level.events.contains("game_event minecraft:jukebox_play"));
        assertTrue(level.events.contains("particle minecraft:note"));

        // The hand still holds a disc, yet this use ejects the one inside rather than inserting
        // another. The disc is dropped, and jukebox_stop_play is logged.
        cart.method_5688(player, class_1268.field_5808);
        assertFalse(cart.isRecordPlaying());
        assertTrue(level.events.contains("game_event minecraft:jukebox_stop_play"));
        assertEquals(class_1802.field_8144, TestWorld.dropped(level).method_7909());
    }

    @Test
    void playRules() {
        // An item that is not accepted is refused with class_1269.field_5811.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8600));
        assertEquals(class_1269.field_5811, cart.method_5688(player, class_1268.field_5808));

        // Disc 13 lasts 178 seconds; play stops a second after.
        cart.method_5447(0, new class_1799(class_1802.field_8144));
        // 178 seconds × 20 ticks is 3560, and the extra second adds 20, giving 3580 ticks still
        // playing. On the 3581st tick play stops.
        TestWorld.tick(level, 3580);
        assertTrue(cart.isRecordPlaying());
        TestWorld.tick(level, 1);
        assertFalse(cart.isRecordPlaying());
        // The disc stays inside after play ends, and the analog output then reads 1.
        assertEquals(1, cart.getRecordAnalogOutput());

        // method_5768 drops the disc that was still inside.
        cart.method_5768();
        assertEquals(class_1802.field_8144, TestWorld.dropped(level).method_7909());
    }

    @Test
    void slotRules() {
        // field_8600 is refused by method_5437. method_5447 also ignores it, since the slot stays
        // empty afterwards.
        assertFalse(cart.method_5437(0, new class_1799(class_1802.field_8600)));
        cart.method_5447(0, new class_1799(class_1802.field_8600));
        assertTrue(cart.method_5442());
        assertTrue(cart.method_5437(0, new class_1799(class_1802.field_8425)));
        // A stack of 3 is stored as a single disc. While one disc is in, another disc is refused.
        cart.method_5447(0, new class_1799(class_1802.field_8425, 3));
        assertEquals(1, cart.method_5438(0).method_7947());
        assertFalse(cart.method_5437(0, new class_1799(class_1802.field_8144)));

        // Taking one item out returns the disc, empties the slot and stops play.
        assertEquals(class_1802.field_8425, cart.method_5434(0, 1).method_7909());
        assertTrue(cart.method_5442());
        assertFalse(cart.isRecordPlaying());
    }

    @Test
    void saveAndLoad() {
        // Play runs for 5 ticks, so the saved TickCount is 5, and the loaded cart keeps the same
        // playback id.
        cart.method_5447(0, new class_1799(class_1802.field_8425));
        TestWorld.tick(level, 5);
        class_2487 tag = cart.method_5647(new class_2487());
        MinecartJukeBox loaded = new MinecartJukeBox(ModEntities.MINECART_JUKE_BOX.get(), level);
        loaded.method_5651(tag);
        assertEquals(class_1802.field_8425, loaded.method_54079().method_7909());
        assertTrue(loaded.isRecordPlaying());
        assertEquals(cart.getPlaybackId(), loaded.getPlaybackId());
        assertEquals(5L, tag.method_10537("TickCount"));

        // The same cart is loaded again with a record that is not accepted. It must end up empty
        // and silent, so a load clears the state left by an earlier load rather than only adding
        // to it.
        tag.method_10566("RecordItem", new class_1799(class_1802.field_8600).method_57358(null));
        loaded.method_5651(tag);
        assertTrue(loaded.method_5442());
        assertFalse(loaded.isRecordPlaying());
    }
}
