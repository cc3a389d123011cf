// Stand-in for the device's EGL, which has no driver here (android-all's links to native code
// that Robolectric can't load). Every call succeeds on one display, config, context and surface;
// eglGetError answers EGL_SUCCESS, and the context's GL10 takes every call and does nothing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class EGLContext {
  private static final EGL EGL_INSTANCE = new DeviceEgl();

  public static EGL getEGL() {
    return EGL_INSTANCE;
  }

  public abstract GL getGL();

  private static final class DeviceEgl implements EGL10 {
    private final EGLDisplay display = new EGLDisplay() {
    };
    private final EGLConfig config = new EGLConfig() {
    };
    private final EGLSurface surface = new EGLSurface() {
    };
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
        new Class<?>[] {GL10.class}, (proxy, method, args) -> null);
    private final EGLContext context = new EGLContext() {
      @Override
      public GL getGL() {
        return gl;
      }
    };

    @Override
    public EGLDisplay eglGetDisplay(Object displayId) {
      return display;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
      majorMinor[0] = 1;
      majorMinor[1] = 0;
      return true;
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs,
                                   int configSize, int[] numConfig) {
      // Hands back the one config whatever attributes are asked, where a real EGL returns only
      // configs matching attribList.
      configs[0] = config;
      numConfig[0] = 1;
      return true;
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config,
                                       EGLContext shareContext, int[] attribList) {
      // Returns the same context every call, ignoring shareContext and attribList, where a real
      // EGL creates a new context each time.
      return context;
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config,
                                             Object nativeWindow, int[] attribList) {
      return surface;
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read,
                                  EGLContext context) {
      return true;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
      return true;
    }

    @Override
    public int eglGetError() {
      return EGL_SUCCESS;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
      return true;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
      return true;
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
      return true;
    }
  }
}
