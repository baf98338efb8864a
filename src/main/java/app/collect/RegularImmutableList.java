/*
 * Answers size, indexed reads, bulk copy, iterators and spliterators directly from one backing
 * array, stored as given with no copy, so the caller must not change it afterwards.
 */
package app.collect;

import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;

import java.util.ListIterator;
import java.util.Spliterator;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList<>(new Object[0]);
    public final transient Object[] array;

    public RegularImmutableList(Object[] array) {
        this.array = array;
    }

    @Override
    public final int b(Object[] dst) {
        System.arraycopy(this.array, 0, dst, 0, this.array.length);
        return this.array.length;
    }

    @Override
    public final E get(int index) {
        return (E)this.array[index];
    }

    @Override
    public final UnmodifiableListIterator<E> h_4(int start) {
        return s_2.a(this.array.length, start, this.array);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return h_4(index);
    }

    @Override
    public final int size() {
        return this.array.length;
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public final j$.util.Spliterator<E> spliterator_2() {
        return Spliterators.spliterator(this.array, 1296);
    }
}
