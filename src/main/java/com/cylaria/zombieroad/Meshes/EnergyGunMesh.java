package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder EnergyGun weapon: one double-sided box x -0.5..0.5, y -0.1..0.1, z -0.04..0.04 (24
 * triangles, weapon-local frame) in the first 72 of the 2328 vertices EnergyGunIndices reads. The
 * other vertices repeat vertex 0, so the remaining 752 triangles are degenerate.
 */
public class EnergyGunMesh {
	public float[] vertices1;

	/** Builds vertices1 (6984 floats, final units); callers run it before reading vertices1. */
	public void scalevertices()
	{
		vertices1 = PlaceholderGeometry.box(2328, -0.5f, 0.5f, -0.1f, 0.1f, -0.04f, 0.04f);
	}
}
