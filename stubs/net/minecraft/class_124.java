// Stand-in for Minecraft's Formatting: the two colours that the mod names.
package net.minecraft;

public enum class_124 { field_1061, field_1080 }
