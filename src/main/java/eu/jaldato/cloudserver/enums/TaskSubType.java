/*
 * Tells whether a task is full or incremental, kept as TaskDTO.subtype.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskSubType {
    FULL, INCREMENTAL
}
