package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder BIOShotgun weapon: one double-sided box x -0.5..0.5, y -0.1..0.1, z -0.04..0.04 (24
 * triangles, weapon-local frame) in the first 72 of the 1980 vertices BIOShotgunIndices reads. The
 * other vertices repeat vertex 0, so the remaining 636 triangles are degenerate.
 */
public class BIOShotgunMesh {
	public float[] vertices1;

	/** Builds vertices1 (5940 floats, final units); callers run it before reading vertices1. */
	public void scalevertices()
	{
		vertices1 = PlaceholderGeometry.box(1980, -0.5f, 0.5f, -0.1f, 0.1f, -0.04f, 0.04f);
	}
}
