// Stand-in for Minecraft's RenderPipelines: the GUI_TEXTURED pipeline, by name.
package net.minecraft;

public class class_10799 {
	/**
	 * Minecraft's is a RenderPipeline.
	 */
	public static final String field_56883 = "gui_textured";
}
