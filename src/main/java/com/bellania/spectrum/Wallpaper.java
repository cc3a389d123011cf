/*
 * Runs a live wallpaper whose engine drives a GLRenderer from one worker thread. Each surface
 * callback wraps its EGL or renderer work in a Runnable and queues it on a one-thread executor, so
 * EGL setup, resizing, parallax, frames and teardown run in the order they were queued. The draw
 * task renders a frame, swaps buffers and queues itself again while the wallpaper is visible,
 * which makes a continuous loop. Preference values are parsed into the renderer's speed fields
 * whenever a preference changes, and once more when the renderer is built.
 */
package com.bellania.spectrum;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

public class Wallpaper extends GLWallpaperService
{
  /**
   * Name of the SharedPreferences file that the engine reads and listens to.
   */
  public static final String SHARED_PREFS_NAME = "spectrum2settings";
  @Override
  public Engine onCreateEngine() {
    return new MyEngine();
  }

  private class MyEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener
  {
    private EGL10 egl;
    private EGLDisplay glDisplay;
    private EGLSurface glSurface;
    private EGLContext glc;
    private GL10 gl;
    private GLRenderer glRenderer;
    private ExecutorService executor;
    private Runnable drawCommand;
    /**
     * Field initializers run before the constructor body, so the preferences are ready when the
     * listener is registered.
     */
    private SharedPreferences mPrefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

    MyEngine() {
      super();
      mPrefs.registerOnSharedPreferenceChangeListener(this);
      // glRenderer is still null here, so this call does nothing; the values are applied for real
      // when the surface task builds the renderer.
      onSharedPreferenceChanged(mPrefs, null);
    }

