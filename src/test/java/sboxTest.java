import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class sboxTest {

  // Bits 5 and 0 of the input pick the row, bits 4-1 the column.
  @Test
  public void lookupPicksRowAndColumnFromTheInputBits() {
    sbox sketch = new sbox();
    assertEquals(15, sketch.sbox(33, 1));  // 100001: row 3, column 0
    assertEquals(13, sketch.sbox(33, 2));
    assertEquals(12, sketch.sbox(33, 0));
    assertEquals(6, sketch.sbox(20, 1));   // 010100: row 0, column 10
    assertEquals(0, sketch.sbox(33, 3));   // unknown unit
  }
}
