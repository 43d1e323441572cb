/*
 * Shows the player's 36 main inventory slots as a 9-by-4 grid centred under a title and hint line.
 * Blacklisted stacks are tinted red, and clicking a filled slot toggles that item's blacklist
 * entry. The render and click methods each compute the same grid origin from the screen size, so
 * the two must stay in step or clicks will land on the wrong slot. Closing the screen returns to
 * the screen it was given as parent.
 */
package com.melrilia.mod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class MelriLiaBlacklistScreen extends class_437 {
    private final class_437 parent;
    private final BlacklistManager blacklist;

    private static final int SLOT_SIZE = 18;
    private static final int COLUMNS = 9;
    private static final int INV_ROWS = 4;

    /**
     * The manager is fetched once here, and getInstance has already loaded the saved list, so the
     * first frame reflects it.
     */
    protected MelriLiaBlacklistScreen(class_437 parent) {
        super(class_2561.method_43471("screen.melrilia.blacklist"));
        this.parent = parent;
        this.blacklist = BlacklistManager.getInstance();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The Done button is 200 pixels wide, centred, and 40 pixels above the bottom edge. It
        // calls method_25419, so it returns to parent like any other close.
        method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.done"),
                        button -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 - 40, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Title
        context.method_27534(
                field_22793,
                field_22785,
                field_22789 / 2,
                20,
                0xFFFFFFFF
        );

        context.method_27534(
                field_22793,
                class_2561.method_43471("screen.melrilia.blacklist.hint"),
                field_22789 / 2,
                35,
                0xFFAAAAAA
        );

        // Calculate inventory position
        int gridWidth = COLUMNS * SLOT_SIZE;
        // Example with a 320-by-240 screen: gridWidth is 9 × 18 = 162, so gridStartX is (320 -
        // 162) / 2 = 79, and gridStartY is 120 - 36 + 10 = 94.
        int gridStartX = (field_22789 - gridWidth) / 2;
        int gridStartY = field_22790 / 2 - (INV_ROWS * SLOT_SIZE) / 2 + 10;

        // Draw player inventory using minecraft's container slot texture
        class_1661 inv = class_310.method_1551().field_1724.method_31548();
        // Slot i goes to column i % 9 and row i / 9, so indexes 0 to 8 fill the top row. For
        // example, i = 10 is column 1, row 1, which is drawn at (97, 112) with the numbers above.
        for (int i = 0; i < 36; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int x = gridStartX + col * SLOT_SIZE;
            int y = gridStartY + row * SLOT_SIZE;

            // Use minecraft's container slot texture
            context.method_52706(
                    class_10799.field_56883,  // GUI_TEXTURED renderer
                    class_2960.method_60654("container/slot"),  // Texture ID (not path)
                    x,
                    y,
                    SLOT_SIZE,
                    SLOT_SIZE
            );

            // Get the item in this slot
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960()) {
                // Draw the item
                context.method_51427(stack, x + 1, y + 1);

                // Draw item count
                context.method_51431(
                        field_22793,
                        stack,
                        x + 1,
                        y + 1
                );

                // If blacklisted, draw red overlay
                if (blacklist.isBlacklisted(stack.method_7909())) {
                    // The overlay covers the 16-by-16 interior, inset one pixel from the slot
                    // edge. It is drawn after the item and its count, so the half-alpha red tints
                    // both.
                    context.method_25294(x + 1, y + 1, x + 17, y + 17, 0x80FF0000);
                }
            }
        }

        // Draw tooltips for items being hovered over
        for (int i = 0; i < 36; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int x = gridStartX + col * SLOT_SIZE;
            int y = gridStartY + row * SLOT_SIZE;

            // The bounds are half-open: x is included but x + 18 is not. A pixel on a shared edge
            // therefore belongs only to the slot on its right or below.
            if (mouseX >= x && mouseX < x + SLOT_SIZE &&
                    mouseY >= y && mouseY < y + SLOT_SIZE) {

                class_1799 stack = inv.method_5438(i);
                if (!stack.method_7960()) {
                    // Draw tooltip
                    List<class_2561> tooltip = new ArrayList<>();
                    tooltip.add(stack.method_7964());
                    if (blacklist.isBlacklisted(stack.method_7909())) {
                        tooltip.add(class_2561.method_43471("screen.melrilia.blacklisted").method_27692(class_124.field_1061));
                    } else {
                        tooltip.add(class_2561.method_43471("screen.melrilia.click_to_blacklist").method_27692(class_124.field_1080));
                    }
                    context.method_51434(field_22793, tooltip, mouseX, mouseY);
                }
            }
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean isUsed) {
        // Widgets such as the Done button get the click first; only a click they leave unhandled
        // is tested against the grid.
        if (super.method_25402(click, isUsed)) {
            return true;
        }

        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        // Check if clicking on inventory
        int gridWidth = COLUMNS * SLOT_SIZE;
        int startX = (field_22789 - gridWidth) / 2;
        // Must match gridStartX and gridStartY in method_25394, or the slot that is hit will
        // differ from the slot that is drawn.
        int startY = field_22790 / 2 - (INV_ROWS * SLOT_SIZE) / 2 + 10;

        for (int i = 0; i < 36; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int x = startX + col * SLOT_SIZE;
            int y = startY + row * SLOT_SIZE;

            if (mouseX >= x && mouseX < x + SLOT_SIZE && mouseY >= y && mouseY < y + SLOT_SIZE) {
                class_1661 inv = class_310.method_1551().field_1724.method_31548();
                class_1799 stack = inv.method_5438(i);
                // A click on an empty slot keeps scanning and ends at return false. A hit on a
                // filled slot toggles the item and saves it immediately.
                if (!stack.method_7960()) {
                    blacklist.toggle(stack.method_7909());
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Switches back to the screen passed in at construction instead of simply closing.
     */
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
