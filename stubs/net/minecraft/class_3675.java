// Stand-in for Minecraft's InputUtil and its key types (a keyboard key, a mouse button).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668,
        field_1672
    }
}
