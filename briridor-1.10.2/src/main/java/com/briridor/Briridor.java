/*
 * Forge entry point for the "briridor" mod: Forge calls the annotated handlers in lifecycle order,
 * with preInit registering entities, packets and GUI handlers through MainRegistry, and init then
 * asking the side-specific proxy to set up rendering.
 */
package com.briridor;

import com.briridor.core.proxy.ServerProxy;
import com.briridor.core.registries.MainRegistry;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventHandler;
import net.minecraftforge.fml.common.Mod.Instance;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = "briridor", name = "Briridor", version = "4.0.0", acceptedMinecraftVersions = "[1.10.2]")
public class Briridor {
    /**
     * Forge fills this with the loaded instance whose mod id matches "briridor".
     */
    @Instance("briridor")
    public static Briridor instance;

    /**
     * Forge injects ClientProxy on the client and ServerProxy on a dedicated server, so the client
     * class must be assignable to ServerProxy.
     */
    @SidedProxy(clientSide = "com.briridor.core.proxy.ClientProxy", serverSide = "com.briridor.core.proxy.ServerProxy")
    public static ServerProxy proxy;

    @EventHandler
    public void preInit(FMLPreInitializationEvent event){
        MainRegistry.registerEntities();
        MainRegistry.registerAllPackets();
        MainRegistry.registerAllGuiHandlers();
    }

    @EventHandler
    public void init(FMLInitializationEvent event){
        // Runs in init, so it comes after preInit's registrations.
        proxy.render();
    }

    @EventHandler
    public void postInit(FMLPostInitializationEvent event){

    }

    @EventHandler
    public void serverLoad(FMLServerStartingEvent event){

    }
}
