package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder soldier positions: a double-sided box x -0.25..0.25, y 0..1.8, z -0.15..0.15 (bind
 * pose, feet at y = 0), 72 vertices, 24 triangles.
 */
public class SoilderMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.25f, 0.25f, 0, 1.8f, -0.15f, 0.15f);
}
