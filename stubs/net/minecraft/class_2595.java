// Stand-in for Minecraft's ChestBlockEntity: 27 slots.
package net.minecraft;

import java.util.stream.Stream;

public class class_2595 {
	public final class_1799[] items = Stream.generate(class_1799::new).limit(27).toArray(class_1799[]::new);
}
