// Stand-in for Minecraft's DrawContext: records one readable line for each thing drawn; text with zero alpha is not drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> lines = new ArrayList<>();

	private void draw(String what, Object thing, int x, int y) {
		lines.add(what + " " + thing + " at " + x + "," + y);
	}

	public void method_27534(Object textRenderer, class_2561 text, int x, int y, int color) {
		if (color >>> 24 != 0) draw("text", text, x, y);
	}

	/**
	 * Pipeline and size are ignored; only the sprite and its corner are recorded, and nothing is
	 * drawn.
	 */
	public void method_52706(String pipeline, class_2960 sprite, int x, int y, int width, int height) {
		draw("sprite", sprite, x, y);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		draw("item", stack.item.id(), x, y);
	}

	public void method_51431(Object textRenderer, class_1799 stack, int x, int y) {
		draw("count", stack.count, x, y);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		draw("fill", Integer.toHexString(color) + " to " + x2 + "," + y2, x1, y1);
	}

	public void method_51434(Object textRenderer, List<class_2561> text, int x, int y) {
		draw("tooltip", text, x, y);
	}
}
