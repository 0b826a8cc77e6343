package com.cylaria.zombieroad.Meshes;

/**
 * Placeholder weapon menu transform: the identity matrix, uploaded as one mat4.
 */
public class ZombieTransforms {
	public static float[] transforms1 = {1,0,0,0, 0,1,0,0, 0,0,1,0, 0,0,0,1};
}
