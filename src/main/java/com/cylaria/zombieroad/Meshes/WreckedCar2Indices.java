package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder index table for WreckedCar2Mesh: 72 entries, triangle k = (3k, 3k+2, 3k+1).
 */
public class WreckedCar2Indices {
	public short[] indices = PlaceholderGeometry.indices(72);
}
