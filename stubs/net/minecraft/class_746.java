// Stand-in for Minecraft's ClientPlayerEntity: stands at 0 0 0 with its inventory; prints its messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
	private final class_1661 inventory = new class_1661();
	private final class_1703 own = new class_1703(0, inventory);
	public class_1703 field_7512 = own;
	public final List<String> messages = new ArrayList<>();

	public class_1661 method_31548() {
		return inventory;
	}

	public class_2338 method_24515() {
		return new class_2338(0, 0, 0);
	}

	/**
	 * The overlay flag is ignored; each message is also printed.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message.string());
		System.out.println(message);
	}

	public void method_7346() {
		field_7512 = own;
		class_310.method_1551().method_1507(null);
	}
}
