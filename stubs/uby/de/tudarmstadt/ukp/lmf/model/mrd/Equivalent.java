// Stand-in for Uby's Equivalent (no registry serves Uby): a translation of a sense.
package de.tudarmstadt.ukp.lmf.model.mrd;

public class Equivalent {

	private final String languageIdentifier;
	private final String writtenForm;

	public Equivalent(String languageIdentifier, String writtenForm) {
		this.languageIdentifier = languageIdentifier;
		this.writtenForm = writtenForm;
	}

	public String getLanguageIdentifier() {
		return languageIdentifier;
	}

	public String getWrittenForm() {
		return writtenForm;
	}
}
