package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder index table for LeafMesh: 72 entries, triangle k = (3k, 3k+2, 3k+1).
 */
public class LeafIndices {
	public short[] indices = PlaceholderGeometry.indices(72);
}
