/*
 * Presents a collection's element array as an immutable list by wrapping it in a list built
 * through ImmutableList.e and forwarding copying, forEach, get and both iterator methods to it,
 * while j() hands back the collection it was created from.
 */
package app.collect;

import java.util.ListIterator;
import java.util.function.Consumer;

public class x_2<E> extends k_2<E> {
    private final ImmutableCollection<E> delegate;
    private final ImmutableList<? extends E> delegateList;

    public x_2(ImmutableCollection<E> delegate, Object[] elements) {
        this.delegate = delegate;
        // The list is built once here, so every later call reuses it.
        this.delegateList = ImmutableList.e(elements.length, elements);
    }

    @Override
    public final int b(Object[] dst) {
        return this.delegateList.b(dst);
    }

    @Override
    public final void forEach(Consumer<? super E> action) {
        this.delegateList.forEach(action);
    }

    @Override
    public final E get(int index) {
        return this.delegateList.get(index);
    }

    @Override
    public final UnmodifiableListIterator h_4(int index) {
        return this.delegateList.h_4(index);
    }

    @Override
    public ImmutableCollection<E> j() {
        return this.delegate;
    }

    @Override
    public final ListIterator listIterator(int index) {
        return this.delegateList.h_4(index);
    }
}
