/*
 * Carries the same object view as ProtectedObjectDTO plus the directory string passed into
 * Mapper.toProtectedObjectWithDirectoryDTO, without seriesMasterId or deletionTime.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class ProtectedObjectWithDirectoryDTO {
    private String guid;
    private String parentGuid;
    private String name;
    private String displayName;
    private String type;
    private String externalSourceId;
    private Boolean deleted;
    private String directory;
    private LastVersionDTO lastVersion;
}
