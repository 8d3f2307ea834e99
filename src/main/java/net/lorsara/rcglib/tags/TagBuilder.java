/*
 * The self-typed BUILDER parameter lets getThis return the subclass type, so chained calls keep
 * subclass methods in reach. Subclasses implement the three abstract varargs methods. The generic
 * overloads here take a location function and write one entry per element into the wrapped vanilla
 * builder, in the order given.
 */
package net.lorsara.rcglib.tags;

import java.util.Collection;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

/**
 * Base of the mod's tag builders: it writes the locations of elements into a vanilla tag builder as
 * required, optional or removed entries. Every method returns the builder itself.
 */
public abstract class TagBuilder<TYPE, BUILDER extends TagBuilder<TYPE, BUILDER>> {
    private final net.minecraft.tags.TagBuilder builder;
    /**
     * Recorded as the source of each removal entry.
     */
    private final String modID;

    protected TagBuilder(net.minecraft.tags.TagBuilder builder, String modID) {
        this.builder = builder;
        this.modID = modID;
    }

    @SuppressWarnings("unchecked")
    private BUILDER getThis() {
        // This cast is correct only when each subclass names itself as BUILDER, as in class X
        // extends TagBuilder<T, X>.
        return (BUILDER) this;
    }

    @SuppressWarnings("unchecked")
    public abstract BUILDER add(TYPE... elements);

    @SuppressWarnings("unchecked")
    public abstract BUILDER addOptional(TYPE... elements);

    @SuppressWarnings("unchecked")
    public abstract BUILDER remove(TYPE... elements);

    @SafeVarargs
    public final <T> BUILDER add(Function<T, ResourceLocation> locationGetter, T... elements) {
        // An empty array adds nothing and still returns the builder.
        for (T element : elements) {
            builder.addElement(locationGetter.apply(element));
        }
        return getThis();
    }

    public <T> BUILDER add(Function<T, ResourceLocation> locationGetter, Collection<T> elements) {
        elements.forEach(element -> builder.addElement(locationGetter.apply(element)));
        return getThis();
    }

    @SafeVarargs
    public final <T> BUILDER addOptional(Function<T, ResourceLocation> locationGetter, T... elements) {
        for (T element : elements) {
            // Optional entries let the tag load even when the element is absent.
            builder.addOptionalElement(locationGetter.apply(element));
        }
        return getThis();
    }

    @SafeVarargs
    public final <T> BUILDER remove(Function<T, ResourceLocation> locationGetter, T... elements) {
        for (T element : elements) {
            // Each removal carries modID as its source.
            builder.removeElement(locationGetter.apply(element), modID);
        }
        return getThis();
    }
}
