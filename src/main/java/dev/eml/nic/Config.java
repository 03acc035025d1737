/*
 * Loads the mod's options from a lenient JSON5 file once and serves them by name. The static block
 * declares every option with its default and comment in OPTIONS, and numeric options also get
 * bounds in RANGES. load fills VALUES from the file, keeping the default for any missing, mistyped
 * or out-of-range entry, and then rewrites the file. get and getInt read VALUES and fall back to
 * the declared default when load has not filled a name yet. Both throw for an unknown name or an
 * option of the other type.
 */
package dev.eml.nic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Hand-rolled JSON5 config (`config/notchcraft_industrial_compat.json5`). Unknown keys are ignored,
 * wrong types and out-of-range numbers fall back to the default. The `//` comments are read by GSON's
 * lenient reader. The file is rewritten with every option and its comment after loading, unless it
 * couldn't be read.
 *
 * All options are read once at startup; changing a value needs a restart.
 */
public final class Config {

    /**
     * Resolved when the class is initialised, from Fabric's config directory plus the mod id and
     * ".json5".
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(IndustrialCompat.MOD_ID + ".json5");

    // name -> { default, comment }
    private static final Map<String, Object[]> OPTIONS = new LinkedHashMap<>();
    /**
     * Empty until load runs; entries are inserted in OPTIONS order and never hold null.
     */
    private static final Map<String, Object> VALUES = new LinkedHashMap<>();
    /**
     * Only intOpt adds entries here, and opt only takes booleans, so every Integer default has
     * bounds when load looks them up.
     */
    private static final Map<String, int[]> RANGES = new LinkedHashMap<>();

    static {
        // Declaration order is the order options appear in the rewritten file, because
        // LinkedHashMap keeps insertion order.
        opt("tr_tank_filters", true, "Tech Reborn machine tanks only accept fluids they have a recipe for (pipes can't jam them). Pump, drain and fluid replicator tanks become output-only.");
        opt("bnc_tankards", true, "Brewin' And Chewin' tankards (250 mB) and milk buckets fill/empty at any Fabric fluid storage.");
        opt("bottles", true, "Honey bottle <-> BnC honey and Farmer's Delight milk bottle <-> BnC milk (1/3 bucket each).");
        opt("supplementaries_jars", true, "Supplementaries jars/goblets expose water, lava, lumisene, honey and milk to pipes (whole bottles only).");
        opt("faucet_whole_bottles", true, "The Supplementaries faucet only moves whole bottles, exactly. Prevents fluid duplication/loss with BuildCraft tanks (which count whole millibuckets) and nearly full tanks.");
        opt("oil_interchange", true, "Tech Reborn and BuildCraft oil are accepted by both mods' machines (recipes, engine fuel, refinery).");
        opt("remove_tr_oil_lakes", true, "BuildCraft oil wells/fields are the only oil in NEW chunks (removes Tech Reborn oil lakes). Restart required.");
        opt("cross_fuels", true, "BuildCraft fuels run Tech Reborn generators and Tech Reborn fuels run BuildCraft combustion engines.");
        opt("cc_generics", true, "CC:Tweaked fluid_storage and energy_storage peripherals on every fluid/energy block.");
        opt("aircraft", true, "Immersive Aircraft liquid fuel: fuel list defaults, fuel canister, fuel tank upgrade, refuelling pad.");
        // Bounds are inclusive: 50 and 8000 are accepted, while 49 or 8001 falls back to 500.
        intOpt("refuel_pad_mb_per_second", 500, 50, 8000, "How fast a refuelling pad fills an aircraft's fuel tank upgrade, in millibuckets per second.");
    }

    private Config() {}

    /**
     * Registering a name twice replaces its default and comment while keeping its first position.
     */
    private static void opt(String name, boolean def, String comment) {
        OPTIONS.put(name, new Object[]{def, comment});
    }

    private static void intOpt(String name, int def, int min, int max, String comment) {
        // The range is appended to the comment, so the file reads "... in millibuckets per second.
        // Range 50-8000."
        OPTIONS.put(name, new Object[]{def, comment + " Range " + min + "-" + max + "."});
        RANGES.put(name, new int[]{min, max});
    }

    /**
     * Before load has run, this returns the default. A number option throws here rather than being
     * converted to true or false.
     */
    public static boolean get(String name) {
        Object v = VALUES.containsKey(name) ? VALUES.get(name) : defaultOf(name);
        if (v instanceof Boolean b) return b;
        throw new IllegalArgumentException("Not a true/false option: " + name);
    }

