// Stand-in for Tech Reborn's BaseFluidGeneratorBlockEntity.
package techreborn.blockentity.generator;

import java.util.*;
import net.minecraft.*;
import org.jetbrains.annotations.*;
import reborncore.common.blockentity.*;
import reborncore.common.util.*;

public class BaseFluidGeneratorBlockEntity extends MachineBaseBlockEntity {
	private static final Map<class_2591<?>, List<Fuel>> FUELS = new HashMap<>();

	public BaseFluidGeneratorBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, @Nullable Tank tank) {
		super(type, pos, state, tank);
	}

	public static synchronized void addFuel(class_2591<?> generator, class_3611 fluid, long energyPerBucket) {
		FUELS.computeIfAbsent(generator, g -> new ArrayList<>()).add(new Fuel(fluid, energyPerBucket));
	}

	@Nullable public Fuel getRecipeForFluid(class_3611 fluid) {
		for (Fuel fuel : FUELS.getOrDefault(method_11017(), List.of())) if (fuel.fluid() == fluid) return fuel;
		return null;
	}

	public record Fuel(class_3611 fluid, long energyPerBucket) {}
}
