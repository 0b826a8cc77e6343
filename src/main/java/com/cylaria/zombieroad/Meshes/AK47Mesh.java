package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder AK47 weapon: one double-sided box x -0.5..0.5, y -0.1..0.1, z -0.04..0.04 (24
 * triangles, weapon-local frame) in the first 72 of the 1227 vertices AK47Indices reads. The other
 * vertices repeat vertex 0, so the remaining 385 triangles are degenerate.
 */
public class AK47Mesh {
	public float[] vertices1;

	/** Builds vertices1 (3681 floats, final units); callers run it before reading vertices1. */
	public void scalevertices()
	{
		vertices1 = PlaceholderGeometry.box(1227, -0.5f, 0.5f, -0.1f, 0.1f, -0.04f, 0.04f);
	}
}
