/*
 * Gives a flat view of one stored version, copied by property name by
 * Mapper.toProtectedObjectVersionDetails; unlike ProtectedObjectVersionDTO it keeps the session
 * and storage config as guids.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class ProtectedObjectVersionDetails {
    private String guid;
    private String protectedObjectGuid;
    private String displayName;
    private Long fileSize;
    private long backupTime;
    private long modificationTime;
    private String quickXorHash;
    private String storageSessionGuid;
    private String spConfigGuid;
    private Boolean deleted;
}
