/*
 * Carries one version in a data verification list; Mapper falls back to a given status when
 * verificationStatus is unset and sets storageSession separately from the version's paired
 * session.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.VerificationStatus;

import lombok.Data;

@Data
public class ProtectedObjectVersionDTO {
    private String guid;
    private Long fileSize;
    private long backupTime;
    private long modificationTime;
    private String quickXorHash;
    private VerificationStatus verificationStatus;
    private StorageSessionDTO storageSession;
}
