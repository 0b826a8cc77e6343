package com.cylaria.zombiefodder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Endless terrain kept as 12 tiles, 3 columns by 4 rows, refilled from a 256x256 heightmap by a
 * background thread as the camera moves. The left and right sides switch type independently at
 * random z marks.
 */
public class Mountain 
{
   public static final  int WATERWAY = 0;
   public static final  int MOUNTAINS = 1;
   public static final  int RESIDENTIAL = 2;
   public static final  int TREES = 3;
   public static final  int URBAN = 4;
   // the transitions
   public static final  int TRANSITION1 = 5; 
   public static final  int TRANSITION2 = 6;  
   public static final  int TRANSITION3 = 7; 
   public static final  int TRANSITION4 = 8; 
   /**
    * Must equal the 3 x 4 tiles loaded by reset; TerrainLoop shifts columns by 3 and rows by 4 to
    * reuse slots.
    */
   public static final  int tilecount = 12;
   
   
   public static int type = WATERWAY;      // 0 = waterways, 1 = mountains, 2 = residential, 3 = trees, 4 = urban
   public static int lefttype = TREES;				// for transitioning
   public static int righttype = TREES;
   public static int nextleft = WATERWAY;   // for transitioning
   public static int nextright = TREES;
   /**
    * The camera moves toward lower z, and a side changes type once Camera.z drops below its mark.
    */
   public static float lefttransition = 9800;
   public static float righttransition = 9800;
    
    
   public static boolean update_flag = false;
   
   public  FloatBuffer textureBuffer;
   public  FloatBuffer normalBuffer;
   public  FloatBuffer[] vertexBuffer = new FloatBuffer[tilecount];
   public  ShortBuffer indexBuffer;
   
   public  float[] offsetx = new float[tilecount];
   public  float[] offsetz = new float[tilecount];
   public  int[] x_index = new int[tilecount];
   public  int[] z_index = new int[tilecount];
   public  boolean[] isLoaded = new boolean[tilecount];
   public  boolean[] isVisible = new boolean[tilecount];
   public  boolean[] isWater = new boolean[tilecount];              // keep track of water tiles for drawing with alpha
   public  boolean[] isLand = new boolean[tilecount];                // a tile is either water or land
   
   public  int indiceslength;
   public  int current_x;   	               // x_tile in the camera
   public  int current_z;
   
   public static int scale = 480;
   /**
    * Static and filled by loadheight, indexed [column*256 + row] of the bitmap, with values
    * 0..255.
    */
   public static int[] heightmap = new int[256*256];
   public int max;
   public int min;
   public int divisor;
   public static int indexcount = 0;
   public static int randomx = 0;
   public static int randomy = 0;
    
   private Thread TerrainThread = null;
   Bitmap bmp = null;
   Context mycontext = Globals.context;

   /**
    * Order matters: reset samples heightmap and min and writes into the buffers from initvertices.
    * The thread starts only after every tile is loaded.
    */
   public Mountain()
   {
	  // loadheight reads the bitmap and stores the values
	  loadheight();
	  
	  // init the vertex buffers
	  for (int i = 0; i < tilecount; i++)
	     initvertices(i);
	  	  
	  // load the indices and the texture coordinates
	  init();
	  
	  // init the buffers
	  reset();
	  
	  TerrainThread = new Thread(new Runnable() {
	      public void run() {
	  
				TerrainLoop(); 
	         }
	       });
	  // Daemon, so the endless loop does not keep the process alive.
	  TerrainThread.setDaemon(true);
	  TerrainThread.start();
	  // Only the reference is dropped; the thread keeps running and can no longer be joined or
	  // interrupted from here.
	  TerrainThread = null;

   }
   
