// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2338(int x, int y, int z) {
	public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
		List<class_2338> cube = new ArrayList<>();
		for (int x = from.x; x <= to.x; x++)
			for (int y = from.y; y <= to.y; y++)
				for (int z = from.z; z <= to.z; z++) cube.add(new class_2338(x, y, z));
		return cube;
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(x + dx, y + dy, z + dz);
	}

	/**
	 * Returns itself; Minecraft's iterate reuses one mutable position that this copies.
	 */
	public class_2338 method_10062() {
		return this;
	}
}
