// Minecraft stand-in.
package net.minecraft.network;

import io.netty.channel.ChannelInboundHandlerAdapter;

import net.minecraft.network.protocol.PacketFlow;

public class Connection extends ChannelInboundHandlerAdapter {
    /**
     * Ignores the packet direction and sets up no channel state.
     */
    public Connection(PacketFlow receiving) {}
}
