/*
 * An immutable pair of any object and an int tag; CommitContentListener receives committed content
 * in this form.
 */
package app.support;

/** An object paired with an int tag. */
public final class TaggedWrapper {
    public final Object wrapped;
    public final int tag;

    public TaggedWrapper(Object wrapped, int tag) {
        this.wrapped = wrapped;
        this.tag = tag;
    }
}
