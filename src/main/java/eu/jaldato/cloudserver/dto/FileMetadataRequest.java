/*
 * Carries one file's metadata, which Mapper.toProtectedObjectTemp copies by name into a staging
 * row from which an object and a version are later built.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.Data;

@Data
public class FileMetadataRequest {
    private String parentGuid;
    private String name;
    private String displayName;
    private String type;
    private String externalSourceId;
    private Long fileSize;
    private Long modificationTime;
    private String quickXorHash;
    private JsonNode metadata;
}
