// Stand-in for Forge's FMLInitializationEvent (not the real loader).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
