package dev.eml.nic.supplementaries;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** With faucet_whole_bottles off the faucet gets the tank's own storage. */
class FaucetOffTest {
	@Test
	void switchOffLeavesTheTanksOwnStorage() throws Exception {
		var s = FaucetTest.faucet(FaucetTest.start(false), 1, 0);
		assertSame(FaucetTest.TANKS.get(new net.minecraft.class_2338(1, 64, 0)), s);
		assertEquals(40000, FaucetTest.move(s, 40000, true));
	}
}
