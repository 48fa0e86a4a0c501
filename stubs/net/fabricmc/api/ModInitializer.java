// Stand-in of Fabric Loader for the mod's build and tests; not Fabric.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
