/*
 * Carries a new object as a client sends it, validated on arrival: name and type are required and
 * non-empty, up to 1024 and 64 characters, displayName is optional, and @Valid on parent applies
 * NameAndGuid's rules to it. Mapper turns it into an object, with parent.guid as its parentGuid,
 * and a version from the remaining file fields.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class ProtectedObjectRequest {
    @NotNull
    @Size(min = 1, max = 1024)
    private String name;
    @Size(max = 1024)
    private String displayName;
    @NotNull
    @Size(min = 1, max = 64)
    private String type;
    /** The directory the object is stored in. */
    @NotNull
    @Valid
    private NameAndGuid parent;
    /**
     * These fields carry no constraints, so null is accepted for each.
     */
    private String externalSourceId;
    private String seriesMasterId;
    private Long fileSize;
    private Long modificationTime;
    private String quickXorHash;
    private JsonNode metadata;
}
