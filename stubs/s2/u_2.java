package s2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the Play Billing library's immutable list. */
public final class u_2<E> extends AbstractList<E> {
    private final List<E> items;

    private u_2(List<E> items) {
        this.items = items;
    }

    public static <E> u_2<E> l(Collection<? extends E> items) {
        return new u_2<>(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
