// Stand-in for Uby's exception (no registry serves Uby): thrown for an unknown lexicon name.
package de.tudarmstadt.ukp.lmf.exceptions;

public class UbyInvalidArgumentException extends Exception {

	public UbyInvalidArgumentException(String message) {
		super(message);
	}
}
