// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization).
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;
import java.util.function.*;

public abstract class MapCodec<A> {
	/**
	 * Takes T directly, where DataFixerUpper's MapCodec works through MapLike and RecordBuilder.
	 */
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);

	public abstract <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map);
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return self.encode(value, ops, ops.emptyMap()); }
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return self.decode(ops, input); }
		};
	}
}
