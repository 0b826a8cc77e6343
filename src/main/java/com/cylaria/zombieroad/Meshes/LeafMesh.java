package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder leaves: a double-sided box x -1.25..1.25, y -0.75..2.5, z 0..6.67, 72 vertices, drawn
 * with LeafIndices and LeafTexCoords.
 */
public class LeafMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -1.25f, 1.25f, -0.75f, 2.5f, 0, 6.67f);
}