    // Unparseable values are reset to their defaults
    @Override 
    public void onSharedPreferenceChanged(final SharedPreferences prefs, final String key)
    {
      // Values reach the renderer only once it exists; the surface task applies them when it
      // creates the renderer, and before that every key is skipped.
      if(glRenderer != null)
      {
        // The commit in each catch block writes the default back and may notify this listener
        // again; on that pass the stored default parses cleanly.
        try
        {
         glRenderer.zDelta = Float.parseFloat(prefs.getString("zDelta", "0"));
        }
        catch (NumberFormatException e)
        {
         prefs.edit().putString("zDelta", "0").commit();
         glRenderer.zDelta = 0.0f;
         
        }
        
        try
        {
      	glRenderer.swingSpeed = Float.parseFloat(prefs.getString("zDelta3", "0"));
        }
       catch (NumberFormatException e) 
        {
        prefs.edit().putString("zDelta3", "0").commit();
        glRenderer.swingSpeed = 0.0f;
        }

        try
        {        
        glRenderer.mainSpeed = Float.parseFloat(prefs.getString("zCharlie2", "0"));
        }
        catch (NumberFormatException e) 
        {
        prefs.edit().putString("zCharlie2", "0").commit();
        glRenderer.mainSpeed = 0.0f;
        }
       
        try
        {
       glRenderer.frontSpeed = Float.parseFloat(prefs.getString("yFoxtrot", "0"));
        }
       catch (NumberFormatException e) 
         {
       prefs.edit().putString("yFoxtrot", "0").commit();
       glRenderer.frontSpeed = 0.0f;
         }
        try
        {
       
       glRenderer.laserSpeed = Float.parseFloat(prefs.getString("zGamma5", "0"));
        }
       catch (NumberFormatException e) 
        {
       prefs.edit().putString("zGamma5", "0").commit();
       glRenderer.laserSpeed = 0.0f;
       
        }
        try
        {
      // The default is "0f", which Float.parseFloat accepts because it allows a trailing float
      // suffix, so it yields 0.0.
      glRenderer.rotationSpeed = Float.parseFloat(prefs.getString("rHotel", "0f"));
        }
        catch (NumberFormatException e) 
        {
      prefs.edit().putString("rHotel", "0f").commit();
      glRenderer.rotationSpeed = 0.0f;
        }
        
      }
    }

    
    @Override  //hauptthread
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);
      // With a single thread, tasks run in submission order on the thread where the EGL context is
      // made current. Every gl and egl call below therefore happens on that one thread.
      executor = Executors.newScheduledThreadPool(1);
      drawCommand = new Runnable() {
        @Override
        public void run() {
          glRenderer.onDrawFrame(gl);
          egl.eglSwapBuffers(glDisplay, glSurface);
          // The frame chain stops once the engine is hidden or the context is lost;
          // onVisibilityChanged(true) starts it again.
          if (isVisible() && egl.eglGetError() != EGL11.EGL_CONTEXT_LOST) {
            executor.execute(drawCommand);
          }
        }
      };
    }

    @Override  //hauptthread
    public void onSurfaceCreated(final SurfaceHolder h) {
      super.onSurfaceCreated(h);
      Runnable surfaceCreatedCommand = new Runnable() {
        @Override
        public void run() {
          egl = (EGL10) EGLContext.getEGL();
          glDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
          int[] version = new int[2];
          egl.eglInitialize(glDisplay, version);
          // Asks for a 16-bit depth buffer; EGL_NONE ends the attribute list.
          int[] configSpec =
            {
              EGL10.EGL_DEPTH_SIZE, 16,
              EGL10.EGL_NONE                   
            };

          EGLConfig[] configs = new EGLConfig[1];
          int[] numConfig = new int[1];
          // Only one config is requested, and the first match is used for both the context and the
          // surface.
          egl.eglChooseConfig(glDisplay, configSpec, configs, 1, numConfig);
          EGLConfig config = configs[0];
          glc = egl.eglCreateContext(glDisplay, config, EGL10.EGL_NO_CONTEXT, null);
          glSurface = egl.eglCreateWindowSurface(glDisplay, config, h, null);
          // Binds the context to this worker thread, so later tasks on the same thread can draw
          // with gl.
          egl.eglMakeCurrent(glDisplay, glSurface, glSurface, glc);
          gl = (GL10) glc.getGL();
          glRenderer = new GLRenderer(Wallpaper.this);
          // Pushes the current preferences into the new renderer before its own surface setup
          // runs.
          onSharedPreferenceChanged(mPrefs, null);
          glRenderer.onSurfaceCreated(gl, config);
        }
      };
      executor.execute(surfaceCreatedCommand);
    }
    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
      Runnable surfaceDestroyedCommand = new Runnable() {
        @Override
        public void run() {
          // The context is unbound before the surface and context are destroyed, and eglTerminate
          // then releases the display.
          egl.eglMakeCurrent(glDisplay, EGL10.EGL_NO_SURFACE,
              EGL10.EGL_NO_SURFACE,
              EGL10.EGL_NO_CONTEXT);
          egl.eglDestroySurface(glDisplay, glSurface);
          egl.eglDestroyContext(glDisplay, glc);
          egl.eglTerminate(glDisplay);
        }
      };
      
      executor.execute(surfaceDestroyedCommand);
      // The teardown runs later on the worker, after any tasks already queued, such as a pending
      // frame.
      super.onSurfaceDestroyed(holder);
    }

    
    @Override  //hauptthread
    public void onSurfaceChanged(SurfaceHolder holder, final int format, final int width, final int height) {
      super.onSurfaceChanged(holder, format, width, height);
      Runnable surfaceChangedCommand = new Runnable() {
      
        @Override
        public void run() {
          // The width and height captured from the callback reach the renderer on the GL thread.
          glRenderer.onSurfaceChanged(gl, width, height);
        }
      };
      executor.execute(surfaceChangedCommand);
    }

    @Override  //hauptthread
    public void onDestroy() {
      // Runs the tasks already queued, such as a surface teardown, then stops the worker; a
      // pending frame can't queue another.
      executor.shutdown();
      mPrefs.unregisterOnSharedPreferenceChangeListener(this);
      super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      if (visible) {
        // Each time the wallpaper becomes visible, this queues a frame that restarts the
        // self-queuing draw loop.
        executor.execute(drawCommand);
      }
    }

    @Override  //hauptthread
    public void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep,
                                 final float yOffsetStep, final int xPixelOffset, final int yPixelOffset) {
      super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
      Runnable offsetsChangedCommand = new Runnable(){
      
        @Override
        public void run(){
          // Offsets reported with a step of -1 leave the parallax unchanged. Otherwise xOffset is
          // shifted down by one, so an offset of 0.5 becomes -0.5.
          if(xOffsetStep != -1f)
            glRenderer.setParallax(xOffset-1f);
          } 
      };
      executor.execute(offsetsChangedCommand);
    }
  }

}
