/*
 * Tests GLRenderer on the JVM by handing it a proxy GL10 that records which texture each draw
 * uses. Every test first runs onSurfaceCreated, so all sixteen textures are named before any
 * frame. The tests then check one frame's draw order, the animation fields over many frames, and
 * how often the frame rate is logged.
 */
package com.bellania.spectrum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GLRendererTest {

  private final List<Integer> drawnTextures = new ArrayList<>();
  /**
   * Starts at 1, so 0, the default of boundTexture, never names a loaded texture; a draw with
   * nothing bound would record 0.
   */
  private int nextTexture = 1;
  private int boundTexture;

  /** A GL10 that names textures 1, 2, ... in load order and records the texture of each draw. */
  private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
      new Class<?>[] {GL10.class}, (proxy, method, args) -> {
        switch (method.getName()) {
          case "glGenTextures":
            ((int[]) args[1])[(int) args[2]] = nextTexture++;
            break;
          case "glBindTexture":
            boundTexture = (int) args[1];
            break;
          case "glDrawArrays":
            drawnTextures.add(boundTexture);
            break;
          default:
        }
        // Null works only while the renderer calls GL10 methods returning void; one with a
        // primitive result would throw NullPointerException on unboxing.
        return null;
      });

  private GLRenderer loadedRenderer() {
    GLRenderer renderer = new GLRenderer(RuntimeEnvironment.getApplication());
    renderer.onSurfaceCreated(gl, null);
    return renderer;
  }

  @Test
  public void frameDrawsFortyQuadsEachWithItsLayersTexture() {
    loadedRenderer().onDrawFrame(gl);
    // Load order: 1 afront, 2 bfront, 3 aback, 4 bback, 5-7 backgrounds, 8-9 circles, 10 cover,
    // 11-12 lasers, 13-14 mains, 15-16 subs
    int[] blockOrder = {5, 6, 7, 16, 15, 13, 14, 13, 14, 13, 14, 13, 14, 3, 4, 3, 4, 3, 4, 3, 4,
        10, 1, 2, 1, 2, 1, 2, 1, 2, 12, 11, 12, 11, 12, 11, 12, 11, 8, 9};
    // By texture: 5-7, then 16 and 15, four 13-14 pairs, four 3-4 pairs, 10, four 1-2 pairs, four
    // 12-11 pairs, then 8 and 9, so 3 + 2 + 8 + 8 + 1 + 8 + 8 + 2 = 40 draws.
    assertArrayEquals(blockOrder, drawnTextures.stream().mapToInt(Integer::intValue).toArray());
  }

  @Test
  public void swingsTurnAtTheirLimitsAndColumnsRestartAtTheirs() {
    GLRenderer renderer = loadedRenderer();
    renderer.mainSpeed = 0.4f;
    float lowest = 0f;
    for (int frame = 1; frame <= 200; frame++) {
      renderer.onDrawFrame(gl);
      lowest = Math.min(lowest, renderer.rquad2);
      float column = ReflectionHelpers.getField(renderer, "zTrans");
      // The main columns step 0.1 + 0.4 per frame up to 5, then the 11th frame restarts at 0
      assertEquals(frame % 11 == 0 ? 0f : (frame % 11) * 0.5f, column, 1e-4f);
    }
    // 150 frames at -0.2 reach -30; the 0.2 tolerance is one frame's step.
    assertEquals(-30f, lowest, 0.2f);
    // Having turned at -30 near frame 150, the circles swing back up by 0.2 per frame
    assertTrue(renderer.rquad2 > lowest + 9f);
  }

  @Test
  public void framesPerSecondAreLoggedOncePerWindowOverFiveSeconds() {
    GLRenderer renderer = loadedRenderer();
    renderer.onDrawFrame(gl);
    assertEquals(0, ShadowLog.getLogsForTag("GLRenderer").size());
    long windowStart = ReflectionHelpers.getField(renderer, "fpsStartTime");
    // Puts the window start 5001 ms in the past, beyond five seconds.
    ReflectionHelpers.setField(renderer, "fpsStartTime", windowStart - 5001);
    renderer.onDrawFrame(gl);
    renderer.onDrawFrame(gl);
    // Only one of the two frames logs, so logging must start a new window.
    assertEquals(1, ShadowLog.getLogsForTag("GLRenderer").size());
    assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("GLRenderer").get(0).type);
  }
}
