/*
 * Draws a fuel gauge beside every immersive_aircraft VehicleScreen and adds a tooltip when the
 * mouse is over it. init watches screen setup and gives each VehicleScreen its own after-render
 * callback, which calls render with that screen. render looks up the vehicle's tank stack and
 * reads its fluid content. It then draws a framed box, fills it from the bottom in proportion to
 * the amount out of AircraftContent.TANK_CAPACITY, and adds tick marks at eighths.
 */
package dev.eml.nic.client;

import dev.eml.nic.aircraft.AircraftContent;
import dev.eml.nic.aircraft.AircraftTank;
import dev.eml.nic.aircraft.FluidContainerItem;
import dev.eml.nic.aircraft.FluidContent;
import dev.eml.nic.util.Units;

import immersive_aircraft.client.gui.VehicleScreen;

import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.class_1058;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** Fuel tank gauge drawn to the left of an immersive_aircraft vehicle screen. */
final class AircraftGauge {

    /**
     * Outer size of the gauge in pixels. The fill area is inset 1 px on every side, which makes it
     * 16 by 52.
     */
    static final int W = 18;
    static final int H = 54;

    private AircraftGauge() {
    }

    static void init() {
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            if (screen instanceof VehicleScreen vs) {
                ScreenEvents.afterRender(screen).register((s, graphics, mx, my, delta) -> render(vs, graphics, mx, my));
            }
        });
    }

    private static void render(VehicleScreen screen, class_332 graphics, int mx, int my) {
        class_1799 tank = AircraftTank.tankStack(screen.method_17577().getVehicle());
        // When this check on the tank stack passes, render returns before drawing anything,
        // including the frame.
        if (tank.method_7960()) return;
        FluidContent content = FluidContainerItem.content(tank);

        // The gauge sits 4 px left of the screen's left edge and 8 px below its top edge.
        int x = screen.getX() - W - 4;
        int y = screen.getY() + 8;
        // The whole box is drawn first. Darker strips along the top and left edges and white
        // strips along the bottom and right edges are then drawn over it.
        graphics.method_25294(x, y, x + W, y + H, 0xFF8B8B8B);
        graphics.method_25294(x, y, x + W - 1, y + 1, 0xFF373737);
        graphics.method_25294(x, y, x + 1, y + H - 1, 0xFF373737);
        graphics.method_25294(x + 1, y + H - 1, x + W, y + H, 0xFFFFFFFF);
        graphics.method_25294(x + W - 1, y + 1, x + W, y + H, 0xFFFFFFFF);

        int ix = x + 1;
        int iy = y + 1;
        int iw = W - 2;
        int ih = H - 2;
        // An empty tank draws no fill, but it still gets the tick marks and the tooltip.
        if (!content.isEmpty()) {
            // Scales the amount against the tank capacity, clamped to 1..ih so any non-empty tank
            // shows at least one pixel. Example: ih=52, amount 324000 gives 26 px.
            int filled = (int) Math.max(1L, Math.min(ih, ih * content.amount() / AircraftContent.TANK_CAPACITY));
            class_1058 sprite = FluidVariantRendering.getSprite(content.variant());
            int color = FluidVariantRendering.getColor(content.variant());
            if (sprite != null) {
                // The fluid's RGB color is split into channels from 0 to 1 to tint the sprite. Its
                // alpha byte is ignored and an alpha of 1 is passed instead.
                float red = ((color >> 16) & 0xFF) / 255f;
                float green = ((color >> 8) & 0xFF) / 255f;
                float blue = (color & 0xFF) / 255f;
                // Tile the sprite upward in 16px segments
                for (int dy = 0; dy < filled; dy += 16) {
                    // With filled=26, the first tile is 16 px tall and ends at the bottom. The
                    // second tile is 10 px tall and sits directly above it.
                    int seg = Math.min(16, filled - dy);
                    graphics.method_48465(ix, iy + ih - dy - seg, 0, iw, seg, sprite, red, green, blue, 1f);
                }
            } else {
                // With no sprite, the fill is a flat bar in the fluid color, with alpha forced to
                // fully opaque.
                graphics.method_25294(ix, iy + ih - filled, ix + iw, iy + ih, 0xFF000000 | color);
            }
        }
        for (int i = 1; i < 8; i++) {
            // Seven marks are placed at eighths, measured up from the bottom. With ih=52, i=4
            // lands 26 px up and is drawn 8 px wide. The other six marks are 4 px wide.
            int ty = iy + ih - ih * i / 8;
            graphics.method_25294(ix, ty, ix + (i % 4 == 0 ? 8 : 4), ty + 1, 0xC0303030);
        }

        // The hover test covers the full outer box, and its right and bottom edges are exclusive.
        if (mx >= x && mx < x + W && my >= y && my < y + H) {
            class_2561 name = content.isEmpty()
                    ? class_2561.method_43471("item.notchcraft_industrial_compat.fluid.empty_short")
                    : FluidVariantAttributes.getName(content.variant());
            graphics.method_51434(class_310.method_1551().field_1772, List.of(
                    class_2561.method_43471("item.notchcraft_industrial_compat.fuel_tank"),
                    name,
                    class_2561.method_43470(Units.mb(content.amount()) + " / "
                            + Units.mb(AircraftContent.TANK_CAPACITY) + " mB")), mx, my);
        }
    }
}
