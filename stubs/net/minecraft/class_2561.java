// Stand-in for Minecraft's Text: a string; a translatable key resolves from the mod's en_us.json, else stays the key.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public record class_2561(String string) {
	private static final Map<String, String> LANG = new Gson().fromJson(new InputStreamReader(
			class_2561.class.getResourceAsStream("/assets/melrilia/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(LANG.getOrDefault(key, key));
	}

	/**
	 * Ignores the formatting Minecraft applies.
	 */
	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public String toString() {
		return string;
	}
}
