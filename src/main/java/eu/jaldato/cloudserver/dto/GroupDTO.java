/*
 * Holds a group's guid, external source id and name.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class GroupDTO {
    private String guid;
    private String externalSourceId;
    private String name;
}
