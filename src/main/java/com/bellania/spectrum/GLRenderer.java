/*
 * Draws an animated, layered live-wallpaper scene with OpenGL ES 1.0 through the
 * GLWallpaperService renderer callbacks. onSurfaceCreated loads the textures of the sixteen shape
 * objects and sets up blending and alpha testing, and onSurfaceChanged builds an 80-degree
 * perspective projection. onDrawFrame first advances a set of back-and-forth oscillators and
 * wrap-around counters held in fields, then draws every shape, often several copies of it, each
 * from a fresh modelview matrix built from those values. setParallax feeds the home-screen scroll
 * into a horizontal shift applied to every layer, and the package-private speed fields and zDelta
 * let other code in the package change the motion.
 */
package com.bellania.spectrum;

import android.content.Context;
import android.opengl.GLES10;
import android.opengl.GLU;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

/**
 * Implements the wallpaper renderer, so the host calls onSurfaceCreated, then onSurfaceChanged,
 * then onDrawFrame repeatedly on its GL thread.
 */
class GLRenderer implements GLWallpaperService.Renderer {

	// For logger
	private static final String TAG = "GLRenderer";

	private static int object;

	/**
	 * Depth added to the z position of every laser quad; with it at 0 the lasers sit at positive
	 * z, behind the eye, which looks down negative z, so it must bring them past the near plane at
	 * -1 to be seen (for example -15 puts laser2 at z -8).
	 */
	float zDelta;
	/**
	 * Direction flags for the rotation oscillators: 1 means the angle is rising, anything else
	 * means falling; they start at 0, so each angle first moves downward.
	 */
	private int rDir, rDir2, rDir3, rDir4, rDir5;
	private long startTime;
	float rquad, rquad2, rquad3, rquad4, rquad5; // Rotation angle of all objects
	private float xTrans = 0.0f, xTrans2 = 0.0f; // Global X-translation for all objects
	/**
	 * Offsets that drive vertical scrolling, depth wobble and layer height in onDrawFrame; some
	 * restart at 0 at a limit and others swing between two bounds.
	 */
	private float zTrans, zTrans2, zTrans3, zTrans4, zTrans5of3, zTrans6of1, zTrans7of8 = 0.0f;

	// Movement directions (1 = forward, 0 = backward)
	int xDir = 1, xDir2 = 1, zDir = 1, zDir2 = 1, zDir3 = 1, zDir4 = 1, zDir5 = 1, zDir6 = 1, zDir7 = 1;

	// Extra speeds added to the base movement steps
	float swingSpeed = 0.0f;
	/**
	 * Added to the base step of zTrans, the scroll of the main tiles.
	 */
	float mainSpeed = 0.0f;
	/**
	 * Added to the base step of zTrans2, the scroll of afront and bfront.
	 */
	float frontSpeed = 0.0f;
	/**
	 * Added to the base step of zTrans7of8, the scroll of the lasers.
	 */
	float laserSpeed = 0.0f;
	/**
	 * The whole step of rquad and rquad3, whose base step is 0, so at 0 those two angles stay
	 * where they are.
	 */
	float rotationSpeed = 0.0f;

	/**
	 * Frames drawn since fpsStartTime; both are reset each time the rate is logged.
	 */
	private long numFrames;
	private long fpsStartTime;

	/**
	 * Kept for the loadGLTexture calls in onSurfaceCreated.
	 */
	private final Context context;

	/**
	 * Shapes of the scene; each loads its texture in onSurfaceCreated and draws itself at the
	 * current modelview matrix in onDrawFrame.
	 */
	private Afront afront = new Afront();
	private Bfront bfront = new Bfront();
	private Aback aback = new Aback();
	private Bback bback = new Bback();
	private Background1 background1 = new Background1();
	private Background2 background2 = new Background2();
	private Background3 background3 = new Background3();
	private Circle1 circle1 = new Circle1();
	private Circle2 circle2 = new Circle2();
	private Cover cover = new Cover();
	private Laser1 laser1 = new Laser1();
	private Laser2 laser2 = new Laser2();
	private Main1 main1 = new Main1();
	private Main2 main2 = new Main2();
	private Sub1 sub1 = new Sub1();
	private Sub2 sub2 = new Sub2();


