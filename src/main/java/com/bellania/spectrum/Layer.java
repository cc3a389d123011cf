package com.bellania.spectrum;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One layer of the wallpaper: a square from -1 to 1 in x and y at z 0, textured with the layer's
 * drawable, whose top row lies at y 1. The renderer places and scales it before each draw.
 */
abstract class Layer {

	// Triangle strip: bottom left, bottom right, top left, top right
	private static final float[] VERTICES = {
			-1.0f, -1.0f, 0.0f,
			1.0f, -1.0f, 0.0f,
			-1.0f, 1.0f, 0.0f,
			1.0f, 1.0f, 0.0f,
	};

	// A bitmap's first row is the texture's t 0, so t 0 goes to the top edge
	private static final float[] TEXTURE_COORDS = {
			0.0f, 1.0f,
			1.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 0.0f,
	};

	// The same square for every layer, only read by GL
	private static final FloatBuffer VERTEX_BUFFER = toBuffer(VERTICES);
	private static final FloatBuffer TEXTURE_BUFFER = toBuffer(TEXTURE_COORDS);
	private final int[] textures = new int[1];
	private final int drawable;

	Layer(int drawable) {
		this.drawable = drawable;
	}

	/** Turns the layer's drawable into a texture of the current GL context. */
	void loadGLTexture(GL10 gl, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false; // GLES 1.x needs the drawable's power-of-two size, unscaled
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, options);
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}

	/** Draws the textured square with the current modelview matrix. */
	void draw(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, VERTEX_BUFFER);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE_BUFFER);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, VERTICES.length / 3);
	}

	private static FloatBuffer toBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
