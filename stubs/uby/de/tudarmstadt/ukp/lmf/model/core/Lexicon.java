// Stand-in for Uby's Lexicon (no registry serves Uby): a row of the stand-in's Lexicon table.
package de.tudarmstadt.ukp.lmf.model.core;

public class Lexicon {

	private final String id;
	private final String name;

	public Lexicon(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
