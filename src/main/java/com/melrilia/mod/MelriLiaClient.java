/*
 * Registers a key that opens the blacklist screen and a cchestsort client command that moves
 * non-blacklisted items from the player's 36 main slots into chests within five blocks. Sorting
 * runs as a tick-driven state machine kept in shared static fields. The command queues chest
 * positions and opens the first one. Each end-of-tick callback then counts sortTickDelay down
 * before acting on state, cycling OPENING, CLOSING, CHECKING and back to OPENING for the next
 * chest. It stops when only blacklisted items remain or the queue is empty.
 */
package com.melrilia.mod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MelriLiaClient implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("melrilia");

	/**
	 * Static so the tick callback can poll it; it stays null until onInitializeClient runs.
	 */
	public static class_304 blacklistKeyBinding;

	private static final Random RANDOM = new Random();

	private enum SortState {
		IDLE,
		OPENING,    // waiting for chest to open
		DUMPING,    // sending shift-clicks
		CLOSING,    // sent close packet, waiting for inventory to show
		CHECKING    // checking player inventory for next pass
	}
	/**
	 * Chest positions not yet visited, consumed from the front. The list is replaced when a sort
	 * starts and cleared when the inventory runs out of sortable items.
	 */
	private static List<class_2338> pendingChests = new ArrayList<>();
	/**
	 * Ticks to skip before the next state step. Each non-idle tick decrements it, and the state
	 * acts only once it reaches zero.
	 */
	private static int sortTickDelay = 0;
	private static SortState state = SortState.IDLE;

	/**
	 * Yields 15 to 24 ticks inclusive, because nextInt(10) returns 0 to 9.
	 */
	private static int randomDelay() {
		return 15 + RANDOM.nextInt(10);
	}

	@Override
	public void onInitializeClient() {
		LOGGER.info("MelriLia client initialized");

		MelriLiaClient.blacklistKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.melrilia.blacklist",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_X,
				class_304.class_11900.method_74698(class_2960.method_60655("melrilia", "general"))
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Polled on every tick, before the idle check, so the key works whether or not a sort
			// is running.
			if (blacklistKeyBinding.method_1436()) {
				client.execute(() -> client.method_1507(new MelriLiaBlacklistScreen(client.field_1755)));
			}

			if (state == SortState.IDLE) return;

			if (sortTickDelay > 0) {
				sortTickDelay--;
				return;
			}

			switch (state) {
				case OPENING -> {
					// After the wait, any open screen of this type is taken as the chest.
					// Otherwise this chest is skipped and CHECKING runs on the very next tick.
					if (client.field_1755 instanceof class_465) {
						dumpInventoryToContainer(client);
						state = SortState.CLOSING;
						// All quick-move clicks are sent within this one tick, then 3 ticks pass
						// before the screen is closed.
						sortTickDelay = 3;
					} else {
						LOGGER.info("Chest didn't open, skipping");
						state = SortState.CHECKING;
						sortTickDelay = 0;
					}
				}
				case CLOSING -> {
					if (client.field_1724 != null) {
						client.field_1724.method_7346();
					}
					state = SortState.CHECKING;
					// Five ticks pass before CHECKING reads the player's inventory.
					sortTickDelay = 5;
				}
				case CHECKING -> {
					// Checked before opening another chest, so a sort ends as soon as only
					// blacklisted items remain, even with chests still queued.
					if (!hasNonBlacklistedItems(client)) {
						state = SortState.IDLE;
						pendingChests.clear();
						if (client.field_1724 != null) {
							client.field_1724.method_7353(class_2561.method_43470("§aMelriLia: Inventory empty, done!"), true);
						}
						return;
					}

					if (!pendingChests.isEmpty()) {
						// Taking from the front visits chests in the order findNearbyChests
						// returned them.
						class_2338 next = pendingChests.remove(0);
						openChest(client, next);
						state = SortState.OPENING;
						sortTickDelay = randomDelay();
					} else {
						state = SortState.IDLE;
						if (client.field_1724 != null) {
							client.field_1724.method_7353(class_2561.method_43470("§eMelriLia: No more chests nearby, done!"), true);
						}
					}
				}
				default -> {
				}
			}
		});

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommandManager.literal("cchestsort")
						.executes(context -> {
							class_310 client = class_310.method_1551();
							// Queued on the client with execute, and the command returns 1 at
							// once; the sort itself then advances over later ticks.
							client.execute(() -> startNearbySorting(client));
							return 1;
						})
				)
		);
	}

	private static void startNearbySorting(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) return;

		// Only one sort can run at a time, because all of its progress lives in the shared static
		// fields.
		if (state != SortState.IDLE) {
			client.field_1724.method_7353(class_2561.method_43470("§eMelriLia: Already sorting, please wait."), true);
			return;
		}

		if (!hasNonBlacklistedItems(client)) {
			client.field_1724.method_7353(class_2561.method_43470("§eMelriLia: Nothing to sort!"), true);
			return;
		}

		List<class_2338> chests = findNearbyChests(client, 5);
		if (chests.isEmpty()) {
			client.field_1724.method_7353(class_2561.method_43470("§eMelriLia: No chests found nearby."), true);
			return;
		}

		client.field_1724.method_7353(class_2561.method_43470("§aMelriLia: Found " + chests.size() + " chest(s), sorting..."), true);
		pendingChests = new ArrayList<>(chests);
		class_2338 first = pendingChests.remove(0);
		openChest(client, first);
		state = SortState.OPENING;
		// The first chest gets a fixed 10-tick wait; later chests wait randomDelay ticks.
		sortTickDelay = 10;
	}

	private static List<class_2338> findNearbyChests(class_310 client, int radius) {
		List<class_2338> found = new ArrayList<>();
		class_638 world = client.field_1687;
		class_2338 playerPos = client.field_1724.method_24515();

		// Scans a cube of side 2 × radius + 1 around the player's block, so a radius of 5 checks
		// 11 × 11 × 11 = 1331 positions.
		for (class_2338 pos : class_2338.method_10097(
				playerPos.method_10069(-radius, -radius, -radius),
				playerPos.method_10069(radius, radius, radius))) {
			if (world.method_8321(pos) instanceof class_2595) {
				found.add(pos.method_10062());
			}
		}
		return found;
	}

	private static void openChest(class_310 client, class_2338 pos) {
		if (client.field_1724 == null || client.field_1761 == null) return;
		// The interaction targets the centre of the block, with the side argument fixed rather
		// than computed from where the player stands.
		class_243 hitVec = class_243.method_24953(pos);
		class_3965 hitResult = new class_3965(hitVec, class_2350.field_11036, pos, false);
		client.field_1761.method_2896(client.field_1724, class_1268.field_5808, hitResult);
	}

	private static boolean hasNonBlacklistedItems(class_310 client) {
		if (client.field_1724 == null) return false;
		BlacklistManager blacklist = BlacklistManager.getInstance();
		class_1661 inv = client.field_1724.method_31548();
		// Covers indexes 0 to 35, the same 36 slots the screen draws and dumpInventoryToContainer
		// moves.
		for (int i = 0; i <= 35; i++) {
			class_1799 stack = inv.method_5438(i);
			if (!stack.method_7960() && !blacklist.isBlacklisted(stack.method_7909())) {
				return true;
			}
		}
		return false;
	}

	public static void dumpInventoryToContainer(class_310 client) {
		if (client.field_1724 == null || client.field_1761 == null) return;

		class_1703 handler = client.field_1724.field_7512;
		class_746 player = client.field_1724;
		BlacklistManager blacklist = BlacklistManager.getInstance();

		for (class_1735 slot : handler.field_7761) {
			if (slot.field_7871 instanceof class_1661) {
				int index = slot.method_34266();
				// Only slots backed by the player's inventory, with index 0 to 35 and an item in
				// them, are moved. The container's own slots fail the instanceof check above.
				if (index >= 0 && index <= 35 && slot.method_7681()) {
					if (blacklist.isBlacklisted(slot.method_7677().method_7909())) {
						continue;
					}
					// Sends one quick-move click with button 0 per slot, in the order of the
					// handler's slot list.
					client.field_1761.method_2906(
							handler.field_7763,
							slot.field_7874,
							0,
							class_1713.field_7794,
							player
					);
				}
			}
		}
	}
}
