// Stand-in of Fabric API for the mod's build and tests; not Fabric.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
	private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type.id(), handler) == null;
	}

	public static Set<Identifier> getGlobalReceivers() {
		return RECEIVERS.keySet();
	}

	/** Host: hands a payload that came in from the client to its receiver. */
	@SuppressWarnings("unchecked")
	public static void receive(CustomPacketPayload payload, Context context) {
		PlayPayloadHandler<CustomPacketPayload> handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
		if (handler == null)
			throw new IllegalStateException("No receiver for " + payload.type().id());
		handler.receive(payload, context);
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	/**
	 * Carries only the server and the player. Fabric's play context also offers a response sender.
	 */
	public record Context(MinecraftServer server, ServerPlayer player) {
	}
}
