// Stand-in for Forge's FMLPostInitializationEvent (not the real loader).
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
