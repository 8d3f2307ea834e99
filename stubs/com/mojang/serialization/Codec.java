// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: not the real class. It encodes to and
// parses from plain Java values (numbers, lists) instead of going through DynamicOps.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

/**
 * Only parse, encodeStart, intRange and comapFlatMap are given here, while DataFixerUpper's Codec
 * has many more, such as xmap, listOf and fieldOf.
 */
public interface Codec<A> {
    Codec<IntStream> INT_STREAM = new Codec<>() {
        @Override
        public DataResult<IntStream> parse(Object input) {
            if (!(input instanceof List<?> list) || !list.stream().allMatch(Number.class::isInstance)) {
                return DataResult.error(() -> "Not a list of numbers: " + input);
            }
            return DataResult.success(list.stream().mapToInt(n -> ((Number) n).intValue()));
        }

        @Override
        public DataResult<Object> encodeStart(IntStream value) {
            return DataResult.success(value.boxed().toList());
        }
    };

    DataResult<A> parse(Object input);

    DataResult<Object> encodeStart(A value);

    static Codec<Integer> intRange(int min, int max) {
        return new Codec<>() {
            @Override
            public DataResult<Integer> parse(Object input) {
                if (!(input instanceof Number number)) {
                    return DataResult.error(() -> "Not a number: " + input);
                }
                return check(number.intValue()).map(n -> n);
            }

            @Override
            public DataResult<Object> encodeStart(Integer value) {
                return check(value).map(n -> n);
            }

            private DataResult<Integer> check(int value) {
                return value >= min && value <= max ? DataResult.success(value)
                        : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
            }
        };
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public DataResult<S> parse(Object input) {
                return self.parse(input).flatMap(a -> to.apply(a).map(s -> s));
            }

            @Override
            public DataResult<Object> encodeStart(S value) {
                return self.encodeStart(from.apply(value));
            }
        };
    }
}
