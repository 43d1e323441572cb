// Stand-in for Minecraft's Slot: one stack of an inventory, shown in a screen handler.
package net.minecraft;

public class class_1735 {
	public final Object field_7871;
	public final int field_7874;
	private final int index;
	private final class_1799 stack;

	public class_1735(Object inventory, int index, class_1799 stack, int id) {
		field_7871 = inventory;
		this.index = index;
		this.stack = stack;
		field_7874 = id;
	}

	public int method_34266() {
		return index;
	}

	public boolean method_7681() {
		return !stack.method_7960();
	}

	public class_1799 method_7677() {
		return stack;
	}
}
