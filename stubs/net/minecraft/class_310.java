// Stand-in for Minecraft's MinecraftClient: the one client, its world, player and screen, and its ticks.
package net.minecraft;

import java.io.File;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;
	public final File field_1697;
	public final class_638 field_1687 = new class_638();
	public final class_636 field_1761 = new class_636();
	public final class_746 field_1724 = new class_746();
	public class_437 field_1755;

	public class_310(File runDirectory) {
		field_1697 = runDirectory;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.field_22787 = this;
			// A fixed 320 by 240, not the window's scaled size.
			screen.field_22789 = 320;
			screen.field_22790 = 240;
			screen.buttons.clear();
			screen.method_25426();
		}
	}

	public void execute(Runnable task) {
		task.run();
	}

	/**
	 * Only the end-tick listeners run; nothing else ticks.
	 */
	public void tick() {
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
	}
}
