package com.drarero.booneforgeapi.util;

import net.minecraft.network.Connection;

/**
 * A player's network connection, as given by ServerPlayNetworking#getSender.
 *
 * @param connection the connection
 */
public record ConnectionRecord(Connection connection) {
}
