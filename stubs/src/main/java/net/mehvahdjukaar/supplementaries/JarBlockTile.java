// Stand-in for Supplementaries' jar block entity.
package net.mehvahdjukaar.supplementaries;

import java.util.*;
import net.mehvahdjukaar.moonlight.api.block.*;
import net.mehvahdjukaar.moonlight.api.fluids.*;
import net.minecraft.*;

public class JarBlockTile extends class_2586 implements ISoftFluidTankProvider {
	public static final class_2248 JAR = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2591<JarBlockTile> TYPE = new class_2591<>(JarBlockTile::new, Set.of(JAR));
	private final SoftFluidTank tank = new SoftFluidTank(4);
	public JarBlockTile(class_2338 pos, class_2680 state) { super(TYPE, pos, state); }
	public SoftFluidTank getSoftFluidTank() { return tank; }
}
