// Stand-in for BuildCraft's MjAPI.
package buildcraft.api.mj;

public final class MjAPI {
	public static final long MJ = 1_000_000L;
	private MjAPI() {}
}
