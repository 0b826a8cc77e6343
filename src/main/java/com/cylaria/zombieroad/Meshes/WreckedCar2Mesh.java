package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder car positions (Z-up): a double-sided box x -65..65, y -200..200, z -40..60, 72
 * vertices.
 */
public class WreckedCar2Mesh {
	public float[] vertices = PlaceholderGeometry.box(72, -65, 65, -200, 200, -40, 60);
}
