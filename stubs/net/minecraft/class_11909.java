// Stand-in for Minecraft's Click: where the mouse was pressed.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799) {}
