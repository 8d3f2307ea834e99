// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult: not the real class.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    /**
     * Errors here hold only a message, unlike DataFixerUpper's, which can also carry a partial
     * result and a lifecycle.
     */
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public boolean isError() {
        return error != null;
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return isError() ? error(error) : success(function.apply(value));
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        return isError() ? error(error) : function.apply(value);
    }

    @Override
    public String toString() {
        return isError() ? "DataResult.Error[" + error.get() + "]" : "DataResult.Success[" + value + "]";
    }
}
