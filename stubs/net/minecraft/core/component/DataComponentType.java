// Stand-in for Minecraft's DataComponentType, as a type only.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
