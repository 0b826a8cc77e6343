package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder zombie index table: 405 entries, triangle k = (3k, 3k+2, 3k+1). The first 72 draw the
 * box; the last 333, never drawn, are degenerate. Vertices used: 405.
 */
public class ZombieIndices {
	public short[] indices = PlaceholderGeometry.indices(405);
}
