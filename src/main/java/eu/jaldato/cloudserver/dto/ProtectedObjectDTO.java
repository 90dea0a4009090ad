/*
 * Carries a protected object with its last version, built by Mapper.toProtectedObjectDTO, where
 * displayName prefers the version's name over the object's name.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class ProtectedObjectDTO {
    private String guid;
    private String parentGuid;
    private String name;
    private String displayName;
    private String type;
    private String externalSourceId;
    private String seriesMasterId;
    private Boolean deleted;
    private long deletionTime;
    private LastVersionDTO lastVersion;
}
