// Stand-in for the host (Minecraft 1.20.1), not the real game: only what this mod calls.
package net.minecraft.resources;

/**
 * Accepts any text, whereas the game's rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
	public String m_135827_() {
		return namespace;
	}

	public String m_135815_() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
