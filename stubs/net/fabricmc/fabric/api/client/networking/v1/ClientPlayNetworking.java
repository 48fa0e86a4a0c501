// Stand-in of Fabric API for the mod's build and tests; not Fabric.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class ClientPlayNetworking {
	private static final Map<Identifier, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(Identifier channelName, PlayChannelHandler channelHandler) {
		return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
	}

	public static Set<Identifier> getGlobalReceivers() {
		return RECEIVERS.keySet();
	}

	/** Encodes the payload with its registered codec, decodes it on the server side and hands it to the server's receiver. */
	public static void send(CustomPacketPayload payload) {
		StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.serverboundPlay().get(payload.type().id());
		if (codec == null)
			throw new IllegalStateException("Payload type not registered: " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		codec.encode(buffer, payload);
		CustomPacketPayload received = codec.decode(buffer);
		ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;
		// Fabric sends the payload over the client's connection. This stub encodes and decodes it
		// in place and calls the server receiver at once, on the calling thread.
		ServerPlayNetworking.receive(received, new ServerPlayNetworking.Context(player.level().getServer(), player));
	}

	public interface PlayChannelHandler {
		void receive(Minecraft client, ClientPacketListener handler, FriendlyByteBuf buf, Object responseSender);
	}
}
