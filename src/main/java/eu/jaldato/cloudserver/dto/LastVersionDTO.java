/*
 * Carries the version shown with a protected object, filled by Mapper from
 * ProtectedObjectFull.version; spConfig holds only the guid, since map(String) leaves the name
 * null.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;
import eu.jaldato.cloudserver.enums.VerificationStatus;

import lombok.Data;

@Data
public class LastVersionDTO {
    private String guid;
    private Long fileSize;
    private long backupTime;
    private long modificationTime;
    private String quickXorHash;
    private JsonNode metadata;
    private String storageSessionGuid;
    private GuidAndNameDTO spConfig;
    private VerificationStatus verificationStatus;
}
