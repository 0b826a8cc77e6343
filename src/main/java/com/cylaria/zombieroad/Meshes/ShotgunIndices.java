package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder index table for ShotgunMesh: 72 entries, triangle k = (3k, 3k+2, 3k+1).
 */
public class ShotgunIndices {
	public short[] indices = PlaceholderGeometry.indices(72);
}
