package moses;

import java.util.Comparator;

public class NBestRankComparator implements Comparator<NBestValue> {

	/**
	 * If a and b have the same translation we consider them to be equal. Even
	 * if the translation rank differs.
	 */
	@Override
	public int compare(NBestValue a, NBestValue b) {
		// Equal translations count as the same element, but a TreeSet meets only those on its
		// search path by rank, so NBestList looks for a repeat before it adds one. Otherwise order
		// is by rank, and a different translation with an equal rank also compares as 0.
		if (a.getTranslation().equals(b.getTranslation())) {
			return 0;
		} else {
			if (a.getRank() > b.getRank()) {
				return 1;
			} else if (a.getRank() < b.getRank()) {
				return -1;
			} else {
				return 0;
			}
		}
	}
}
