// Stand-in for Immersive Aircraft's Config.
package immersive_aircraft.config;

import java.util.*;

public class Config {
	private static final Config INSTANCE = new Config();
	public Map<String, Integer> fuelList = new LinkedHashMap<>();
	public Map<String, Integer> fluidFuelList = new LinkedHashMap<>();
	public static Config getInstance() { return INSTANCE; }
}
