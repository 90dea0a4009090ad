CREATE TABLE metadata (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    data BLOB
);
