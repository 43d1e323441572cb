/*
 * Starts the stubbed client once in a temporary run directory whose config holds a starting
 * blacklist, then drives the mod with typed lines through Main.run and checks its blacklist
 * screen, blacklist file and chest sort command. The client, its screen and the blacklist
 * singleton persist across tests; only inventory counts, chests and player messages are reset
 * before each test.
 */
package com.melrilia.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MelriLiaClientTest {
	@TempDir
	static Path runDirectory;
	static Path blacklistFile;
	static class_310 client;

	@BeforeAll
	static void startGame() throws Exception {
		blacklistFile = runDirectory.resolve("config/melrilia-blacklist.json");
		Files.createDirectories(blacklistFile.getParent());
		// One valid id and one that cannot parse; loading must keep only dirt.
		Files.writeString(blacklistFile, "[\"minecraft:dirt\", \"Not An Id!\"]");
		client = Main.start(runDirectory.toFile());
	}

	@BeforeEach
	void emptyWorld() {
		// A count of 0 empties the slot whatever its item, since the stack stub treats count <= 0
		// as empty.
		for (class_1799 stack : client.field_1724.method_31548().items) stack.count = 0;
		client.field_1687.blockEntities.clear();
		client.field_1724.messages.clear();
	}

	static void play(String... lines) {
		for (String line : lines) Main.run(line);
	}

	static List<String> renderAt(int mouseX, int mouseY) {
		class_332 context = new class_332();
		client.field_1755.method_25394(context, mouseX, mouseY, 0);
		return context.lines;
	}

	static List<String> contents(class_1799[] items) {
		return Arrays.stream(items).filter(stack -> !stack.method_7960()).map(String::valueOf).toList();
	}

	static List<String> chest(int x, int y, int z) {
		return contents(((class_2595) client.field_1687.method_8321(new class_2338(x, y, z))).items);
	}

	@Test
	void xOpensTheBlacklistScreenWhereAClickTogglesAnItem() {
		class_437 before = new class_437(class_2561.method_43470("before"));
		client.method_1507(before);
		// The key only counts a press; the screen is checked after one tick runs the end-tick
		// listeners.
		play("give minecraft:stone 5", "key X", "tick 1");
		assertInstanceOf(MelriLiaBlacklistScreen.class, client.field_1755);

		play("click 80 95");
		List<String> drawn = renderAt(80, 95);
		assertTrue(drawn.contains("text MelriLia Blacklist at 160,20"), drawn::toString);
		// Half-transparent red over the 16 by 16 slot marks stone; the item name stays a raw key
		// because the text stub resolves keys only from the mod's language file.
		assertTrue(drawn.contains("fill 80ff0000 to 96,111 at 80,95"), drawn::toString);
		assertTrue(drawn.contains("tooltip [item.minecraft.stone, Blacklisted] at 80,95"), drawn::toString);

		// A second click unmarks stone, leaving the shared blacklist as it was before.
		play("click 80 95");
		drawn = renderAt(80, 95);
		assertFalse(drawn.stream().anyMatch(line -> line.startsWith("fill")), drawn::toString);
		assertTrue(drawn.contains("tooltip [item.minecraft.stone, Click to blacklist] at 80,95"), drawn::toString);

		assertFalse(client.field_1755.method_25402(new class_11909(10, 10), false));
		// This click leads back to the screen that was open before X was pressed.
		play("click 160 210");
		assertSame(before, client.field_1755);
	}

	@Test
	void blacklistFileIsReadBackAndWrittenOnToggle() throws Exception {
		BlacklistManager blacklist = BlacklistManager.getInstance();
		assertEquals(Set.of(class_2960.method_60654("dirt")), blacklist.getBlacklisted());

		blacklist.toggle(new class_1792(class_2960.method_60654("apple")));
		assertEquals(Set.of("minecraft:dirt", "minecraft:apple"), new Gson().fromJson(Files.readString(blacklistFile), Set.class));

		Files.writeString(blacklistFile, "{");
		BlacklistManager malformed = new BlacklistManager();
		malformed.load();
		assertEquals(Set.of(), malformed.getBlacklisted());
	}

	@Test
	void chestSortFillsNearbyChestsInTurnAndKeepsBlacklistedStacks() {
		// Cobblestone totals 1760: 27 stacks of 64 (1728) fill chest 0 1 -3, and the other 32
		// follow the logs into chest 2 0 0; chest 6 0 0 is not among the 2 found.
		play("give minecraft:cobblestone 1700", "give minecraft:dirt 20", "give minecraft:oak_log 40",
				"give minecraft:cobblestone 60", "chest 0 1 -3", "chest 2 0 0", "chest 6 0 0", "/cchestsort", "tick 80");
		assertEquals(List.of("20 minecraft:dirt"), contents(client.field_1724.method_31548().items));
		assertEquals(Collections.nCopies(27, "64 minecraft:cobblestone"), chest(0, 1, -3));
		assertEquals(List.of("40 minecraft:oak_log", "32 minecraft:cobblestone"), chest(2, 0, 0));
		assertEquals(List.of(), chest(6, 0, 0));
		assertEquals(List.of("§aMelriLia: Found 2 chest(s), sorting...", "§aMelriLia: Inventory empty, done!"),
				client.field_1724.messages);
	}

	@Test
	void chestSortSaysWhyItStops() {
		play("give minecraft:dirt 5", "/cchestsort");
		play("give minecraft:stone 1800", "chest 6 0 0", "/cchestsort");
		// 1800 stone exceed one chest's 1728 (27 stacks of 64), so 72 remain once it is full; the
		// repeated command arrives while sorting still runs.
		play("chest 0 0 1", "/cchestsort", "/cchestsort", "tick 40");
		assertEquals(List.of("§eMelriLia: Nothing to sort!", "§eMelriLia: No chests found nearby.",
				"§aMelriLia: Found 1 chest(s), sorting...", "§eMelriLia: Already sorting, please wait.",
				"§eMelriLia: No more chests nearby, done!"), client.field_1724.messages);
	}
}
