package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Consumer;

/** Stand-in for DataFixerUpper's Either: a left or a right value. */
public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }

    public Optional<L> left() {
        return Optional.ofNullable(left);
    }

    public Either<L, R> ifLeft(Consumer<? super L> consumer) {
        // Skips a null left, which DataFixerUpper's Left would still pass to the consumer.
        if (left != null) {
            consumer.accept(left);
        }
        return this;
    }
}
