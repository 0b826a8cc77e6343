package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder glyph quad: x 0..1, z 0..1 at y = -0.5, normal +y, 4 vertices, 2 triangles (6
 * indices). Every instance has the same vertices; texcoords pick the atlas cell u = offsetx +
 * x/divisorx, v = offsety + (1-z)/divisory.
 */
public class FontMesh {
	public float[] vertices = PlaceholderGeometry.quad(0, 1, 1, 0, -0.5f, false);
	public short[] indices = PlaceholderGeometry.quadindices(false);
	public float[] normals = {0,1,0, 0,1,0, 0,1,0, 0,1,0};
	public float[] texcoords;

	public FontMesh(float divisorx, float divisory, float offsetx, float offsety)
	{
		texcoords = PlaceholderGeometry.remap(PlaceholderGeometry.quadtexcoords(),
				offsetx, offsety, 1 / divisorx, 1 / divisory);
	}
}
