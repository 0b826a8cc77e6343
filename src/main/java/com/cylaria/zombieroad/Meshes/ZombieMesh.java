package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder zombie positions (1215 floats) for the 405 vertices: a double-sided box x
 * -0.25..0.25, y 0..1.8, z -0.15..0.15 (bind pose, feet at y = 0) in the first 72; the rest repeat
 * vertex 0. Same vertex count as ZombieIndices, ZombieTexCoords, Zombie1Normals and
 * SkinWeightsMesh.
 */
public class ZombieMesh {
	public float[] vertices = PlaceholderGeometry.box(405, -0.25f, 0.25f, 0, 1.8f, -0.15f, 0.15f);
}
