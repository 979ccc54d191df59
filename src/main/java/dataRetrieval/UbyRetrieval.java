/*
 * Pulls lexical data from a UBY database held in MySQL and writes it as tab-separated text files.
 * getUbyPairs and getUbyEntries first load lexical-entry ids from a text file, then work through
 * them in blocks of 10000, building a new Uby instance per block and looking each id up.
 * getUbySynonyms takes source words from a CognateList and expands them through WordNet synsets.
 * writeUbySenses walks one whole lexicon, and main calls only writeUbySenses.
 */
package dataRetrieval;

import concepts.CognateList;
import concepts.CognatePair;

import de.tudarmstadt.ukp.lmf.api.Uby;
import de.tudarmstadt.ukp.lmf.exceptions.UbyInvalidArgumentException;
import de.tudarmstadt.ukp.lmf.model.core.LexicalEntry;
import de.tudarmstadt.ukp.lmf.model.core.Lexicon;
import de.tudarmstadt.ukp.lmf.model.core.Sense;
import de.tudarmstadt.ukp.lmf.model.mrd.Equivalent;
import de.tudarmstadt.ukp.lmf.model.semantics.Synset;
import de.tudarmstadt.ukp.lmf.transform.DBConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UbyRetrieval {

	
	public static void getUbyPairs(String outfile, String targetLanguage) throws IOException, UbyInvalidArgumentException, SQLException{
			BufferedReader input = new BufferedReader(new FileReader("/home/user/cognates/Resources/other Resources/wkt-en_ids.txt"));
			List<String> ids = new ArrayList<String>();
		
			String line="";
			while ((line = input.readLine()) != null)
			{
				// Ids are trimmed of surrounding whitespace before they are used as lookup keys.
				ids.add(line.trim());
			}
			input.close();
		
		
        FileWriter fstream = new FileWriter(outfile);
        BufferedWriter out = new BufferedWriter(fstream);
        
        
        System.out.println("Writing uby pairs...");
        int chunkSize = 10000;
        int chunks = 1;
    
        // The bound is ceiling division: 25000 ids give (25000+9999)/10000 = 3 blocks, covering
        // indices 0–9999, 10000–19999 and 20000–24999 once Math.min caps the last one. With no ids
        // the loop never runs and the output file is left empty.
        while(chunks<=(ids.size()+chunkSize-1)/chunkSize){
            // Open an existing, saved database
            DBConfig db = new DBConfig("localhost/uby020",
                    "com.mysql.jdbc.Driver", "mysql", "root",
                    "<password>", true);
            Uby uby = new Uby(db);
        	for(int i=(chunks*chunkSize)-chunkSize; i<Math.min(chunks*chunkSize, ids.size());i++){
        		String id = ids.get(i);
        		LexicalEntry le = uby.getLexicalEntryById(id);
                for (Sense s : le.getSenses()) {
                    for (Equivalent eq : s.getEquivalents()) {
                        // Only equivalents whose language identifier equals targetLanguage exactly
                        // are written, as one lemma–translation line per matching equivalent of
                        // every sense. A pair therefore repeats when several senses share a
                        // translation.
                        if (eq.getLanguageIdentifier().equals(targetLanguage)) {
                        	System.out.println(le.getLemmaForm()+"\t"+eq.getWrittenForm()+"\n");
                        	out.write(le.getLemmaForm()+"\t"+eq.getWrittenForm()+"\n");
                        }
                    }
                }
        	}
        	chunks++;
        }
        System.out.println("Writing done");
		
		out.close();
		fstream.close();
	
	}
	
	public static void getUbyEntries() throws IOException, UbyInvalidArgumentException, SQLException{
		BufferedReader input = new BufferedReader(new FileReader(""));
		List<String> ids = new ArrayList<String>();
	
		String line="";
		while ((line = input.readLine()) != null)
		{
			ids.add(line.trim());
		}
		input.close();
	
	
       String outfile = "";
       FileWriter fstream = new FileWriter(outfile);
       BufferedWriter out = new BufferedWriter(fstream);
       
       System.out.println("Writing wiktionary entries...");
       int chunkSize = 10000;
       int chunks = 1;
   
       while(chunks<=(ids.size()+chunkSize-1)/chunkSize){
           // Open an existing, saved database
           DBConfig db = new DBConfig("localhost/uby020",
                   "com.mysql.jdbc.Driver", "mysql", "root",
                   "", true);
           Uby uby = new Uby(db);
       	// Same block walk as getUbyPairs, but it writes only each entry's lemma, one per line.
       	for(int i=(chunks*chunkSize)-chunkSize; i<Math.min(chunks*chunkSize, ids.size());i++){
       		String id = ids.get(i);
       		LexicalEntry le = uby.getLexicalEntryById(id);
       		le.getSynsets();
       		out.write(le.getLemmaForm());
       		out.write("\n");
       	}
       	chunks++;
       }
       System.out.println("Writing done");
		
		out.close();
		fstream.close();
	
	}
	
public static void getUbySynonyms() throws IOException, UbyInvalidArgumentException, SQLException{
	String outfile = "/home/user/cognates/de_cognates_creation/synonyms.csv";
    
	FileWriter fstream = new FileWriter(outfile);
	BufferedWriter out = new BufferedWriter(fstream);
	
	 // Open an existing, saved database
    DBConfig db = new DBConfig("localhost/uby020",
            "com.mysql.jdbc.Driver", "mysql", "root",
            "", true);
    Uby uby = new Uby(db);
   
    Lexicon lex = uby.getLexiconByName("Wordnet");
    // Each cognate pair drives one WordNet lookup of its source word; the target word is only
    // copied into the output rows.
    CognateList cog = new CognateList(new File("/home/user/cognates/de_cognates_creation/producedCognates_noIdenticals.txt"));
    out.write("Synonym\tSource\tTarget\n");
    for(CognatePair pair:cog.getCognates()){
    	String word = pair.getSourceWord();
    	List<LexicalEntry> les = uby.getLexicalEntries(word, lex);
    	
    	for(LexicalEntry le:les){
    		
    		for(Sense sense:le.getSenses()){
    			// The set is rebuilt for every sense, so duplicates are removed within one synset
    			// only, and a synonym shared by two senses of the word is written once for each.
    			Set<String> synonyms = new HashSet<String>();
    			Synset synset = sense.getSynset();
    			
    			// Senses without a synset contribute no rows.
    			if(synset!=null){
    				for(Sense s:synset.getSenses()){
    					// Lemmas are lowercased before insertion, which merges case variants from
    					// the same synset.
    					synonyms.add(s.getLexicalEntry().getLemmaForm().toLowerCase());
    				}
    			
	        		// Dropping the looked-up word keeps it from being listed as its own synonym; a
	        		// synset holding only that word yields no rows.
	        		synonyms.remove(word);
	        		if(synonyms.size()>0){
	        			for(String syn:synonyms){
	        				
	        				out.write(syn+"\t"+word+"\t"+pair.getTargetWord()+"\n");
	        			}
	        		}
	            }
    		}
    	}

    }
  System.out.println("Writing done");
	
	out.close();
	fstream.close();		
	}

public static void writeUbySenses() throws IOException, UbyInvalidArgumentException, SQLException{
    // Open an existing, saved database
    DBConfig db = new DBConfig("localhost/uby020",
            "com.mysql.jdbc.Driver", "mysql", "root",
            "<password>", true);
    Uby uby = new Uby(db);
   
    // The printed names show which values getLexiconByName below can match.
    System.out.println(uby.getLexiconNames());
    
    BufferedWriter bw = new BufferedWriter(new FileWriter("/home/user/Desktop/frenchUbySenses.txt"));
	Lexicon lex = uby.getLexiconByName("WiktionaryFR");
	Iterator<LexicalEntry> lexIt = uby.getLexicalEntryIterator(null, lex);
	System.out.println("Writing senses...");
	while (lexIt.hasNext()) {
			  
			LexicalEntry le = lexIt.next();
			// Each entry from the iterator becomes one line holding its lemma and the number of
			// its senses.
			bw.write(le.getLemmaForm()+"\t"+le.getSenses().size()+"\n");
	}
	System.out.println("Writing done");
	bw.close();
	
	}


   
public static void main(String[] args) throws IOException, UbyInvalidArgumentException, SQLException {
	   		
	writeUbySenses();
	
}	
}
