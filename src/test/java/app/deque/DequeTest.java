/*
 * Checks RingBuffer against ArrayList, which serves as the reference, for removal at each index
 * while the contents wrap around. It also checks PairMaps.toMap for empty, single and many pairs.
 * fill drives both collections in step, so each ring state has a list known to be equal to it.
 */
package app.deque;

import static org.junit.Assert.*;

import app.tuple.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DequeTest {
    /** `added` numbers put in the 10 slots, `dropped` taken off the front, then more added until 8 are held (wrapped). */
    static void fill(RingBuffer<Integer> ring, ArrayList<Integer> list, int added, int dropped) {
        // The loop adds 8 + dropped values and removes dropped, so 8 remain. For dropped 3 and
        // added 8, values 0–7 go in, 0–2 come out, then 8–10 go in, leaving 3 to 10.
        for (int n = 0; n < 8 + dropped; n++) {
            if (n == added) {
                for (int k = 0; k < dropped; k++) {
                    // Each value removed from the front must match the list's, which keeps both
                    // collections identical before more are added.
                    assertEquals(list.remove(0), ring.removeFirst());
                }
            }
            ring.add(n);
            list.add(n);
        }
    }

    @Test
    public void removeAtEveryIndexMatchesArrayList() {
        // head 3 (tail wraps past the end) and head 8 (most of the list wrapped)
        for (int dropped : new int[] {3, 8}) {
            for (int i = 0; i < 8; i++) {
                RingBuffer<Integer> ring = new RingBuffer<>();
                ArrayList<Integer> list = new ArrayList<>();
                // Dropping 3 starts removal after 8 adds, and dropping 8 starts only once 10 are
                // added. This gives the two head positions named in the loop comment.
                fill(ring, list, dropped == 3 ? 8 : 10, dropped);
                assertEquals("head " + ring.head, list.remove(i), ring.remove(i));
                // ArrayList.equals needs the other side to be a List with the same elements in the
                // same order, so this compares the ring element by element.
                assertEquals(list, ring);
                // grows while wrapped
                for (int n = 20; n < 24; n++) {
                    ring.add(n);
                    list.add(n);
                }
                assertEquals("head " + dropped + " index " + i, list, ring);
            }
        }
        RingBuffer<Integer> ring = new RingBuffer<>();
        fill(ring, new ArrayList<>(), 8, 3);
        // Both -1 and the size 8 are out of range, and each must throw with the index and size in
        // the message.
        for (int i : new int[] {-1, 8}) {
            IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> ring.remove(i));
            assertEquals("index: " + i + ", size: 8", e.getMessage());
        }
    }

    @Test
    public void toMap() {
        Map empty = PairMaps.toMap(new ArrayList());
        // An empty input gives the shared immutable empty map rather than a new one.
        assertSame(EmptyMap.INSTANCE, empty);
        assertThrows(UnsupportedOperationException.class, () -> empty.put("a", 1));
        Map one = PairMaps.toMap(new ArrayList<>(Arrays.asList(new Pair<>("a", 1))));
        assertEquals(Map.of("a", 1), one);
        assertThrows(UnsupportedOperationException.class, () -> one.put("b", 2));
        Map many = PairMaps.toMap(new ArrayList<>(Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3))));
        // The duplicate key a takes its last value, 3, but keeps its first position, so the key
        // order is a then b.
        assertEquals(Map.of("a", 3, "b", 2), many);
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(many.keySet()));
    }
}
