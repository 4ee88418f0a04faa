// Stand-in for Minecraft's MinecraftServer: only the target that ExampleMixin names.
package net.minecraft.server;

public abstract class MinecraftServer {
}
