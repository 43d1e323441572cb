// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft;

public record class_2960(String namespace, String path) {
	public static class_2960 method_12829(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
		return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9/._-]+") ? new class_2960(namespace, path) : null;
	}

	/**
	 * Neither factory checks the path; Minecraft throws on an invalid one.
	 */
	public static class_2960 method_60654(String path) {
		return new class_2960("minecraft", path);
	}

	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