    /**
     * Same lookup as get; a true/false option throws instead of being read as 0 or 1.
     */
    public static int getInt(String name) {
        Object v = VALUES.containsKey(name) ? VALUES.get(name) : defaultOf(name);
        if (v instanceof Integer i) return i;
        throw new IllegalArgumentException("Not a number option: " + name);
    }

    private static Object defaultOf(String name) {
        Object[] o = OPTIONS.get(name);
        // A misspelled name fails loudly at the call instead of silently reading false or 0.
        if (o == null) throw new IllegalArgumentException("Unknown option " + name);
        return o[0];
    }

    /** Call once from onInitialize. */
    static void load() {
        // Starts as an empty object, so a missing file gives every option its default, and write
        // then creates the file.
        JsonObject json = new JsonObject();
        boolean readable = true;
        if (Files.exists(FILE)) {
            try {
                JsonReader r = new JsonReader(new StringReader(Files.readString(FILE)));
                // Lenient mode lets GSON skip the // comment lines that write puts above each
                // entry.
                r.setLenient(true);
                // getAsJsonObject throws if the top level is not an object, for example an array,
                // and that is handled like a parse error below.
                json = JsonParser.parseReader(r).getAsJsonObject();
            } catch (Exception e) {
                // json still holds the empty object from above, because the assignment only
                // happens on success, so every option takes its default.
                readable = false;
                IndustrialCompat.LOG.warn("Couldn't read {}; using defaults", FILE, e);
            }
        }
        for (var e : OPTIONS.entrySet()) {
            Object def = e.getValue()[0];
            JsonElement el = json.get(e.getKey());
            if (el == null) {
                VALUES.put(e.getKey(), def);
            } else if (def instanceof Boolean && el.isJsonPrimitive() && el.getAsJsonPrimitive().isBoolean()) {
                VALUES.put(e.getKey(), el.getAsBoolean());
            } else if (def instanceof Integer && el.isJsonPrimitive() && el.getAsJsonPrimitive().isNumber()) {
                int[] r = RANGES.get(e.getKey());
                int v = el.getAsInt();
                // For example, refuel_pad_mb_per_second: 40 is below 50, so a warning is logged
                // and 500 is used.
                if (v < r[0] || v > r[1]) {
                    IndustrialCompat.LOG.warn("Config {}: {} is outside {}-{}; using {}", e.getKey(), v, r[0], r[1], def);
                    VALUES.put(e.getKey(), def);
                } else {
                    VALUES.put(e.getKey(), v);
                }
            } else {
                // Covers any type mismatch, for example "fast" for a number option or 1 for a
                // true/false option.
                IndustrialCompat.LOG.warn("Config {}: '{}' is not valid; using {}", e.getKey(), el, def);
                VALUES.put(e.getKey(), def);
            }
        }
        // The rewrite keeps only known options with their loaded or default values. Invalid
        // entries become defaults and unknown keys are dropped. A file that couldn't be read is left
        // as it is, so the user's edits are not lost.
        if (readable) write();
    }

    /**
     * Builds the JSON5 text by hand. Values are printed with toString, which gives true/false or
     * plain digits, so the output parses back through load.
     */
    private static void write() {
        StringBuilder sb = new StringBuilder("// NotchCraft Industrial Compat. All settings need a server restart.\n{\n");
        int i = 0;
        for (var e : OPTIONS.entrySet()) {
            // The "Default:" text comes from OPTIONS, not from the loaded value, so the user can
            // always see the stock setting.
            sb.append("  // ").append(e.getValue()[1]).append(" Default: ").append(e.getValue()[0]).append('\n');
            sb.append("  \"").append(e.getKey()).append("\": ").append(VALUES.get(e.getKey()));
            // ++i equals the map size only on the last entry, which leaves out the trailing comma;
            // the other entries are followed by a blank line.
            sb.append(++i < OPTIONS.size() ? ",\n\n" : "\n");
        }
        sb.append("}\n");
        try {
            // The config directory is created first so a fresh install can write the file. An
            // IOException is only logged, so startup continues with the values already loaded.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, sb.toString());
        } catch (IOException e) {
            IndustrialCompat.LOG.warn("Couldn't write {}", FILE, e);
        }
    }
}