   public void reset()
   {
      // reset all pointers, buffers, etc
	  int x_tile = 0;
	  int z_tile = 0;
	  int i = 0;
	  x_tile = (int) (Camera.x/12.0f);                // x_tile around the camera
	  z_tile = (int) (Camera.z/20.0f);                // z_tile around the camera
	  	  
      //load the tiles onto the vertex buffers
	  current_x = x_tile;
	  current_z = z_tile;
	  
	  // find a random tile from the heightmap
      randomx = (Globals.myrandom.nextInt(256))*16;
      
      // set transition types and transition values
      lefttype = TREES;
      righttype = TREES;
      nextleft = WATERWAY;
      nextright = TREES;
      lefttransition = 9800;
      righttransition = 9800;
    
       
      // Fills slots 0..11 column by column, covering columns x_tile-1..x_tile+1 and rows
      // z_tile-2..z_tile+1. randomx (0..4080 in steps of 16) shifts the heightmap rows they start
      // from.
      for (int x = x_tile - 1 ; x < x_tile + 2; x++)
      {
  	     for (int y = z_tile - 2 ; y < z_tile + 2 ; y++)
  	     {	         
  	         loadvertexbuffer(i, x, y);
  	         i++;
  	     }
      } 
      return;     
   }
   
   // checks if the tile is visible by the camera
   synchronized void checkvisible()
   {
	   for (int i = 0; i < tilecount; i++)
	   {
		   // Visible means the origin is within 28 units sideways of the camera and between 0 and
		   // 55 units ahead of it in -z.
		   isVisible[i] = true;
		   // camera.x left/right from tile offset
		   if (offsetx[i] - Camera.x > 28 || offsetx[i] - Camera.x < -28)
			   isVisible[i] = false;
		   // camera.z is front/back of tile offset
		   if (offsetz[i] - Camera.z > 0 || offsetz[i] - Camera.z < -55)
			   isVisible[i] = false;
	   }
   }
   
