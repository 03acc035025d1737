/*
 * Defines the refuelling pad block. Each state carries a boolean OCCUPIED that starts false, and
 * every placed pad gets a RefuelPadBlockEntity. That entity's serverTick is handed out as the
 * ticker only on the server, and only for the pad's own block-entity type. Comparator output is
 * read from the same entity through its comparator method.
 */
package dev.eml.nic.aircraft;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/** The refuelling pad: OCCUPIED while a vehicle is docked, comparator output from its block entity. */
public class RefuelPadBlock extends class_2248 implements class_2343 {

    public static final class_2746 OCCUPIED = class_2746.method_11825("occupied");

    public RefuelPadBlock(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(OCCUPIED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(OCCUPIED);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RefuelPadBlockEntity(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only the server ticks the pad.
        if (world.field_9236 || type != AircraftContent.REFUEL_PAD_BE) return null;
        // The double cast turns a method reference typed for RefuelPadBlockEntity into the generic
        // ticker. The type comparison above is what makes T the pad's entity here.
        return (class_5558<T>) (class_5558<RefuelPadBlockEntity>) RefuelPadBlockEntity::serverTick;
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        // Answers true for every state, whether or not OCCUPIED is set.
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Falls back to 0 when the block entity at pos is missing or of another class.
        return world.method_8321(pos) instanceof RefuelPadBlockEntity pad ? pad.comparator() : 0;
    }
}
