/*
 * One n-best candidate: source id, rank within its id, translation, feature-score string and
 * overall score. A value parsed from a line has its translation passed through
 * CognateFormatting.normalizeFormat, while the three-argument constructor stores the translation
 * as given with empty scores and a zero overall score.
 */
package moses;

import util.CognateFormatting;

public class NBestValue {
	private int id;
	private int rank;
	private String translation;
	private String scores;
	private double overallscore;
	
	public NBestValue(int id, String translation, int rank) {
		this.id = id;
		this.translation = translation;
		this.rank = rank;
		this.scores = "";
		this.overallscore = 0.;
	}

	public NBestValue(String line, int rank) {
		// Needs at least four fields separated by |||; fewer throw ArrayIndexOutOfBoundsException,
		// and a non-numeric id or overall score throws NumberFormatException.
		String[] phraseline = line.split("\\|\\|\\|");
		this.id = Integer.parseInt(phraseline[0].trim());
		this.translation = CognateFormatting.normalizeFormat(phraseline[1]);
		// The rank comes from the caller, which counts lines within an id, not from the line.
		this.rank = rank;
		this.scores = phraseline[2].trim();
		this.overallscore = Double.parseDouble(phraseline[3].trim());
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getTranslation() {
		return translation;
	}
	public void setTranslation(String translation) {
		this.translation = translation;
	}
	public String getScores() {
		return scores;
	}
	public void setScores(String scores) {
		this.scores = scores;
	}
	public double getOverallscore() {
		return overallscore;
	}
	public void setOverallscore(double overallscore) {
		this.overallscore = overallscore;
	}
	
	@Override
	public String toString(){
		return "id: " + id + " rank: "+ rank +" translation: "+translation;
	}
}
