package e5;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/** Stand-in for a library's collection view over a list. */
public final class c0_2<T> extends AbstractCollection<T> {
    private final List<T> items;

    public c0_2(List<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
