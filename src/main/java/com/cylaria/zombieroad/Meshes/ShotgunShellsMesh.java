package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder shotgun shells: one double-sided box x -0.4..0.4, y -0.5..0.5, z -0.4..0.4, 72
 * vertices, 24 triangles (indices triangle k = 3k, 3k+2, 3k+1). texcoords lie in the atlas cell u
 * .75-.875, v .375-.5.
 */
public class ShotgunShellsMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.4f, 0.4f, -0.5f, 0.5f, -0.4f, 0.4f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.remap(PlaceholderGeometry.texcoords(72),
			0.75f, 0.375f, 0.125f, 0.125f);
}