	GLRenderer(Context context) {
		this.context = context;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Load the textures
		afront.loadGLTexture(gl, this.context);
		bfront.loadGLTexture(gl, this.context);
		aback.loadGLTexture(gl, this.context);
		bback.loadGLTexture(gl, this.context);
		background1.loadGLTexture(gl, this.context);
		background2.loadGLTexture(gl, this.context);
		background3.loadGLTexture(gl, this.context);
		circle1.loadGLTexture(gl, this.context);
		circle2.loadGLTexture(gl, this.context);
		cover.loadGLTexture(gl, this.context);
		laser1.loadGLTexture(gl, this.context);
		laser2.loadGLTexture(gl, this.context);

		main1.loadGLTexture(gl, this.context);
		main2.loadGLTexture(gl, this.context);
		sub1.loadGLTexture(gl, this.context);
		sub2.loadGLTexture(gl, this.context);

		startTime = System.currentTimeMillis();
		fpsStartTime = startTime;
		numFrames = 0;

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glShadeModel(GL10.GL_SMOOTH); // Enable Smooth Shading
		gl.glDepthFunc(GL10.GL_LEQUAL);	// Type Of Depth Test
		gl.glClearColor(0, 0, 0, 1);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);			// Enable Texture Mapping
		gl.glEnable(GL10.GL_DEPTH_BUFFER_BIT);

		// Really Nice Perspective Calculations
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

