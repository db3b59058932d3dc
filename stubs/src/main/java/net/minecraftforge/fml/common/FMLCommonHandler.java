// Stand-in for Forge's FMLCommonHandler (not the real loader): the game thread behind a connection.
// Here the world that the connection's player is in stands for that side's game thread; on the
// client side, the world of the client's own player.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public IThreadListener getWorldThread(INetHandler net) {
        EntityPlayer player = net instanceof NetHandlerPlayServer ? ((NetHandlerPlayServer) net).field_147369_b : Minecraft.func_71410_x().field_71439_g;
        return player.field_70170_p;
    }
}
