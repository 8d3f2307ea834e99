/*
 * Adds and removes tag entries by turning each element into its registry ResourceLocation with the
 * supplied key extractor, then passing that mapping to the parent builder's overloads that take a
 * function. The Supplier, Holder and converter forms each chain their own step before getKey, so
 * every path ends in the same key lookup.
 */
package net.lorsara.rcglib.tags;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IntrinsicTagBuilder<TYPE> extends TagBuilder<TYPE, IntrinsicTagBuilder<TYPE>> {
    /**
     * Maps an element to its ResourceKey; getKey keeps only the key's location and drops the
     * registry part.
     */
    private final Function<TYPE, ResourceKey<TYPE>> keyExtractor;

    public IntrinsicTagBuilder(Function<TYPE, ResourceKey<TYPE>> keyExtractor, net.minecraft.tags.TagBuilder builder, String modID) {
        super(builder, modID);
        this.keyExtractor = keyExtractor;
    }

    public IntrinsicTagBuilder<TYPE> add(Collection<? extends Supplier<? extends TYPE>> elements) {
        return addTyped(Supplier::get, elements);
    }

    @SafeVarargs
    public final IntrinsicTagBuilder<TYPE> add(Supplier<TYPE>... elements) {
        return addTyped(Supplier::get, elements);
    }

    private ResourceLocation getKey(TYPE element) {
        return keyExtractor.apply(element).location();
    }

    @Override
    @SafeVarargs
    public final IntrinsicTagBuilder<TYPE> add(TYPE... elements) {
        return add(this::getKey, elements);
    }

    @SafeVarargs
    public final <T> IntrinsicTagBuilder<TYPE> addTyped(Function<T, TYPE> converter, T... elements) {
        // The converter runs before getKey. For example, with Supplier::get as the converter, a
        // supplier is first unwrapped and then its value's location is taken.
        return add(converter.andThen(this::getKey), elements);
    }

    public <T> IntrinsicTagBuilder<TYPE> addTyped(Function<T, TYPE> converter, Collection<T> elements) {
        return add(converter.andThen(this::getKey), elements);
    }

    @Override
    @SafeVarargs
    public final IntrinsicTagBuilder<TYPE> addOptional(TYPE... elements) {
        return addOptional(this::getKey, elements);
    }

    @Override
    @SafeVarargs
    public final IntrinsicTagBuilder<TYPE> remove(TYPE... elements) {
        return remove(this::getKey, elements);
    }

    /**
     * Holders are unwrapped with value() before the key lookup, so the extractor sees the bare
     * element.
     */
    @SafeVarargs
    public final IntrinsicTagBuilder<TYPE> remove(Holder<TYPE>... elements) {
        return remove(element -> this.getKey(element.value()), elements);
    }
}
