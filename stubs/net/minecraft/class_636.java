// Stand-in for Minecraft's ClientPlayerInteractionManager: opens chests and quick-moves stacks.
package net.minecraft;

public class class_636 {
	private int syncId;

	public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
		class_310 client = class_310.method_1551();
		if (client.field_1687.method_8321(hit.pos()) instanceof class_2595 chest) {
			player.field_7512 = new class_1703(++syncId, chest, player.method_31548());
			client.method_1507(new class_465());
		}
	}

	/**
	 * Moves locally, ignoring button and action: same-item stacks first, then empty slots, all
	 * capped at 64; Minecraft sends a packet instead.
	 */
	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
		class_1703 handler = player.field_7512;
		if (handler.field_7763 != syncId) return;
		class_1735 from = handler.field_7761.get(slotId);
		class_1799 stack = from.method_7677();
		for (int pass = 0; pass < 2; pass++) {
			for (class_1735 to : handler.field_7761) {
				class_1799 there = to.method_7677();
				if (to.field_7871 != from.field_7871 && (pass == 0
						? !there.method_7960() && there.item.equals(stack.item) : there.method_7960())) {
					int moved = Math.min(stack.count, 64 - there.count);
					there.item = stack.item;
					there.count += moved;
					stack.count -= moved;
				}
			}
		}
	}
}
