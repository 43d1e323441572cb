// Stand-in for the game and Fabric Loader: starts the client, loads the mod from fabric.mod.json, then plays typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.*;

public class Main {
	public static final CommandDispatcher<FabricClientCommandSource> COMMANDS = new CommandDispatcher<>();

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				run(line);
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public static class_310 start(File runDirectory) throws Exception {
		class_310 client = new class_310(runDirectory);
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		// Registry access is passed as null, unlike Fabric API.
		for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners) callback.register(COMMANDS, null);
		return client;
	}

	public static void run(String line) {
		class_310 client = class_310.method_1551();
		class_437 screen = client.field_1755;
		String[] word = line.trim().split("\\s+");
		switch (word[0]) {
			case "give" -> {
				// Unlike /give, the whole count goes into the first empty slot, even past 64; an
				// unparsable id gives an item with a null id.
				for (class_1799 stack : client.field_1724.method_31548().items) {
					if (stack.method_7960()) {
						stack.item = new class_1792(class_2960.method_12829(word[1]));
						stack.count = Integer.parseInt(word[2]);
						break;
					}
				}
			}
			case "chest" -> client.field_1687.blockEntities.put(new class_2338(
					Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3])), new class_2595());
			case "show" -> {
				show("inventory", client.field_1724.method_31548().items);
				client.field_1687.blockEntities.forEach((pos, chest) ->
						show("chest " + pos.x() + " " + pos.y() + " " + pos.z(), ((class_2595) chest).items));
			}
			case "tick" -> {
				for (int i = Integer.parseInt(word[1]); i > 0; i--) client.tick();
			}
			// The upper-cased first letter serves as the key code, matching GLFW letter codes.
			case "key" -> class_304.press(Character.toUpperCase(word[1].charAt(0)));
			case "render" -> {
				class_332 context = new class_332();
				screen.method_25394(context, Integer.parseInt(word[1]), Integer.parseInt(word[2]), 0);
				context.lines.forEach(System.out::println);
			}
			case "click" -> screen.method_25402(new class_11909(Double.parseDouble(word[1]), Double.parseDouble(word[2])), false);
			case "esc" -> screen.method_25419();
			default -> {
				if (line.startsWith("/")) COMMANDS.execute(line.substring(1), new FabricClientCommandSource());
			}
		}
	}

	private static void show(String where, class_1799[] items) {
		for (int i = 0; i < items.length; i++) {
			if (!items[i].method_7960()) System.out.println(where + " slot " + i + ": " + items[i]);
		}
	}
}