		// Alpha test GL_GREATER 0 drops fully transparent texels, and the ONE /
		// ONE_MINUS_SRC_ALPHA blend adds the source colour unscaled over what lies beneath, as
		// premultiplied-alpha textures expect.
		GLES10.glEnable(GL10.GL_ALPHA_TEST);
		GLES10.glAlphaFunc(GL10.GL_GREATER, 0.0f);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	/**
	 * Called on every resize; the aspect ratio is width over height as floats, so 1080 by 1920
	 * gives 0.5625, with near and far planes at 1 and 100.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height); 	//Reset The Current Viewport
		gl.glMatrixMode(GL10.GL_PROJECTION);   	//Select The Projection Matrix
		gl.glLoadIdentity();					//Reset The Projection Matrix
		
		//Calculate The Aspect Ratio Of The Window
		GLU.gluPerspective(gl, 80.0f, (float)width / height, 1.0f, 100.0f);
		
	}

	public void onDrawFrame(GL10 gl) {
		// Clear Screen And Depth Buffer
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// onSurfaceChanged leaves the projection matrix selected, so this must come before the
		// glLoadIdentity calls below or they would wipe the projection.
		gl.glMatrixMode(GL10.GL_MODELVIEW);		// Select The Modelview Matrix

		//object rotation
		if (rDir == 1 && rquad < 10.0f) {
			// Two checks form a ping-pong: when the angle reaches the upper bound the flag drops
			// to 0 and the second check lowers it in the same frame, and when it falls to the
			// lower bound the flag goes back to 1. rquad swings between -20 and 10 and rquad3
			// between -10 and 20.
			rquad += rotationSpeed + 0.0f;
		} else {
			rDir = 0;
		}
		if (rDir == 0 && rquad > -20.0f) {
			rquad -= rotationSpeed + 0.0f;
		} else {
			rDir = 1;
		}

		if (rDir3 == 1 && rquad3 < 20.0f) {
			rquad3 += rotationSpeed + 0.0f;
		} else {
			rDir3 = 0;
		}
		if (rDir3 == 0 && rquad3 > -10.0f) {
			rquad3 -= rotationSpeed + 0.0f;
		} else {
			rDir3 = 1;
		}

		//centered background
		if (xDir == 1 && xTrans < 1.0f) {
			// Swings between -1 and 1 by 0.01 plus swingSpeed; it can pass a bound by up to one
			// step, since the flip only happens on the next frame, e.g. 0.995 becomes 1.005, then
			// flips and drops to 0.995.
			xTrans += 0.01f + swingSpeed;
		} else {
			xDir = 0;
		}
		if (xDir == 0 && xTrans > -1.0f) {
			xTrans -= 0.01f + swingSpeed;
		} else {
			xDir = 1;
		}

		// Values that run up to a limit and then restart at 0
		if (zDir == 1 && zTrans < 5.0f) {
			// At the base step of 0.1 it takes about 50 frames to reach 5 and restart; zTrans2
			// takes about 400 frames to 8 and zTrans7of8 about 40 frames to 8.
			zTrans += 0.1f + mainSpeed;
		} else {
			zTrans = 0.0f;
		}
		if (zDir2 == 1 && zTrans2 < 8.0f) {
			zTrans2 += 0.02f + frontSpeed;
		} else {
			zTrans2 = 0.0f;
		}
		if (zDir7 == 1 && zTrans7of8 < 8.0f) {
			zTrans7of8 += 0.2f + laserSpeed;
		} else {
			zTrans7of8 = 0.0f;
		}

		if (zDir3 == 1 && zTrans3 < 2.0f) {
			// Swings between -2 and 2 by 0.04; it only stretches the height of background3.
			zTrans3 += 0.04f;
		} else {
			zDir3 = 0;
		}
		if (zDir3 == 0 && zTrans3 > -2.0f) {
			zTrans3 -= 0.04f;
		} else {
			zDir3 = 1;
		}

		if (zDir4 == 1 && zTrans4 < 12.0f) {
			// Restarts at 0 after about 800 frames of 0.015 reaching 12, the spacing of the
			// back-layer tiles.
			zTrans4 += 0.015f;
		} else {
			zTrans4 = 0.0f;
		}

		if (zDir5 == 1 && zTrans5of3 < 3.0f) {
			// Swings between -3 and 3, moving sub2 up and sub1 down by the same amount.
			zTrans5of3 += 0.03f;
		} else {
			zDir5 = 0;
		}
		if (zDir5 == 0 && zTrans5of3 > -3.0f) {
			zTrans5of3 -= 0.03f;
		} else {
			zDir5 = 1;
		}

		if (zDir6 == 1 && zTrans6of1 < 1.0f) {
			// Swings between -1 and 1 and moves both circles along a diagonal.
			zTrans6of1 += 0.01f;
		} else {
			zDir6 = 0;
		}
		if (zDir6 == 0 && zTrans6of1 > -1.0f) {
			zTrans6of1 -= 0.01f;
		} else {
			zDir6 = 1;
		}

		if (rDir2 == 1 && rquad2 < 30.0f) {
			// Swings between -30 and 30 degrees by 0.2, turning the two circles.
			rquad2 += 0.2f;
		} else {
			rDir2 = 0;
		}
		if (rDir2 == 0 && rquad2 > -30.0f) {
			rquad2 -= 0.2f;
		} else {
			rDir2 = 1;
		}

		{
			// background 1
			gl.glLoadIdentity();
			// Each draw starts from identity, moves to the layer's base position with the swinging
			// xTrans, adds the parallax shift, then scales the unit shape to its size.
			gl.glTranslatef(-1.2f + xTrans, 0.0f, -8.5f);
			// Twice the field, and the field is already minus twice the scroll offset, so a scroll
			// of 0.25 shifts every layer by -1.0.
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, 0.0f, 0.0f);
			gl.glScalef(8.0f, 5.0f, 1.f);
			background1.draw(gl);
			gl.glPopMatrix();
		}

		{
			// background 2
			gl.glLoadIdentity();
			// Rotating before translating turns the translated position as well, so the layer
			// swings around the view axis rather than spinning in place.
			gl.glRotatef(rquad3, 0.0f, 0.0f, 1.0f);
			gl.glTranslatef(-1.2f + xTrans, 0.0f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, 0.0f, 0.0f);
			gl.glScalef(8.0f, 5.0f, 1.f);
			background2.draw(gl);
			gl.glPopMatrix();
		}

		{
			//background 3
			gl.glLoadIdentity();
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-1.4f - xTrans, -0.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, 0.0f, 0.0f);
			// The height factor follows zTrans3, between about 2 and 6.
			gl.glScalef(6.0f, 4f + zTrans3, 1.f);
			background3.draw(gl);
			gl.glPopMatrix();
		}


		{
			//sub 2
			gl.glLoadIdentity();			
			gl.glRotatef(rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, -0.5f, -9.0f);
			float xOffset2 = xOffset + xOffset;
			// sub2 and sub1 turn in opposite senses and move in opposite vertical directions by
			// zTrans5of3.
			gl.glTranslatef(xOffset2, zTrans5of3, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			sub2.draw(gl);
			gl.glPopMatrix();
		}

		{
			//sub 1
			gl.glLoadIdentity();
			gl.glRotatef(-rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, -0.5f, -7.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans5of3, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			sub1.draw(gl);
			gl.glPopMatrix();
		}

		{
			//main 1
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			// main1 copies sit 5 units apart at y 4.5, -0.5, -5.5 and -10.5 and rise by zTrans,
			// which restarts at 5, so on restart each copy lands where its neighbour began and the
			// strip looks continuous.
			gl.glTranslatef(xTrans - 2.0f, 4.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main1.draw(gl);
			gl.glPopMatrix();
		}

		{
			//main 2
			gl.glLoadIdentity();			
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			// main2 copies sit at y -5.5, -0.5, 4.5 and 9.5 and fall by zTrans, mirroring main1
			// with the opposite rotation.
			gl.glTranslatef(-2.0f - xTrans, -5.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main2.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, -0.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main1.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, -0.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main2.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, -5.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main1.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, 4.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main2.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, -10.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main1.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, 9.5f, -8.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			main2.draw(gl);
			gl.glPopMatrix();
		}


		//back layers
		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad3, 0.0f, 0.0f, 1.0f);			
			// aback copies sit 12 units apart at y -12.5, -0.5, 11.5 and 23.5 and fall by zTrans4,
			// whose limit of 12 matches that spacing.
			gl.glTranslatef(-3.0f - xTrans, -12.5f, -12.25f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			aback.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(-rquad3, 0.0f, 0.0f, 1.0f);			
			// bback copies sit at y 11.5, -0.5, -12.5 and -24.5, rise by zTrans4 and turn against
			// the aback copies, a little nearer at z -11.75.
			gl.glTranslatef(-3.0f + xTrans, 11.5f, -11.75f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			bback.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-3.0f - xTrans, -0.5f, -12.25f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			aback.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-3.0f + xTrans, -0.5f, -11.75f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			bback.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-3.0f - xTrans, 11.5f, -12.25f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			aback.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(-rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-3.0f + xTrans, -12.5f, -11.75f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			bback.draw(gl);
			gl.glPopMatrix();
		}


		{
			gl.glLoadIdentity();			
			gl.glRotatef(rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-3.0f - xTrans, 23.5f, -12.25f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			aback.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(-rquad3, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-3.0f + xTrans, -24.5f, -11.75f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans4, 0.0f);
			gl.glScalef(9f, 7.5f, 1.f);
			bback.draw(gl);
			gl.glPopMatrix();
		}


		{
			//cover
			gl.glLoadIdentity();
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);					
			// A second rotation about the (0,1,1) axis by rquad4 follows the rotation about the
			// view axis.
			gl.glRotatef(rquad4, 0.0f, 1.0f, 1.0f);					
			gl.glTranslatef(-1.4f + xTrans, -0.3f, -8.45f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, 0.0f, 0.0f);
			gl.glScalef(8f, 6.5f, 1.f);
			cover.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			// afront copies sit 8 units apart at y -8.5, -0.5, 7.5 and 15.5 and fall by zTrans2,
			// whose limit is 8.
			gl.glTranslatef(xTrans - 2.0f, -8.5f, -8.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			afront.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			// bfront copies, at y 7.5, -0.5, -8.5 and -15.5 and z -9, rise by zTrans2 with the
			// opposite rotation.
			gl.glTranslatef(-2.0f - xTrans, 7.5f, -9.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			bfront.draw(gl);
			gl.glPopMatrix();
		}


		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, -0.5f, -8.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			afront.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, -0.5f, -9.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			bfront.draw(gl);
			gl.glPopMatrix();
		}


		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, 7.5f, -8.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			afront.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, -8.5f, -9.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			bfront.draw(gl);
			gl.glPopMatrix();
		}


		{
			gl.glLoadIdentity();			
			gl.glRotatef(-rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(xTrans - 2.0f, 15.5f, -8.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			afront.draw(gl);
			gl.glPopMatrix();
		}

		{
			gl.glLoadIdentity();
			gl.glRotatef(rquad, 0.0f, 0.0f, 1.0f);			
			gl.glTranslatef(-2.0f - xTrans, -15.5f, -9.0f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, zTrans2, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			bfront.draw(gl);
			gl.glPopMatrix();
		}


		{
			//laser 
			gl.glLoadIdentity();
			// Lasers take no rotation; laser2 copies fall by zTrans7of8 and laser1 copies rise by
			// it, both at depths set by zDelta.
			gl.glTranslatef(xTrans - 2.0f, -8.5f, 7.0f + zDelta);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser2.draw(gl);
			gl.glPopMatrix();

			gl.glLoadIdentity();
			gl.glTranslatef(-2.0f - xTrans, 7.5f, zDelta + 6.0f);
			float xOffset3 = xOffset + xOffset;
			gl.glTranslatef(xOffset3, zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser1.draw(gl);
			gl.glPopMatrix();


		}


		{
			//laser 
			gl.glLoadIdentity();
			gl.glTranslatef(xTrans - 2.0f, -0.5f, 7.0f + zDelta);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser2.draw(gl);
			gl.glPopMatrix();

			gl.glLoadIdentity();
			gl.glTranslatef(-2.0f - xTrans, -0.5f, zDelta + 6.0f);
			float xOffset3 = xOffset + xOffset;
			gl.glTranslatef(xOffset3, zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser1.draw(gl);
			gl.glPopMatrix();


		}

		{
			//laser 
			gl.glLoadIdentity();
			gl.glTranslatef(xTrans - 2.0f, 7.5f, 7.0f + zDelta);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser2.draw(gl);
			gl.glPopMatrix();

			gl.glLoadIdentity();
			gl.glTranslatef(-2.0f - xTrans, -8.5f, zDelta + 6.0f);
			float xOffset3 = xOffset + xOffset;
			gl.glTranslatef(xOffset3, zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser1.draw(gl);
			gl.glPopMatrix();


		}

		{
			//laser 
			gl.glLoadIdentity();
			gl.glTranslatef(xTrans - 2.0f, 15.5f, 7.0f + zDelta);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2, -zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser2.draw(gl);
			gl.glPopMatrix();

			gl.glLoadIdentity();
			gl.glTranslatef(-2.0f - xTrans, -15.5f, zDelta + 6.0f);
			float xOffset3 = xOffset + xOffset;
			gl.glTranslatef(xOffset3, zTrans7of8, 0.0f);
			gl.glScalef(6f, 5.0f, 1.f);
			laser1.draw(gl);
			gl.glPopMatrix();
		}


		{
			//	circle1
			gl.glLoadIdentity();			
			// Rotates about the (1,1,1) diagonal, then drifts along the diagonal by zTrans6of1.
			gl.glRotatef(rquad2,1f,1f,1f);
			gl.glTranslatef(xTrans - 2.0f, -2.5f, -7.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2 + zTrans6of1, -zTrans6of1, zTrans6of1);
			gl.glScalef(6f, 5.0f, 1.f);
			circle1.draw(gl);
			gl.glPopMatrix();
		}

		{
			//					circle2
			gl.glLoadIdentity();
			// The reversed axis makes circle2 turn opposite to circle1, and it drifts the opposite
			// way, further back at z -12.5.
			gl.glRotatef(rquad2,-1f,-1f,-1f);
			gl.glTranslatef(-2.0f - xTrans, -2.5f, -12.5f);
			float xOffset2 = xOffset + xOffset;
			gl.glTranslatef(xOffset2 - zTrans6of1, zTrans6of1, -zTrans6of1);
			gl.glScalef(6f, 5.0f, 1.f);
			circle2.draw(gl);
			gl.glPopMatrix();
		}



		// FPS stuff
		numFrames++;
		final long fpsInterval = System.currentTimeMillis() - fpsStartTime;
		// The rate is logged once more than 5000 ms have passed, then counting starts again from
		// the current time.
		if (fpsInterval > 5000) {
			// Multiplying by the float 1000.0f keeps the fraction. For example, 310 frames in
			// 5100 ms logs about 60.8.
			float framesPerSecond = numFrames * 1000.0f / fpsInterval;
			Log.d(TAG, "Frames per second: "
					+ framesPerSecond
					+ " (" + numFrames + " frames in " + fpsInterval + " ms)");
			fpsStartTime = System.currentTimeMillis();
			numFrames = 0;
		}
	}


	public void release() {
	}

	/**
	 * Called when the home screen offset has changed.
	 *
	 * @param xOffset how far the home screen has been scrolled
	 */
	float xOffset;
	/**
	 * Stores minus twice the offset; onDrawFrame doubles it again, so an offset of 0.5 makes the
	 * field -1.0 and moves each layer by -2.0.
	 */
	public void setParallax(float xOffset) {
		this.xOffset = - xOffset - xOffset;
	}
}
