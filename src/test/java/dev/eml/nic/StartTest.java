package dev.eml.nic;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Launcher;

import org.junit.jupiter.api.Test;

/** The dedicated server start with every mod installed. */
class StartTest {
    static final String ALL = "techreborn,buildcraftrefabricated,brewinandchewin,farmersdelight,supplementaries,"
            + "moonlight,computercraft,team_reborn_energy,immersive_aircraft";

    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static String start(String side) throws Exception {
        Path dir = Files.createTempDirectory("nic-start");
        System.setProperty("stubs.configDir", dir.toString());
        System.setProperty("stubs.mods", ALL);
        System.setErr(new PrintStream(LOG, true));
        Launcher.start(side).tick();
        assertTrue(Files.exists(dir.resolve("notchcraft_industrial_compat.json5")));
        return LOG.toString();
    }

    @Test
    void serverStartsEveryModuleAndRunsLateWork() throws Exception {
        String log = start("server");
        for (String line : new String[]{"Brewin' And Chewin' tankard storage on", "Honey/milk bottle storage on",
                "Supplementaries / Moonlight soft fluid storage on", "Tech Reborn oil lakes removed from new chunks",
                "CC:Tweaked fluid_storage and energy_storage on",
                "Immersive Aircraft: fuel canister, fuel tank upgrade and refuelling pad on",
                "Tech Reborn machine tanks: inserts filtered by recipe", "Tech Reborn oil added to BuildCraft's refinery"}) {
            assertTrue(log.contains(line), line);
        }
    }
}
