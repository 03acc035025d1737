/*
 * Exercises the config file and everything driven by it through one server start with only Tech
 * Reborn installed. The start writes the default file and logs its module decisions, which are
 * captured once in written and startLog. The tests then rewrite the file and call Config.load
 * again through load, so each test sets the values it checks. ConfigCondition is decoded from JSON
 * the way a data pack would write it, then tested against the reloaded config.
 */
package dev.eml.nic;

import static dev.eml.nic.TestHost.LOG;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The config file, the module switches and the config resource condition, as the start runs them. */
class ConfigTest {
	static Path file;
	static String written;
	static String startLog;

	@BeforeAll
	static void start() throws Exception {
		// Tech Reborn alone: the oil modules need BuildCraft too.
		TestHost.start("server", "techreborn", null);
		file = TestHost.configDir.resolve("notchcraft_industrial_compat.json5");
		written = Files.readString(file);
		startLog = LOG.toString();
	}

	/**
	 * Writes content as the file and clears the log, so assertions see only this load. It then
	 * reloads and returns the file as Config.load left it.
	 */
	static String load(String content) throws Exception {
		Files.writeString(file, content);
		LOG.reset();
		Config.load();
		return Files.readString(file);
	}

	@Test
	void fileIsWrittenWithCommentsAndDefaults() {
		assertTrue(written.startsWith("// NotchCraft Industrial Compat. All settings need a server restart.\n{\n"));
		// One comment line per setting ends in its default, so 11 such lines means 11 settings.
		assertEquals(11, written.lines().filter(l -> l.matches("  // .* Default: \\w+")).count());
		assertTrue(written.contains("Range 50-8000. Default: 500\n  \"refuel_pad_mb_per_second\": 500\n"));
		assertTrue(written.contains("\"tr_tank_filters\": true,"));
	}

	@Test
	void wrongValuesFallBackAndUnknownKeysAreDropped() throws Exception {
		// Each field takes a different path: a string where a boolean belongs, 49 just under the
		// 50 minimum, a valid false, and an unknown key.
		String out = load("// a comment\n{\"bottles\": \"yes\", \"refuel_pad_mb_per_second\": 49, \"aircraft\": false, \"unknown\": 1}");
		assertTrue(LOG.toString().contains("Config bottles: '\"yes\"' is not valid; using true"));
		assertTrue(LOG.toString().contains("Config refuel_pad_mb_per_second: 49 is outside 50-8000; using 500"));
		assertTrue(Config.get("bottles"));
		assertFalse(Config.get("aircraft"));
		assertEquals(500, Config.getInt("refuel_pad_mb_per_second"));
		assertTrue(out.contains("\"aircraft\": false") && out.contains("\"bottles\": true") && !out.contains("unknown"));
		assertTrue(JsonParser.parseString(out).isJsonObject());

		// 8000 is the upper bound itself and is kept, so the range is inclusive.
		load("{\"refuel_pad_mb_per_second\": 8000}");
		assertEquals(8000, Config.getInt("refuel_pad_mb_per_second"));

		// A trailing comma the reader refuses: defaults apply and the user's file is kept.
		String slip = "{\"aircraft\": false,}";
		assertEquals(slip, load(slip));
		assertTrue(LOG.toString().contains("Couldn't read " + file + "; using defaults"));
		assertTrue(Config.get("aircraft"));
	}

	@Test
	void modulesNeedTheirSwitchAndEveryMod() throws Exception {
		assertTrue(startLog.contains("BnC tankards: skipped (brewinandchewin not installed)"));
		assertTrue(startLog.contains("Supplementaries jars: skipped (supplementaries not installed)"));
		// Tech Reborn is installed: the first missing mod of the list is named.
		assertTrue(startLog.contains("TR oil lake removal: skipped (buildcraftrefabricated not installed)"));
		assertTrue(startLog.contains("Tech Reborn machine tanks: inserts filtered by recipe"));
		assertFalse(startLog.contains("Tech Reborn oil lakes removed"));
	}

	@Test
	void conditionTestsItsOption() throws Exception {
		String head = "{\"condition\": \"notchcraft_industrial_compat:config\"";
		ResourceCondition condition = parse(head + ", \"option\": \"cross_fuels\"}");
		load("{}");
		assertTrue(condition.test(null));
		load("{\"cross_fuels\": false}");
		assertFalse(condition.test(null));

		// An unknown option still decodes; it fails only when the condition is tested.
		ResourceCondition nope = parse(head + ", \"option\": \"nope\"}");
		assertEquals("Unknown option nope", assertThrows(IllegalArgumentException.class, () -> nope.test(null)).getMessage());
		// Without option, the codec's parse error surfaces from getOrThrow as
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> parse(head + "}"));
	}

	static ResourceCondition parse(String json) {
		return ResourceCondition.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
	}
}
