package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder canister: one double-sided box x -0.3..0.3, y -0.5..0.5, z -0.3..0.3, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1). texcoords lie in the atlas cell at u .625,
 * texcoords2 in the cell at u .5 (v .375-.5).
 */
public class CanisterMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.3f, 0.3f, -0.5f, 0.5f, -0.3f, 0.3f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.remap(PlaceholderGeometry.texcoords(72),
			0.625f, 0.375f, 0.125f, 0.125f);
	public float[] texcoords2 = PlaceholderGeometry.remap(PlaceholderGeometry.texcoords(72),
			0.5f, 0.375f, 0.125f, 0.125f);
}
