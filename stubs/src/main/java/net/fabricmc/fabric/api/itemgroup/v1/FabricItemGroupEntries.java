// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.minecraft.*;

/**
 * One list; Fabric's keeps display and search-tab stacks apart.
 */
public final class FabricItemGroupEntries {
	public final List<class_1799> stacks = new ArrayList<>();
	public void method_45421(class_1935 item) { stacks.add(new class_1799(item)); }
}
