// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
