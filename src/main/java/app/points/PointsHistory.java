/*
 * Value holder for a list of points-history records and a total record count, with field-based
 * equality, hashing and a readable string form.
 */
package app.points;

import app.functions.NumberFormatter;

import java.util.List;

public final class PointsHistory
{
	public final List<PointsHistoryRecord> points;
	public final int totalRecords;

	public PointsHistory(List points, int totalRecords) {
		this.points = points;
		this.totalRecords = totalRecords;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PointsHistory)) {
			return false;
		} else {
			PointsHistory history = (PointsHistory)other;
			// The lists are compared with List.equals, element by element in order. If points is
			// null, this line throws instead of returning false.
			if (!this.points.equals(history.points)) {
				return false;
			} else {
				return this.totalRecords == history.totalRecords;
			}
		}
	}

	public int hashCode() {
		// Example: an empty list (hash 1) with totalRecords 5 gives 5 + 1 * 31 = 36.
		return Integer.hashCode(this.totalRecords) + this.points.hashCode() * 31;
	}

	public String toString() {
		StringBuilder builder = (new StringBuilder()).append("PointsHistory(list=").append(this.points).append(", totalRecords=");
		return NumberFormatter.appendWithSuffix(builder, this.totalRecords, ")");
	}
}
