// Stand-in for Minecraft's PlayerInventory: 36 slots.
package net.minecraft;

import java.util.stream.Stream;

public class class_1661 {
	public final class_1799[] items = Stream.generate(class_1799::new).limit(36).toArray(class_1799[]::new);

	/**
	 * Only 36 slots here; Minecraft also indexes armour and offhand slots.
	 */
	public class_1799 method_5438(int slot) {
		return items[slot];
	}
}
