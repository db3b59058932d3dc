// Stand-in for Forge's FMLServerStartingEvent (not the real loader).
package net.minecraftforge.fml.common.event;

public class FMLServerStartingEvent {
}
