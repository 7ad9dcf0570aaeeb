package com.ibm.pl1.util;

/**
 * Immutable pair of two values. Equality and hash code follow both values, so pairs can be
 * compared inside lists and sets.
 *
 * @param <X> type of the first value
 * @param <Y> type of the second value
 */
public final class Tuple2<X, Y> {

	private final X x;
	private final Y y;

	public Tuple2(final X x, final Y y) {
		this.x = x;
		this.y = y;
	}

	/** First value. */
	public X getX() {
		return x;
	}

	/** Second value. */
	public Y getY() {
		return y;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((x == null) ? 0 : x.hashCode());
		result = prime * result + ((y == null) ? 0 : y.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Tuple2<?, ?> other = (Tuple2<?, ?>) obj;
		if (x == null) {
			if (other.x != null)
				return false;
		} else if (!x.equals(other.x))
			return false;
		if (y == null) {
			if (other.y != null)
				return false;
		} else if (!y.equals(other.y))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
