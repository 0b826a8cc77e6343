package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder flare: one double-sided box x -0.1..0.1, y 0..1.2, z -0.1..0.1, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1). texcoords1 stays null until settexcoords runs.
 */
public class FlareMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -0.1f, 0.1f, 0, 1.2f, -0.1f, 0.1f);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords = PlaceholderGeometry.texcoords(72);
	public float[] texcoords1;

	/** Maps the unit texcoords into the atlas cell: u' = u*div + offx, v' = v*(-div) + offy. */
	public void settexcoords(float offx, float offy, float div)
	{
		texcoords1 = PlaceholderGeometry.remap(texcoords, offx, offy, div, div);
	}
}
