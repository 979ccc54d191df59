-- Stand-in for a Uby database: the plainest schema that the Uby stand-in in stubs/uby reads.
-- Lemmas compare case-sensitively (binary collation).
CREATE TABLE IF NOT EXISTS Lexicon (
  lexiconId VARCHAR(255) PRIMARY KEY,
  name VARCHAR(255) NOT NULL UNIQUE
);
CREATE TABLE IF NOT EXISTS LexicalEntry (
  lexicalEntryId VARCHAR(255) PRIMARY KEY,
  lexiconId VARCHAR(255) NOT NULL,
  lemma VARCHAR(255) CHARACTER SET utf8mb4 COLLATE utf8mb4_bin NOT NULL,
  INDEX (lexiconId, lemma)
);
CREATE TABLE IF NOT EXISTS Sense (
  senseId VARCHAR(255) PRIMARY KEY,
  lexicalEntryId VARCHAR(255) NOT NULL,
  synsetId VARCHAR(255) NULL,
  INDEX (lexicalEntryId),
  INDEX (synsetId)
);
CREATE TABLE IF NOT EXISTS Equivalent (
  senseId VARCHAR(255) NOT NULL,
  languageIdentifier VARCHAR(32) NOT NULL,
  writtenForm VARCHAR(255) CHARACTER SET utf8mb4 NOT NULL,
  INDEX (senseId)
);
