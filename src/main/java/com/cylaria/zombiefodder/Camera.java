/*
 * Holds shared view state: matrix arrays other classes fill and upload, and a camera position that
 * eases toward a target every frame. update runs a three-state machine. START rises and glides in,
 * then hands over to GAME, which trails the target. DEATH backs off and lowers. reset returns to
 * START. The set methods write column-major projection matrices in place.
 */
package com.cylaria.zombiefodder;

public class Camera {
	public static float[] ProjectionMatrix = new float[16];
	public static float[] ViewMatrix = new float[16];
	public static float[] WorldMatrix = new float[16];

	public static float[] shadowViewMatrix = new float[16];
	public static float[] shadowProjectionMatrix = new float[16];
	public static float[] shadowWorldMatrix = new float[16];

	
	public static float[] ReflectionViewMatrix = new float[16];
	public static float[] ReflectionProjectionMatrix = new float[16];
	
	public static float ScreenWidth;
	public static float ScreenHeight;
	public static float upvector_x = 0.0f;
	public static float upvector_y = 1.0f;
	public static float upvector_z = 0.0f;
	public static float lookat_x = 0.0f;
	public static float lookat_y = 0.0f;
	public static float lookat_z = 0.0f;
	static float commandx,commandy,commandz;
	/**
	 * commandx1..commandz1 hold the previous frame's smoothed position.
	 */
	static float x=0.0f, y=10.0f,z = 10000.0f,commandz1 = 10000.0f,commandx1 = 0.0f,commandy1=0.0f;
	static float alpha = 60.0f;
	public static float rotation = 0.0f;
	public static float pitch = 0.0f;
	public static float roll = 0.0f;
	public static int screenrotation =0;

	public static final int START = 0;
	public static final int GAME = 1;
	public static final int DEATH = 2;

	public static int CameraState=START;

	
	
	public static void update(float targetx, float targetz)
	{
		switch (CameraState)
		{
		case START:
			commandx = targetx; 
			commandz = targetz + y/2.1875f;
			commandy = 8.f;
			// Each axis closes alpha·elapsedtime of the remaining gap per frame. With alpha 2 and
			// 0.016 s that is 3.2%. A fraction above 1 overshoots.
			x = (float) (commandx1 + alpha * Globals.elapsedtime * ( commandx - commandx1));
			y = (float) (commandy1 + (alpha/10.0f) * Globals.elapsedtime * ( commandy - commandy1));
			z = (float) (commandz1 + alpha * Globals.elapsedtime * (commandz - commandz1));
			// Look-ahead grows with height cubed. At y = 7 it is 343 × 0.0233 ≈ 8 and y/2.1875 is
			// 3.2, matching GAME's z - 8 and +3.2, so the handover is continuous.
			lookat_z = z - y*y*y*0.0233f;
			lookat_x=x;
			commandz1=z;
			commandx1=x;
			commandy1=y;
			if (y >= 7.0f) 
			{
				y = 7.f;
				CameraState=GAME;
				alpha=2.0f;
			}
		break;
			
		case GAME:
			commandx = targetx; 
			commandz = (targetz + 3.2f);
			commandy = 7f;
			y = (float) (commandy1 + alpha * Globals.elapsedtime * ( commandy - commandy1));
			x = (float) (commandx1 + alpha * Globals.elapsedtime * ( commandx - commandx1));
			z = (float) (commandz1 + alpha * Globals.elapsedtime * (commandz - commandz1));
			lookat_z = z - 8.f;
			lookat_x=x;
			commandz1=z;
			commandx1=x;	
			commandy1=y;		
			break;

		// lookat_z is left as START or GAME last set it.
		case DEATH:
			commandx = targetx; 
			commandz = (targetz + 5.2f);
			commandy = 5f;
			x = (float) (commandx1 + alpha * Globals.elapsedtime * ( commandx - commandx1));
			y = (float) (commandy1 + (alpha/10.0f) * Globals.elapsedtime * ( commandy - commandy1));
			z = (float) (commandz1 + alpha * Globals.elapsedtime * (commandz - commandz1));
			lookat_x=x;
			commandz1=z;
			commandx1=x;
			commandy1=y;
			break;

		}
		
	}

	public static void reset()
	{
		x = 0.0f;
		y = 2.0f;
		z = 10010.0f;
		commandz1 = z;
		commandx1 =x;
		commandy1 = y;
		alpha = 2.0f;
		CameraState = START;
	}

		
	public static void setPerspective(float[] matrix, float fovy, float aspectRatio, float near, float far)
	{

		// fovy is in radians. tan(π/2 - fovy/2) is the half-angle cotangent, so fovy = π/2 gives f
		// = 1.
		float f = (float) Math.tan(0.5 * (Math.PI - fovy));
		float range = near - far;

		matrix[ 0] = f / aspectRatio;
		matrix[ 1] = 0.0f;
		matrix[ 2] = 0.0f;
		matrix[ 3] = 0.0f;
		matrix[ 4] = 0.0f;
		matrix[ 5] = f;
		matrix[ 6] = 0.0f;
		matrix[ 7] = 0.0f;
		matrix[ 8] = 0.0f;
		matrix[ 9] = 0.0f;
		// Since range = near - far, depth -near maps to 0 and -far to 1 after division by w = -z.
		matrix[10] = far / range;
		matrix[11] = -1.0f;
		matrix[12] = 0.0f;
		matrix[13] = 0.0f;
		matrix[14] = near * far / range;
		matrix[15] = 0.0f;
	}
	
	public static void setOrthographic ( float[] matrix, float left, float right, float top, float bottom, float near, float far )
	{
		matrix[ 0] = 2.0f / (right - left);
		matrix[ 1] = 0.0f;
		matrix[ 2] = 0.0f;
		matrix[ 3] = 0.0f;
		matrix[ 4] = 0.0f;
		matrix[ 5] = 2.0f / (top - bottom);
		matrix[ 6] = 0.0f;
		matrix[ 7] = 0.0f;
		matrix[ 8] = 0.0f;
		matrix[ 9] = 0.0f;
		matrix[10] = -2.0f / (far - near);
		matrix[11] = 0.0f;
		matrix[12] = -(right + left) / (right - left);
		matrix[13] = -(top + bottom) / (top - bottom);
		matrix[14] = -(far + near) / (far - near);
		matrix[15] = 1.0f;	
		
	}
}
