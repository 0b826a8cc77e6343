package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder RPG weapon: one double-sided box x -0.7..0.7, y -0.1..0.1, z -0.04..0.04 (24
 * triangles, weapon-local frame) in the first 72 of the 2544 vertices RPGIndices reads. The other
 * vertices repeat vertex 0, so the remaining 824 triangles are degenerate.
 */
public class RPGMesh {
	public float[] vertices1;

	/** Builds vertices1 (7632 floats, final units); callers run it before reading vertices1. */
	public void scalevertices()
	{
		vertices1 = PlaceholderGeometry.box(2544, -0.7f, 0.7f, -0.1f, 0.1f, -0.04f, 0.04f);
	}
}
