package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder grenade: one double-sided box x -1..1, y -1.5..1.5, z -1..1, 72 vertices, 24
 * triangles (indices triangle k = 3k, 3k+2, 3k+1). texcoords1 stays null until settexcoords runs.
 */
public class GrenadeMesh {
	public float[] vertices = PlaceholderGeometry.box(72, -1, 1, -1.5f, 1.5f, -1, 1);
	public short[] indices = PlaceholderGeometry.indices(72);
	public float[] texcoords1;

	/** Maps the unit texcoords into the atlas cell: u' = u*div + offx, v' = v*(-div) + offy. */
	public void settexcoords(float offx, float offy, float div)
	{
		texcoords1 = PlaceholderGeometry.remap(PlaceholderGeometry.texcoords(72), offx, offy, div, div);
	}
}
