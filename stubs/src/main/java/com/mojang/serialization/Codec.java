// Stand-in for DataFixerUpper's Codec (com.mojang.serialization).
package com.mojang.serialization;

import java.util.function.*;

/** Encodes values of A into any format that has a DynamicOps, and decodes them back. */
public interface Codec<A> {
	Codec<String> STRING = new Codec<>() {
		@Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
			return DataResult.success(ops.createString(value));
		}

		@Override public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
	};

	Codec<Long> LONG = new Codec<>() {
		@Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Long value) { return DataResult.success(ops.createLong(value)); }
		@Override public <T> DataResult<Long> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::longValue); }
	};

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	/** This codec stored under one key of a map. */
	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			@Override public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
				return ops.get(map, name).flatMap(value -> self.parse(ops, value));
			}

			@Override public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) {
				return self.encodeStart(ops, value).map(encoded -> ops.set(map, name, encoded));
			}
		};
	}

	/** Converts to and from another type; converting a decoded value may fail. */
	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
									  Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) { return self.encodeStart(ops, from.apply(value)); }

			@Override public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).flatMap(a -> to.apply(a).map(s -> s));
			}
		};
	}
}
