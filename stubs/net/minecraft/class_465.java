// Stand-in for Minecraft's HandledScreen: the screen of an open chest.
package net.minecraft;

public class class_465 extends class_437 {
	public class_465() {
		super(class_2561.method_43470("Chest"));
	}
}
