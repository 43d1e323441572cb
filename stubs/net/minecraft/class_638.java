// Stand-in for Minecraft's ClientWorld: its block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
	public final Map<class_2338, Object> blockEntities = new HashMap<>();

	public Object method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}
}
