// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs).
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	private <T> DataResult<T> encodeField(O record, DynamicOps<T> ops, T map) {
		return codec.encode(getter.apply(record), ops, map);
	}

	/** A builder for the whole record: encodes every field, decodes all of them (first error wins). */
	private static <O> RecordCodecBuilder<O, O> record(List<RecordCodecBuilder<O, ?>> fields,
													   Function<List<Object>, O> make) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
			// Once a field fails, the remaining fields are not decoded. DataFixerUpper's
			// RecordCodecBuilder reports every failing field with their messages joined.
			public <T> DataResult<O> decode(DynamicOps<T> ops, T map) {
				DataResult<List<Object>> values = DataResult.success(new ArrayList<>());
				for (RecordCodecBuilder<O, ?> field : fields) {
					values = values.flatMap(list -> field.codec.decode(ops, map).map(value -> {
						list.add(value);
						return list;
					}));
				}
				return values.map(make);
			}

			public <T> DataResult<T> encode(O value, DynamicOps<T> ops, T map) {
				DataResult<T> result = DataResult.success(map);
				for (RecordCodecBuilder<O, ?> field : fields) result = result.flatMap(m -> field.encodeField(value, ops, m));
				return result;
			}
		});
	}

	/**
	 * Only groups of one or two fields exist here; DataFixerUpper's Instance.group goes up to
	 * sixteen.
	 */
	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return new P2<>(f1, f2);
		}
	}

	public static final class P1<O, F1> {
		private final RecordCodecBuilder<O, F1> f1;
		private P1(RecordCodecBuilder<O, F1> f1) { this.f1 = f1; }

		@SuppressWarnings("unchecked") public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
			return record(List.of(f1), v -> function.apply((F1) v.get(0)));
		}
	}

	public static final class P2<O, F1, F2> {
		private final RecordCodecBuilder<O, F1> f1;
		private final RecordCodecBuilder<O, F2> f2;

		private P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			this.f1 = f1;
			this.f2 = f2;
		}

		@SuppressWarnings("unchecked") public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
			return record(List.of(f1, f2), v -> function.apply((F1) v.get(0), (F2) v.get(1)));
		}
	}
}
