/*
 * Implements a set whose members sit in two arrays: elements backs size, iteration, copying and
 * spliterators, while table is an open-addressed hash table probed through mask for contains. The
 * hash code comes from the constructor and is returned unchanged. EMPTY has no table, so contains
 * answers false and h() yields the empty list.
 */
package app.collect;

import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;

import java.util.Iterator;
import java.util.Spliterator;

public final class RegularImmutableSet<E> extends ImmutableSet<E> {
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(new Object[0], 0, null, 0);
    private final transient Object[] elements;
    private final transient int hashCode;
    private final transient int mask;
    public final transient Object[] table;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.hashCode = hashCode;
    }

    @Override
    public final int b(Object[] dst) {
        System.arraycopy(this.elements, 0, dst, 0, this.elements.length);
        return this.elements.length;
    }

    @Override
    public final UnmodifiableIterator<E> c_5() {
        return s_2.a(this.elements.length, 0, elements);
    }

    @Override
    public final boolean contains(Object target) {
        // Null is never reported as a member; without a table nothing is.
        if (target != null) {
            Object[] table = this.table;
            if (table != null) {
                int smear = Hashing.smear(target.hashCode());
                // Linear probing until a match or an empty slot is found
                while (true) {
                    // Masking each round keeps the index in range and wraps the probe: with mask 7
                    // and a smeared hash of 13, slot 5 is read, then 6, 7, and 8 & 7 = 0.
                    smear &= this.mask;
                    Object candidate = table[smear];
                    // The loop stops only at a match or a null slot, so the table must keep at
                    // least one slot empty.
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(target)) {
                        return true;
                    }
                    smear++;
                }
            }
        }
        return false;
    }

    @Override
    public final ImmutableList<E> h() {
        return table == null ? RegularImmutableList.EMPTY : new x_2<>(this, elements);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        return c_5();
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public final j$.util.Spliterator<E> spliterator_2() {
        return Spliterators.spliterator(this.elements, 1297);
    }
}
