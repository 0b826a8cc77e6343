package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder car positions (Z-up): a double-sided box x -65..65, y -200..200, z -40..60 in the
 * first 72 of the 2802 vertices WreckedCar1indices reads; the rest repeat vertex 0 (degenerate).
 */
public class WreckedCar1Mesh {
	public float[] vertices = PlaceholderGeometry.box(2802, -65, 65, -200, 200, -40, 60);
}
