package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder flat quads, 4 vertices and 2 triangles each. Set 1 (vertices, waterwayvertices,
 * indices, texcoords): x -1..1, y -1..1 at z = 0, normal -z, texcoords 0..1. Set 2 (vertices11,
 * indices11, texcoords11): x -1..1, z -1..1 at y = 0, normal -y, u = (x+1)/2, v = (z-1)/2; the
 * reset methods build newtexcoords from texcoords11.
 */
public class PlaneMesh {
	public float[] vertices = PlaceholderGeometry.quad(-1, 1, 1, -1, 0, true);
	public float[] waterwayvertices = PlaceholderGeometry.quad(-1, 1, 1, -1, 0, true);
	public short[] indices = PlaceholderGeometry.quadindices(false);
	public float[] texcoords = PlaceholderGeometry.remap(PlaceholderGeometry.quadtexcoords(), 0, 0, 1, 1);
	public float[] vertices11 = PlaceholderGeometry.quad(-1, 1, 1, -1, 0, false);
	public short[] indices11 = PlaceholderGeometry.quadindices(true);
	public float[] texcoords11 = PlaceholderGeometry.quadtexcoords();
	public float[] newtexcoords;

	/** newtexcoords = texcoords11 with u' = u*divisor + offsetx, v' = v*(-divisor) + offsety. */
	public void resettexcoords(float offsetx, float offsety, float divisor)
	{
		newtexcoords = PlaceholderGeometry.remap(texcoords11, offsetx, offsety, divisor, divisor);
	}

	/** As resettexcoords, with divisorx for u and divisory for v. */
	public void resettexcoords2(float offsetx, float offsety, float divisorx, float divisory)
	{
		newtexcoords = PlaceholderGeometry.remap(texcoords11, offsetx, offsety, divisorx, divisory);
	}
}
