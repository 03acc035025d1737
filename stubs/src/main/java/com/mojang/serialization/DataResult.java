// Stand-in for DataFixerUpper's DataResult (com.mojang.serialization).
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

/**
 * An error here holds only its message, never a partial result. DataFixerUpper's DataResult errors
 * can carry one.
 */
public final class DataResult<R> {
	private final R value;
	private final Supplier<String> message;

	private DataResult(R value, Supplier<String> message) {
		this.value = value;
		this.message = message;
	}

	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
	public Optional<R> result() { return message == null ? Optional.ofNullable(value) : Optional.empty(); }
	public Optional<String> error() { return message == null ? Optional.empty() : Optional.of(message.get()); }

	public R getOrThrow() {
		if (message != null) throw new IllegalStateException(message.get());
		return value;
	}

	public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
		return message == null ? success(function.apply(value)) : error(message);
	}

	public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) {
		return message == null ? function.apply(value) : error(message);
	}
}
