package dev.eml.nic.cc;

import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.GenericPeripheral;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.PeripheralType;

import dev.eml.nic.util.Units;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageUtil;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * CC:Tweaked "fluid_storage" for any Fabric {@link FluidStorage} target (droplets, converted to mB on the wire).
 * This class is only loaded when CC:Tweaked is present (see {@link CcCompat}). Both push and pull move by delegating
 * to {@link StorageUtil#move}.
 * <p>The storage rides inside the public {@code Fluids} record.
 */
public final class FluidStorageMethods implements GenericPeripheral {

    /** Wraps a resolved target's non-null fluid storage. */
    public record Fluids(Storage<FluidVariant> storage) {}

    @Override
    public PeripheralType getType() {
        return PeripheralType.ofAdditional("fluid_storage");
    }

    @Override
    public String id() {
        return "notchcraft_industrial_compat:fluid";
    }

    /** Integer-keyed table of the held (non-blank) fluids. */
    @LuaFunction(mainThread = true)
    public Map<Integer, Map<String, ?>> tanks(Fluids fluids) {
        var out = new HashMap<Integer, Map<String, ?>>();
        int i = 1;
        for (StorageView<FluidVariant> view : fluids.storage()) {
            if (!view.isResourceBlank() && view.getAmount() > 0) out.put(i, details(view.getResource(), view.getAmount()));
            // Blank views still advance the index, so keys keep their slot positions. For example,
            // with slots 1 and 3 filled, the keys are 1 and 3.
            i++;
        }
        return out;
    }

    @LuaFunction(mainThread = true)
    public long pushFluid(Fluids from, IComputerAccess computer, String toName,
                          Optional<Integer> limit, Optional<String> fluidName) throws LuaException {
        // toName must be a peripheral currently attached to this computer that resolves to fluid
        // storage.
        return move(from.storage(), storageOf(computer, toName, "Target"), limit, fluidName);
    }

    @LuaFunction(mainThread = true)
    public long pullFluid(Fluids to, IComputerAccess computer, String fromName,
                          Optional<Integer> limit, Optional<String> fluidName) throws LuaException {
        return move(storageOf(computer, fromName, "Source"), to.storage(), limit, fluidName);
    }

    /** The wire form for one fluid variant: identity, amount in mB, and its display name (when it has components). */
    static Map<String, Object> details(FluidVariant v, long droplets) {
        var m = new HashMap<String, Object>();
        // The name is the fluid's registry id, which pullFluid/pushFluid accept as fluidName.
        m.put("name", class_7923.field_41173.method_10221(v.getFluid()).toString());
        m.put("amount", Units.mb(droplets));
        // Plain variants carry no displayName key.
        if (v.hasComponents()) m.put("displayName", FluidVariantAttributes.getName(v).getString());
        return m;
    }

    private static long move(Storage<FluidVariant> from, Storage<FluidVariant> to, Optional<Integer> limit,
                             Optional<String> fluidName) throws LuaException {
        // An absent limit becomes Integer.MAX_VALUE, which is treated as no cap below. An explicit
        // Integer.MAX_VALUE is also uncapped. Zero or negative limits are rejected.
        long mb = limit.orElse(Integer.MAX_VALUE);
        if (mb <= 0) throw new LuaException("Limit must be > 0");
        Predicate<FluidVariant> filter = v -> true;
        if (fluidName.isPresent()) {
            class_2960 id = class_2960.method_12829(fluidName.get());
            // A name that fails to parse or is not registered raises an error instead of moving
            // nothing.
            if (id == null || !class_7923.field_41173.method_10250(id)) throw new LuaException("No such fluid " + fluidName.get());
            class_3611 fluid = class_7923.field_41173.method_10223(id);
            filter = v -> v.isOf(fluid);
        }
        // No limit given: move without a cap.
        long droplets = mb >= Integer.MAX_VALUE ? Long.MAX_VALUE : Units.droplets(mb);
        // A null transaction makes StorageUtil.move open and commit its own. The amount actually
        // moved comes back in droplets and is returned in mB.
        return Units.mb(StorageUtil.move(from, to, filter, droplets, null));
    }

    private static Storage<FluidVariant> storageOf(IComputerAccess computer, String name, String what) throws LuaException {
        IPeripheral p = computer.getAvailablePeripheral(name);
        if (p == null) throw new LuaException(what + " '" + name + "' does not exist");
        Storage<FluidVariant> s = storageOf(p.getTarget());
        if (s == null) throw new LuaException(what + " '" + name + "' is not a fluid storage");
        return s;
    }

    /**
     * A movable target: a resolved {@link Fluids} wrapper, or a block entity (looked up through
     * {@link FluidStorage#SIDED} with no side); null otherwise.
     */
    @Nullable
    static Storage<FluidVariant> storageOf(@Nullable Object target) {
        if (target instanceof Fluids f) return f.storage();
        // A block entity with no level yields null, and the caller then reports "is not a fluid
        // storage".
        if (target instanceof class_2586 be && be.method_10997() != null) {
            return FluidStorage.SIDED.find(be.method_10997(), be.method_11016(), be.method_11010(), be, null);
        }
        return null;
    }
}
