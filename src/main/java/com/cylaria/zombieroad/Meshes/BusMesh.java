package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder bus positions (Z-up): a double-sided box x -85..85, y -400..400, z -80..130 in the
 * first 72 of the 2295 vertices BusIndices reads; the rest repeat vertex 0 (degenerate).
 */
public class BusMesh {
	public float[] vertices = PlaceholderGeometry.box(2295, -85, 85, -400, 400, -80, 130);
}
