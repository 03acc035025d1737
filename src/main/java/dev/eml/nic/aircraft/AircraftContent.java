/*
 * Registers the aircraft fluid component, the two fluid items, and the refuelling pad block with
 * its item and block entity type in a single register call. It then connects them to Fabric's
 * fluid storage lookups and to an item group. The public static fields stay null until register
 * runs, so anything reading them must run after Aircraft.init.
 */
package dev.eml.nic.aircraft;

import dev.eml.nic.IndustrialCompat;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * The two fluid items, the refuelling pad and the fluid data component the items keep their content
 * in. A fuel canister holds one bucket (81 000 droplets), a fuel tank upgrade eight (648 000).
 */
public final class AircraftContent {

    /**
     * Capacities are in droplets, the same unit as FluidContent amounts and FluidItemStorage.
     */
    public static final long CANISTER_CAPACITY = FluidConstants.BUCKET;
    public static final long TANK_CAPACITY = 8 * FluidConstants.BUCKET;

    /**
     * The component is registered first because both fluid items keep their content in it.
     */
    public static class_9331<FluidContent> FLUID;

    public static FluidContainerItem FUEL_CANISTER;
    public static FluidContainerItem FUEL_TANK;

    public static RefuelPadBlock REFUEL_PAD;
    public static class_2591<RefuelPadBlockEntity> REFUEL_PAD_BE;

    private AircraftContent() {}

    static class_2960 id(String path) {
        // For example, id("fuel_tank") gives notchcraft_industrial_compat:fuel_tank.
        return class_2960.method_60655(IndustrialCompat.MOD_ID, path);
    }

    static void register() {
        FLUID = class_2378.method_10230(class_7923.field_49658, id("fluid"),
                class_9331.<FluidContent>method_57873().method_57881(FluidContent.CODEC).method_57882(FluidContent.STREAM_CODEC).method_57880());

        // The two items are built with the same settings and differ only in the capacity they
        // carry.
        FUEL_CANISTER = class_2378.method_10230(class_7923.field_41178, id("fuel_canister"),
                new FluidContainerItem(new class_1792.class_1793().method_7889(1), CANISTER_CAPACITY));
        FUEL_TANK = class_2378.method_10230(class_7923.field_41178, id("fuel_tank"),
                new FluidContainerItem(new class_1792.class_1793().method_7889(1), TANK_CAPACITY));

        // Registered before its item and block entity type, because both of those reference
        // REFUEL_PAD.
        REFUEL_PAD = class_2378.method_10230(class_7923.field_41175, id("refuel_pad"),
                new RefuelPadBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16005)
                        .method_9629(3.5f, 6f)
                        .method_9626(class_2498.field_11533)
                        .method_29292()));
        // The pad's item uses the same id in the item registry.
        class_2378.method_10230(class_7923.field_41178, id("refuel_pad"), new class_1747(REFUEL_PAD, new class_1792.class_1793()));
        REFUEL_PAD_BE = class_2378.method_10230(class_7923.field_41181, id("refuel_pad"),
                FabricBlockEntityTypeBuilder.create(RefuelPadBlockEntity::new, REFUEL_PAD).build());

        // Each lookup builds a new FluidItemStorage over the context. Its capacity comes from the
        // same constant as the item's own capacity, so the item bar and the storage agree on
        // fullness.
        FluidStorage.ITEM.registerForItems((stack, ctx) -> new FluidItemStorage(ctx, CANISTER_CAPACITY), FUEL_CANISTER);
        FluidStorage.ITEM.registerForItems((stack, ctx) -> new FluidItemStorage(ctx, TANK_CAPACITY), FUEL_TANK);

        // The side is ignored, so every face exposes the same storage.
        FluidStorage.SIDED.registerForBlockEntity((be, side) -> be.storage(), REFUEL_PAD_BE);

        // All three entries go into one item group, in this order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(FUEL_CANISTER);
            entries.method_45421(FUEL_TANK);
            entries.method_45421(REFUEL_PAD);
        });
    }

    /**
     * Null before register runs.
     */
    static class_2248 block() {
        return REFUEL_PAD;
    }
}
