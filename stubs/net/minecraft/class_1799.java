// Stand-in for Minecraft's ItemStack: an item and a count; empty at count 0.
package net.minecraft;

public class class_1799 {
	public class_1792 item;
	public int count;

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public class_1792 method_7909() {
		return item;
	}

	public class_2561 method_7964() {
		return class_2561.method_43471("item." + item.id().namespace() + "." + item.id().path());
	}

	@Override
	public String toString() {
		return count + " " + item.id();
	}
}
