// Stand-in for Minecraft's Screen: a title, a size and its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public int field_22789, field_22790;
	public Object field_22793;
	public final class_2561 field_22785;
	public class_310 field_22787;
	final List<class_4185> buttons = new ArrayList<>();

	public class_437(class_2561 title) {
		field_22785 = title;
	}

	protected void method_25426() {}

	protected void method_37063(class_4185 button) {
		buttons.add(button);
	}

	/**
	 * Draws only button labels, centred six below each button's top; Minecraft renders whole
	 * widgets.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_4185 b : buttons) context.method_27534(field_22793, b.message, b.x + b.width / 2, b.y + 6, 0xFFFFFFFF);
	}

	public boolean method_25402(class_11909 click, boolean isUsed) {
		for (class_4185 b : buttons) {
			if (click.comp_4798() >= b.x && click.comp_4798() < b.x + b.width
					&& click.comp_4799() >= b.y && click.comp_4799() < b.y + b.height) {
				b.onPress.accept(b);
				return true;
			}
		}
		return false;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}
}
