package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder soldier index table: 72 entries, triangle k = (3k, 3k+2, 3k+1).
 */
public class SoilderIndices {
	public short[] indices = PlaceholderGeometry.indices(72);
}
