/*
 * Mod entry point for Forge, which calls the annotated handlers in load order. Preinit registers
 * entities, packets and GUI handlers through MainRegistry, and init asks the sided proxy to set up
 * rendering; the postinit and server-start handlers do nothing.
 */
package com.briridor;

import com.briridor.core.proxy.ServerProxy;
import com.briridor.core.registries.MainRegistry;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = "briridor", name = "Briridor", version = "4.0.0", acceptedMinecraftVersions = "[1.9.4]")
public class Briridor {
	@Mod.Instance("briridor")
	public static Briridor instance;

	/**
	 * Forge fills this field with the class named for the running side, so render() runs that
	 * class's version; the field type is ServerProxy, so the client class must be assignable to
	 * it.
	 */
	@SidedProxy(clientSide = "com.briridor.core.proxy.ClientProxy", serverSide = "com.briridor.core.proxy.ServerProxy")
	public static ServerProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		MainRegistry.registerEntities();
		MainRegistry.registerAllPackets();
		MainRegistry.registerAllGuiHandlers();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.render();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {

	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {

	}
}
