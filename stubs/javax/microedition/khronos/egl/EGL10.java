// Stand-in for the device's EGL 1.0 interface, with only the members that Wallpaper uses and the
// real values of its constants. android-all's EGL10 can't load here: its constants are objects of
// native classes that Robolectric can't link. Compiled with the main classes, this one comes first.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
  int EGL_SUCCESS = 0x3000;
  int EGL_DEPTH_SIZE = 0x3025;
  int EGL_NONE = 0x3038;
  Object EGL_DEFAULT_DISPLAY = null;
  EGLContext EGL_NO_CONTEXT = new EGLContext() {
    @Override
    public javax.microedition.khronos.opengles.GL getGL() {
      return null;
    }
  };
  EGLSurface EGL_NO_SURFACE = new EGLSurface() {
  };

  EGLDisplay eglGetDisplay(Object displayId);

  boolean eglInitialize(EGLDisplay display, int[] majorMinor);

  boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize,
                          int[] numConfig);

  EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext,
                              int[] attribList);

  EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow,
                                    int[] attribList);

  boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

  boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface);

  int eglGetError();

  boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

  boolean eglDestroyContext(EGLDisplay display, EGLContext context);

  boolean eglTerminate(EGLDisplay display);
}
