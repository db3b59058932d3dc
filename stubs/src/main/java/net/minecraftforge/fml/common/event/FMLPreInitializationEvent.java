// Stand-in for Forge's FMLPreInitializationEvent (not the real loader).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
