// Stand-in for the GLWallpaperService library, which no registry serves: only the members that
// Wallpaper and GLRenderer use. The wallpaper's engine does its own EGL work.
package net.rbgrn.android.glwallpaperservice;

import android.service.wallpaper.WallpaperService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLWallpaperService extends WallpaperService {

  /** Draws on the GL thread: set up once per surface, resized with it, called for each frame. */
  public interface Renderer {
    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);
  }
}
