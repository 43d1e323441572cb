// Stand-in for Minecraft's BlockHitResult.
package net.minecraft;

public record class_3965(class_243 vec, class_2350 side, class_2338 pos, boolean inside) {}
