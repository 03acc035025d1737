// Stand-in for Immersive Aircraft's SlotDescription.
package immersive_aircraft.entity.inventory.slots;

public record SlotDescription(String type, int index) {}
