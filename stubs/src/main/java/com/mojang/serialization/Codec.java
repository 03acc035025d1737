// Stand-in for DataFixerUpper's Codec (com.mojang.serialization).
package com.mojang.serialization;

import java.util.function.*;

/**
 * Unlike DataFixerUpper's Codec, which extends Encoder and Decoder and builds parse on decode,
 * each codec here supplies encodeStart and parse itself.
 */
public interface Codec<A> {
	Codec<String> STRING = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
			return DataResult.success(ops.createString(value));
		}

		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
	};

	Codec<Long> LONG = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Long value) { return DataResult.success(ops.createLong(value)); }
		public <T> DataResult<Long> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::longValue); }
	};

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
				return ops.get(map, name).flatMap(value -> self.parse(ops, value));
			}

			public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) {
				return self.encodeStart(ops, value).map(encoded -> ops.set(map, name, encoded));
			}
		};
	}

	/** Converts to and from another type; converting a decoded value may fail. */
	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
									  Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) { return self.encodeStart(ops, from.apply(value)); }

			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).flatMap(a -> to.apply(a).map(s -> s));
			}
		};
	}
}
