// Stand-in for BuildCraft's BCSiliconClient.
package buildcraft.silicon.client;

public final class BCSiliconClient {
	public static int dedupRuns;
	private BCSiliconClient() {}
	public static void runDeferredDedup() { dedupRuns++; }
}