   synchronized void drawwater()
   {
	    GLES20.glCullFace(GLES20.GL_FRONT);
	    GLES20.glUniformMatrix4fv(WaterShader.reflectionView, 1, false, Camera.ReflectionViewMatrix, 0);
	   for (int i = 0; i < tilecount; i++)
	   {
		   // draw only the visible side tiles that contain water
		   if (isLoaded[i] && isWater[i] && isVisible[i] && offsetx[i] != 0)
		   {
			   Matrix.setIdentityM(Camera.WorldMatrix, 0);
			   // Uses the same 1.3 spread as the side tiles in draw. A y scale of 0 flattens the
			   // tile into a sheet at -1.5, the height at or below which loadvertexbuffer flags
			   // water.
			   Matrix.translateM(Camera.WorldMatrix, 0, offsetx[i]*1.3f, -1.5f, offsetz[i]);
		       Matrix.scaleM(Camera.WorldMatrix, 0, 1.55f, 0.0f, 1.25f);
			   GLES20.glUniformMatrix4fv(WaterShader.World, 1, false, Camera.WorldMatrix, 0);
		       
		       GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer[i]);
		       GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		   }
	   }
   }
   
   // done as part of glDrawElements of the scene
   public synchronized void drawreflection()
   {
	   GLES20.glCullFace(GLES20.GL_FRONT);
      
      GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
      
      GLES20.glEnableVertexAttribArray(0);
      GLES20.glEnableVertexAttribArray(1);


	   
      for (int i = 0; i < tilecount; i++)
      {
	      if (isLoaded[i])
	      {
		        if (offsetx[i] != 0)
		        {
		          GLES20.glUniform1i(ReflectionShader.Sampler, 6);
		          
		          Matrix.setIdentityM(Camera.WorldMatrix, 0);
		          Matrix.translateM(Camera.WorldMatrix, 0, offsetx[i]*1.3f, 0, offsetz[i]);
		          Matrix.scaleM(Camera.WorldMatrix, 0, 1.25f, 1.0f, 1.255f);
		          
		          GLES20.glUniformMatrix4fv(ReflectionShader.World, 1, false, Camera.WorldMatrix, 0);
		          
		          GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer[i]);
		          GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		        }
		          
		   		
	      }
   }
   // Restore back-face culling so later draws are unaffected.
   GLES20.glCullFace(GLES20.GL_BACK);
}
   
   
   // done as part of glDrawElements routine of main scene
   public synchronized void draw()
   {
	   // Terrain is drawn with front faces culled; back culling is restored at the end.
	   GLES20.glCullFace(GLES20.GL_FRONT);

      // map the texture to the shader
      
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Globals.renderTex[1]);
      GLES20.glUniform1i(StandardShader.shadowSampler, 1);
      
      // Sampler2 reads unit 6; Sampler uses unit 2 for the centre column and unit 3 for the sides.
      GLES20.glUniform1i(StandardShader.Sampler2, 6);
      
      GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
      
      GLES20.glEnableVertexAttribArray(0);
      GLES20.glEnableVertexAttribArray(1);
      
    //*********************************
      // draw the center terrain tiles
     //*********************************
      GLES20.glUniform1i(StandardShader.Sampler, 2);
      
      for (int i = 0; i < tilecount; i++)
      {
	      //draw only the loaded and visible tiles
	      if (isLoaded[i] && isVisible[i] && offsetx[i] == 0)
	      {
	            
	          Matrix.setIdentityM(Camera.WorldMatrix, 0);
	          
	          
	          Matrix.translateM(Camera.WorldMatrix, 0, offsetx[i], 0, offsetz[i]);
	        
	          // The grid spans x -8..8, and 16*0.75 = 12 matches the 12-unit column spacing. In z,
	          // 16*1.255 is about 20.08, so neighbouring rows overlap by about 0.08.
	          Matrix.scaleM(Camera.WorldMatrix, 0, 0.75f, 1.0f, 1.255f);
	          
	          GLES20.glUniformMatrix4fv(StandardShader.World, 1, false, Camera.WorldMatrix, 0);
	          
	          
	          GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer[i]);
	          GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
	    		  
	      }
      }   	    
      
      //*********************************
      // draw the side terrain tiles
	  //*********************************
      
      GLES20.glUniform1i(StandardShader.Sampler, 3);
      
      for (int i = 0; i < tilecount; i++)
      {
		   // draw only the loaded and visible tiles
		   if (isLoaded[i] && isVisible[i] && offsetx[i] != 0)
		   {
			   Matrix.setIdentityM(Camera.WorldMatrix, 0);
			   // Side columns are pushed out by 1.3 (12 becomes 15.6) and widened to 16*1.25 = 20
			   // units.
			   Matrix.translateM(Camera.WorldMatrix, 0, offsetx[i]*1.3f, 0, offsetz[i]);
		       Matrix.scaleM(Camera.WorldMatrix, 0, 1.25f, 1.0f, 1.255f);
			   GLES20.glUniformMatrix4fv(StandardShader.World, 1, false, Camera.WorldMatrix, 0);
		       
		       GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer[i]);
		       GLES20.glDrawElements(GLES20.GL_TRIANGLES, indiceslength, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
		   }
	   }
     
      
      GLES20.glCullFace(GLES20.GL_BACK);
   }
      
   void settype()                // check to see which terrains
   {                 // check if we have moved into a transition
	   // Each side moves at most one mark per call, and TerrainLoop calls this every 60 ms, so a
	   // large jump catches up over several passes. The next mark lies (4..9)*20 = 80..180 units
	   // further down z.
	   if (Camera.z < lefttransition)        
       {
           lefttransition -= (4+Globals.myrandom.nextInt(6))*20;
           lefttype = nextleft;
           switch (lefttype)
           {
               case WATERWAY:
               case MOUNTAINS:
                   // Types alternate between groups: 0..1 is followed by 2..4, and 2..4 by 0..1.
                   nextleft = RESIDENTIAL + Globals.myrandom.nextInt(3);         // next will be residential, trees or urban
                   break;
               case TREES:
               case RESIDENTIAL:
               case URBAN:
                   // Falls through into default, which only breaks.
                   nextleft = Globals.myrandom.nextInt(2);                 // next will be waterways or mountains
               default:
                   break;
           }  
       } 
       
       if (Camera.z < righttransition)                   
       {
           righttransition -= (4+Globals.myrandom.nextInt(6))*20;
           righttype = nextright;
           switch (righttype)
           {
               case WATERWAY:
               case MOUNTAINS:
                   nextright = RESIDENTIAL + Globals.myrandom.nextInt(3);         // next will be residential, trees or urban
                   break;
               case TREES:
               case RESIDENTIAL:
               case URBAN:
                   nextright = Globals.myrandom.nextInt(2);                 // next will be waterways or mountains
               default:
                   break;
           }  
       } 
       return;      
   }
   
   
   void gettype(int number)
   {	
       // Positive column numbers take the left type; zero and negative take the right type. From
       // 20 units (one row) before a mark, a transition type is used instead.
       if (number > 0)                             // we need to get the left type
       {
           if (Camera.z < lefttransition+20)
           {
               switch (lefttype)
               {
                   case WATERWAY:
                       type = TRANSITION1;  break;
                   case MOUNTAINS:
                       type = TRANSITION3;  break;
                   case TREES:
                   case RESIDENTIAL:
                   case URBAN:
                       // If the next type is neither 0 nor 1, type keeps its previous value.
                       if (nextleft == WATERWAY)
                           type = TRANSITION2;
                       else if (nextleft == MOUNTAINS)
                           type = TRANSITION4;
                   default:
                       break;
               } 
            } else
               type = lefttype;               
       }
       else 
       {
           if (Camera.z < righttransition+20)
           {
               switch (righttype)
               {
                   case WATERWAY:
                       type = TRANSITION1;  break;
                   case MOUNTAINS:
                       type = TRANSITION3;  break;
                   case TREES:
                   case RESIDENTIAL:
                   case URBAN:
                       if (nextright == WATERWAY)
                           type = TRANSITION2;
                       else if (nextright == MOUNTAINS)
                           type = TRANSITION4;
                   default:
                       break;
               }    
            } else
              type = righttype;               
       }        
       return;
   }
   
      
   /**
    * Runs forever on the terrain thread. A column change refills affected slots at once. Row
    * changes refill one slot per 60 ms pass, so a sweep of all 12 takes about 0.72 s.
    */
   void TerrainLoop()
   {
      int x_tile, z_tile;
      int i;
      while (true)
     {          
         // check for transitions
         settype();

         x_tile = (int) (Camera.x/12);   // x_tile around the camera
         z_tile = (int) (Camera.z/20);   // z_tile around the camera
         
         // check if we moved
         if (x_tile != current_x)
         {
        	current_x = x_tile;
	        
        	// update the x buffers in all tiles if necessary
		    for (i = 0; i < tilecount; i++)
		    {
		    	// Keeps each slot within x_tile-1..x_tile+1. A step of 3 preserves x mod 3, so the
		    	// three columns stay distinct.
		    	while (x_index[i] < x_tile - 1)		// x_tile is based off the camera x_tile
		    	{
		    		x_index[i] = x_index[i] + 3;
		    		loadvertexbuffer(i,x_index[i],z_index[i]);  // load the new x index while keeping the z index
		    	}
		    	while (x_index[i] > x_tile +1)
		    	{
		    		x_index[i] = x_index[i] - 3;
		    		loadvertexbuffer(i,x_index[i],z_index[i]);  // load the new x index while keeping the z index
		    	}
		    }
         }
         
// check to see if we moved 
         if (z_tile != current_z)
         {
             current_z = z_tile;     
             // Restarts the one-slot-per-pass sweep from slot 0.
             indexcount = 0;         // start over with our indexcount every time we move
         }

         // update the z buffer of one tile per pass
         if (indexcount < tilecount)
         {
             i = indexcount;
	    		// Keeps rows within z_tile-2..z_tile+1. A step of 4 preserves z mod 4, so the four
	    		// rows of a column stay distinct.
	    		while (z_index[i] < z_tile - 2)		// storing z tiles at larger increments
	    		{
	    			z_index[i] = z_index[i] + 4;           
	    			loadvertexbuffer(i,x_index[i],z_index[i]);  // load the new z index while keeping the x index
	    		}
	    		while (z_index[i] > z_tile + 1)
	    		{
	    			z_index[i] = z_index[i] - 4;
	    			loadvertexbuffer(i,x_index[i],z_index[i]);  // load the new z index while keeping the x index
	    		}
             indexcount++;
         }
     
         // sleep for 60 ms
         try {
               // wait needs the monitor held; it acts as a 60 ms sleep that a notify on this
               // object can cut short.
               synchronized(this) {
                     wait(60);
               }
	         } catch (InterruptedException e) {
	        		e.printStackTrace();
	         }
      } 
   }
			
   /**
    * Builds a 17x17 grid with 3 floats per vertex: x -8..8, y 0 (overwritten with heights later),
    * and z 0..16. Vertex (row i, column j) starts at float (i*17 + j)*3.
    */
   void initvertices(int bufferindex)
   {
      int size=17;
      int counter = 0;
      float[] vertices = new float[size*size*3];
      
      //load up the vertices
      for (int i = 0; i < size; i++)
      {  
         for (int j = 0; j < size; j++)
         {
           vertices[counter] = (float) j-8; 
           counter++;
           vertices[counter] = (float) 0;    
           counter++;
           vertices[counter] = (float) i;
           counter++;
        }
      }
      
      //copy the vertices to the array buffer
      ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
      vbb.order(ByteOrder.nativeOrder());
      vertexBuffer[bufferindex] = vbb.asFloatBuffer();
      vertexBuffer[bufferindex].put(vertices);
      vertexBuffer[bufferindex].position(0);
      
     
      return;
   }
   
   // load the vertex buffer from the data array
   synchronized void loadvertexbuffer(int bufferindex, int x_number, int y_number)
   {
      //load up the vertices for the array buffer
      //x and z slowly change at whole 1 intervals while the height is reassigned
      
      int size=17;         // building 1 extra vertex each way to make up for the terrain being offset
      // Samples a 17x17 window from heightmap row y_number*16 + randomx and column x_number*16.
      // Windows step by 16 but sample 17, so neighbouring tiles share their edge values.
      int bmp_offset_x = x_number*16;   // offset the bitmap by what tile is called
      int bmp_offset_y = y_number*16 + randomx;   // offset the bitmap by what tile is called
      // Cleared first so the draw methods skip this slot while its heights are rewritten; set
      // again after the offsets are updated.
      isLoaded[bufferindex] = false;
      int temp_index = 1;
      float height = 0;
      int temp_x, temp_y;
      float scale1, scale2;
      int temp;
      
      // Sets the static type used for the whole tile.
      gettype(x_number);                        // get the terrain type
      
      isWater[bufferindex] = false;						// assume land
      
            
      for (int x = bmp_offset_y; x < bmp_offset_y + size; x++)
      {						
         for (int y = bmp_offset_x ; y < bmp_offset_x + size ; y++)
         {						
         // get the color of the pixel
            temp_x = x;
            temp_y = y;
            
         
         switch(type)
         {
         case WATERWAY:
            // scale1 uses the unwrapped column. For column 0 (cols 0..16) it is 0 everywhere,
            // which gives a flat middle strip. For column 1 (cols 16..32) it is 0 up to col 17 and
            // reaches the cap of 10 at col 27.
            scale1 = Math.abs((float) (temp_y-8)) - 9;
            if (scale1 < 0)
                scale1 = 0;
            if (scale1 > 10)
                scale1 = 10;
                
            // Wrap into 0..255 so windows past the edge repeat the heightmap.
            while (temp_x < 0)
                temp_x += 256;
            while (temp_x > 255)
                temp_x -= 256;
            while (temp_y < 0)
                temp_y += 256;
            while (temp_y > 255)
                temp_y -= 256;              // make sure the index is a valid for reading the bitmap
                
            // With min 20, pixel 30 and scale1 3, the height is (30 - 40)/20*3 = -1.5, which marks
            // the tile as water.
            temp = heightmap[temp_x*256 + temp_y];                  // read the pixel for the waterways
            
            // very low to really low for waterways
            height = ((float) (temp&0xff) - min*2) / 20.0f * scale1;       // base scale changes by  distance from the center line
            
            // check for water tile
            if (height <= -1.5)
                isWater[bufferindex] = true;
            break;
                
         case MOUNTAINS:
            scale1 = Math.abs((float) (temp_y-8)) - 9;
            if (scale1 < 0)
                scale1 = 0;
            if (scale1 > 10)
                scale1 = 10;
                
            while (temp_x < 0)
                temp_x += 256;
            while (temp_x > 255)
                temp_x -= 256;
            while (temp_y < 0)
                temp_y += 256;
            while (temp_y > 255)
                temp_y -= 256;              // make sure the index is a valid for reading the bitmap
                
            temp = heightmap[temp_x*256 + temp_y];                  // read the pixel for the mountains
            
            // Mountains rise instead; for example, pixel - min = 150 at scale1 10 gives a height
            // of 10.
            height = ((float) (temp&0xff) - min) / 150.0f * scale1;       // base scale changes by distance from the center line
            break;
            
         // height is never set here, so these tiles stay flat at its initial 0, as does default.
         case RESIDENTIAL:
         case URBAN:
            break;

         case TREES:
            height = 0;
            break;

         case TRANSITION1:// waterways --> trees
            // scale2 ramps the waterway shape in along the rows. On positive columns it rises
            // linearly from 0 to 16/17; elsewhere it rises quadratically from 0 to 256/289.
            scale1 = Math.abs((float) (temp_y-8)) - 9;
            // morph transition factor
            if (bmp_offset_x > 0) 									// right side of the terrain
               scale2 = (float) (x-bmp_offset_y)/(float) size;   // right side of the tile
            else													// left side of tile
               scale2 = (float) (x-bmp_offset_y)*(float) (x-bmp_offset_y)/(float) (size*size);
            
            if (scale1 < 0)
                scale1 = 0;
            if (scale1 > 10)
                scale1 = 10;
                
            while (temp_x < 0)
                temp_x += 256;
            while (temp_x > 255)
                temp_x -= 256;
            while (temp_y < 0)
                temp_y += 256;
            while (temp_y > 255)
                temp_y -= 256;              // make sure the index is a valid for reading the bitmap
                
            temp = heightmap[temp_x*256 + temp_y];                  // read the pixel for the waterways
            
            height = ((float) (temp&0xff) - min*2) / 20.0f * scale1 * scale2;       // base scale changes by  distance from the center line
            
            // check for water tile
            if (height <= -1.5)
                isWater[bufferindex] = true;
            break;
            
         case TRANSITION2:									// trees --> waterways
            // The reverse ramp, falling from 0.94 (about 16/17) on the first row.
            scale1 = Math.abs((float) (temp_y-8)) - 9;
            // morph transition factor
            if (bmp_offset_x > 0) 									// right side of the terrain
               scale2 = 0.94f - (float) (x-bmp_offset_y)/(float) size;
            else													// left side of tile
               scale2 = 0.94f - (float) (x-bmp_offset_y)*(float) (x-bmp_offset_y)/(float) (size*size);
            
            if (scale1 < 0)
                scale1 = 0;
            if (scale1 > 10)
                scale1 = 10;
                
            while (temp_x < 0)
                temp_x += 256;
            while (temp_x > 255)
                temp_x -= 256;
            while (temp_y < 0)
                temp_y += 256;
            while (temp_y > 255)
                temp_y -= 256;              // make sure the index is a valid for reading the bitmap
                
            temp = heightmap[temp_x*256 + temp_y];                  // read the pixel for the waterways
            
            height = ((float) (temp&0xff) - min*2) / 20.0f * scale1 * scale2;       // base scale changes by  distance from the center line
            
            // check for water tile
            if (height <= -1.5)
                isWater[bufferindex] = true;
            break;
            
         case TRANSITION3:                  // mountains --> trees
                
            scale1 = Math.abs((float) (temp_y-8)) - 9;
            scale2 = (float) (x-bmp_offset_y)/(float) size;   // morph transition factor
            
            if (scale1 < 0)
                scale1 = 0;
            if (scale1 > 10)
                scale1 = 10;
            
            while (temp_x < 0)
                temp_x += 256;
            while (temp_x > 255)
                temp_x -= 256;
            while (temp_y < 0)
                temp_y += 256;
            while (temp_y > 255)
                temp_y -= 256;              // make sure the index is a valid for reading the bitmap
                
            temp = heightmap[temp_x*256 + temp_y];                  // read the pixel for the mountains
            
            height = ((float) (temp&0xff) - min) / 150.0f * scale1 * scale2;       // base scale changes by  distance from the center line
            break;
                
         case TRANSITION4:     // trees --> mountains
            scale1 = Math.abs((float) (temp_y-8)) - 9;
            scale2 = 0.94f - (float) (x-bmp_offset_y)/(float) size;   // morph transition factor
            
            if (scale1 < 0)
                scale1 = 0;
            if (scale1 > 10)
                scale1 = 10;
            
            while (temp_x < 0)
                temp_x += 256;
            while (temp_x > 255)
                temp_x -= 256;
            while (temp_y < 0)
                temp_y += 256;
            while (temp_y > 255)
                temp_y -= 256;              // make sure the index is a valid for reading the bitmap
                
            temp = heightmap[temp_x*256 + temp_y];                  // read the pixel for the mountains
            
            height = ((float) (temp&0xff) - min) / 150.0f * scale1 * scale2;       // base scale changes by  distance from the center line
            break;
            
         default:
            // no height map so error
            break;
         }         // end of switch       
            
            //move 3 points along the array buffer
            vertexBuffer[bufferindex].put(temp_index, height);
            // Writes only each vertex's y, at floats 1, 4, 7 and so on. The outer loop walks rows
            // (z) and the inner loop columns (x), matching initvertices.
            temp_index+=3;
        } 		
      }  
      
      //each tile uses 1 slot
      x_index[bufferindex] = x_number;                  // store the x and y for each tile for use in the measurements
      z_index[bufferindex] = y_number;                  // store the x and y for each tile for use in the measurements
      // Spacings of 12 and 20 match the tile sizes set by the scales in draw.
      offsetx[bufferindex] = x_number*12;
      offsetz[bufferindex] = y_number*20;
      isLoaded[bufferindex] = true;
      return;
   }
   
   /**
    * All 12 tiles share these indices and texture coordinates. Each of the 16x16 cells makes two
    * triangles, 1536 indices in all; the largest index, 16*17 + 16 = 288, fits in a short.
    */
   void init()
   {
      int size=17;         // building 1 extra vertices each way to make up for the terrain being offset
      float[] texcoords = new float[17*17*2];      //already filled with zeros
      int counter = 0;
      short[] indices = new short[16*16*6];                // a triangle space is 2 triangles

              
      //load up the indices
      for (int x = 0; x < 16; x++)
      { 					
         for (int y = 0; y < 16; y++)
         {
            indices[counter] = (short) (x*size + y);
            counter++;
            indices[counter] = (short) (x*size + y + 1);
            counter++;
            indices[counter] = (short) ((x+1)*size + y + 1);
            counter++;
            indices[counter] = (short) (x*size + y);
            counter++;
            indices[counter] = (short) ((x+1)*size + y + 1);
            counter++;
            indices[counter] = (short) ((x+1)*size + y);
            counter++;
         }
      }

      //set up the texture coordinates
      counter = 0;
      for (int x = 0; x < size; x++)
      {
         for (int y = 0; y < size; y++)
         {
            // Texture coordinates run 0..1 across the 17 vertices; u follows the row and v the
            // column.
            texcoords[counter] = (float) (x)/16;
            counter++;                    
            texcoords[counter] = (float) (y)/16;
            counter++;
         }
      }
      
      
      indiceslength = indices.length;
      
      //allocate buffers
      ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
      ibb.order(ByteOrder.nativeOrder());
      indexBuffer = ibb.asShortBuffer();
      indexBuffer.put(indices);
      indexBuffer.position(0);         
      
      ByteBuffer tbb = ByteBuffer.allocateDirect(texcoords.length * 4);
      tbb.order(ByteOrder.nativeOrder());
      textureBuffer = tbb.asFloatBuffer();
      textureBuffer.put(texcoords);
      textureBuffer.position(0);
       
      return;

   }
   
   void loadheight()
   {
		//load up the heightmap bitmap
	    InputStream is = mycontext.getResources().openRawResource(R.raw.heightmap);
		try {
		    // decodeStream returns null if the resource cannot be decoded, which then fails at
		    // getPixel.
		    bmp = BitmapFactory.decodeStream(is);
		} finally {
		    try {
				is.close();
			} catch (IOException e) {
			}
		}
		   
		 //load the data of the bitmaps into the array
	     int temp;
	     max = 0;
	     min = 255;
	     for (int x = 0; x < 256; x++)
	     {
	    	 for (int y = 0; y < 256; y++)
	    	 {
	    		 // Keeps the low (blue) byte of each ARGB pixel. The bitmap must be at least
	    		 // 256x256 or getPixel throws.
	    		 temp = bmp.getPixel(x, y) & (0xff);
	    	     if (temp > max)
	    	    	 max = temp;
	    	     if (temp < min)
	    	    	 min = temp;
	    	     heightmap[x*256 + y] = temp;
	    	 }
	     }
	      
	   //divisor used to scale the height map coming from pixel values from 0 to 255 to something more playable
	     divisor = (max-min)/10;  
	     // Frees the pixel memory; bmp must not be used after this.
	     bmp.recycle();      
   } 
}
