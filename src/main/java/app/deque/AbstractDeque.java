/*
 * Removes by index from, and reports the size of, a ring buffer: both methods cast this to
 * RingBuffer and work directly on its elements array, head and count, so any other subclass gets a
 * ClassCastException. A middle removal shifts whichever side is shorter by one slot with
 * ArrayCopy.copyRange, in two steps when that side wraps past the array end.
 */
package app.deque;

import app.text.Strings;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class AbstractDeque<E> extends AbstractList<E> implements List<E> {
    @Override
    public final E remove(int i) {
        RingBuffer ringBuffer = (RingBuffer)this;
        int size = ringBuffer.count;

        E e = null;
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(Strings.concat("index: ", i, ", size: ", size));
        } else {
            // Last element: its physical slot is head plus size minus one, wrapped, and clearing
            // it and dropping count removes it without moving anything.
            if (i == ringBuffer.size() - 1) {
                if (ringBuffer.isEmpty()) {
                    throw new NoSuchElementException("ArrayDeque is empty.");
                }
                int head = ringBuffer.head;
                int last = ringBuffer.wrapIndex(ringBuffer.size() - 1 + head);
                Object[] elements = ringBuffer.elements;
                e = (E) elements[last];
                elements[last] = null;
                ringBuffer.count--;
            } else if (i == 0) {
                e = (E) ringBuffer.removeFirst();
            } else {
                int index = ringBuffer.wrapIndex(ringBuffer.head + i);
                Object[] elements = ringBuffer.elements;
                e = (E) elements[index];
                // Shift the shorter side: with count 10, i 3 moves the three leading elements,
                // while i 7 moves the two trailing ones.
                if (i < (ringBuffer.count >> 1)) {
                    // Closer to the head: shift the leading part one slot towards the tail.
                    int head = ringBuffer.head;
                    if (index >= head) {
                        ArrayCopy.copyRange(head + 1, head, index, elements, elements);
                    } else {
                        // The leading part wraps: first move slots 0 to index-1 up one, which
                        // frees slot 0 for the last array slot, then move slots head to length-2
                        // up one.
                        ArrayCopy.copyRange(1, 0, index, elements, elements);
                        Object[] wrapped = ringBuffer.elements;
                        wrapped[0] = wrapped[wrapped.length - 1];
                        int wrappedHead = ringBuffer.head;
                        ArrayCopy.copyRange(wrappedHead + 1, wrappedHead, wrapped.length - 1, wrapped, wrapped);
                    }
                    Object[] shifted = ringBuffer.elements;
                    int oldHead = ringBuffer.head;
                    shifted[oldHead] = null;
                    ringBuffer.head = ringBuffer.incrementIndex(oldHead);
                } else {
                    // Closer to the tail: shift the trailing part one slot towards the head.
                    int head = ringBuffer.head;
                    int last = ringBuffer.wrapIndex(ringBuffer.size() - 1 + head);
                    Object[] tail = ringBuffer.elements;
                    if (index <= last) {
                        ArrayCopy.copyRange(index, index + 1, last + 1, tail, tail);
                    } else {
                        // The trailing part wraps: move the run up to the array end down one,
                        // bring slot 0 into the last slot, then move slots 1 to last down one.
                        ArrayCopy.copyRange(index, index + 1, tail.length, tail, tail);
                        Object[] wrapped = ringBuffer.elements;
                        wrapped[wrapped.length - 1] = wrapped[0];
                        ArrayCopy.copyRange(0, 1, last + 1, wrapped, wrapped);
                    }
                    ringBuffer.elements[last] = null;
                }
                ringBuffer.count--;
            }
            return e;
        }
    }

    @Override
    public final int size() {
        RingBuffer ringBuffer = (RingBuffer)this;
        return ringBuffer.count;
    }
}
