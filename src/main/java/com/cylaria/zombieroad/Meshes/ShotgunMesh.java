package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder shotgun weapon: one double-sided box x -0.5..0.5, y -0.1..0.1, z -0.04..0.04 (24
 * triangles, 72 vertices, weapon-local frame), drawn with ShotgunIndices and ShotgunTexCoords.
 */
public class ShotgunMesh {
	public float[] vertices1;

	/** Builds vertices1 (216 floats, final units); callers run it before reading vertices1. */
	public void scalevertices()
	{
		vertices1 = PlaceholderGeometry.box(72, -0.5f, 0.5f, -0.1f, 0.1f, -0.04f, 0.04f);
	}
}
