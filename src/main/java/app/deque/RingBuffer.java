/*
 * A growable circular array list. add writes into the wrapped slot after the last element,
 * removeFirst clears the head slot and moves head forward, and get reads relative to head; head
 * and count are the state all three share. When the array is full, growth copies the elements in
 * order into a new array and restarts head at 0.
 */
package app.deque;

import java.util.NoSuchElementException;

/**
 * A list kept in a circular array: the first element sits at head and the rest follow it, wrapping
 * past the end of the array to slot 0.
 */
public final class RingBuffer<E> extends AbstractDeque<E> {
    public Object[] elements = new Object[10];
    /** slot of the first element */
    public int head;
    /** number of elements held */
    public int count;

    /** Maps a slot past the end of the array back to the front; i is below twice the length. */
    public final int wrapIndex(int i) {
        // One subtraction is enough because head is below the length and head + index is below
        // head + count, so i stays below twice the length.
        return i >= elements.length ? i - elements.length : i;
    }

    public final int incrementIndex(int i) {
        return i == elements.length - 1 ? 0 : i + 1;
    }

    @Override
    public final E get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + count);
        }
        return (E) elements[wrapIndex(head + index)];
    }

    /** Adds at the end. A full array is replaced by a larger one holding the elements from slot 0. */
    @Override
    public final boolean add(E e) {
        if (count == elements.length) {
            // Grows by half plus one: 10 slots become 16, then 25.
            Object[] grown = new Object[elements.length + (elements.length >> 1) + 1];
            // Copies head to the end first, then 0 to head - 1, so the order survives: with head 7
            // of 10, slots 7..9 land in 0..2 and slots 0..6 in 3..9.
            System.arraycopy(elements, head, grown, 0, elements.length - head);
            System.arraycopy(elements, 0, grown, elements.length - head, head);
            elements = grown;
            head = 0;
        }
        elements[wrapIndex(head + count)] = e;
        count++;
        return true;
    }

    public final E removeFirst() {
        if (count == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        E e = (E) elements[head];
        // Clearing the slot drops the array's reference to the removed element.
        elements[head] = null;
        head = incrementIndex(head);
        count--;
        return e;
    }
}
