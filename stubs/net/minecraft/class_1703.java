// Stand-in for Minecraft's ScreenHandler: the slots of the inventories it shows, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final int field_7763;
	public final List<class_1735> field_7761 = new ArrayList<>();

	public class_1703(int syncId, Object... inventories) {
		field_7763 = syncId;
		for (Object inventory : inventories) {
			class_1799[] items = inventory instanceof class_2595 chest ? chest.items : ((class_1661) inventory).items;
			// Hotbar first; Minecraft's comes last.
			for (int i = 0; i < items.length; i++) field_7761.add(new class_1735(inventory, i, items[i], field_7761.size()));
		}
	}
}
