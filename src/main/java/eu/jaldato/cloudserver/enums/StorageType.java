/*
 * Lists the kinds of storage target; there are two constants, so a switch over it has two cases.
 */
package eu.jaldato.cloudserver.enums;

public enum StorageType {
    AZURE, FILESYSTEM
}
