/*
 * Runs the sbox sketch in a real window once, then checks drawn pixels against values recomputed
 * from sbox(): per group, a 64x64 grid of output differences and one bar per input difference led
 * by its most frequent difference, plus legend text. All tests share the static sketch and read
 * the frame left after startWindow() sees draw() complete.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

public class sboxWindowTest {

  static sbox sketch = new sbox();

  // Starts the window as main() does and waits for draw(): setup() is frame 0.
  @BeforeClass
  public static void startWindow() throws InterruptedException {
    PApplet.runSketch(new String[] { "sbox" }, sketch);
    // Polls at most 200 times at 100 ms, about 20 seconds, until frameCount reaches 2.
    for (int i = 0; i < 200 && sketch.frameCount < 2; i++) {
      Thread.sleep(100);
    }
    assertTrue("draw() did not finish", sketch.frameCount >= 2);
  }

  @Test
  public void gridCellsShowTheOutputDifference() {
    for (int g = 0; g < 3; g++) {
      for (int k = 0; k < 64; k++) {
        for (int m = 0; m < 64; m++) {
          // Each cell is 4 pixels square and groups sit 275 pixels apart, so group 1, k 0, m 1
          // reads pixel (54, 295).
          int expected = sketch.colors[sketch.sbox(k ^ m, g) ^ sketch.sbox(k, g)];
          assertEquals("group " + g + " k " + k + " m " + m, expected, sketch.get(50 + 4 * m, 20 + 275 * g + 4 * k));
        }
      }
    }
  }

  // The largest count is stacked first, ties to the lower colour; input difference 0 always gives 0.
  @Test
  public void barsStartWithTheMostFrequentDifference() {
    for (int g = 0; g < 3; g++) {
      assertEquals(64, sketch.maxcnt[0][g]);
      for (int m = 0; m < 64; m++) {
        int[] counts = new int[16];
        for (int k = 0; k < 64; k++) {
          counts[sketch.sbox(k ^ m, g) ^ sketch.sbox(k, g)]++;
        }
        int high = 0;
        // Strict greater-than keeps the lower colour index on ties.
        for (int c = 1; c < 16; c++) {
          if (counts[c] > counts[high]) {
            high = c;
          }
        }
        assertEquals("group " + g + " column " + m, sketch.colors[high], sketch.get(350 + 12 * m, 20 + 275 * g));
        assertEquals(counts[high], sketch.maxcnt[m][g]);
      }
    }
  }

  @Test
  public void legendTextIsDrawn() {
    boolean lit = false;
    for (int x = 200; x < 260; x++) {
      for (int y = 905; y < 920; y++) {
        lit |= sketch.get(x, y) != sketch.color(0);
      }
    }
    assertTrue("no legend text", lit);
  }
}
