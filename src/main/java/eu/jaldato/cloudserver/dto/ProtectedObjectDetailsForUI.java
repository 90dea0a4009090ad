package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class ProtectedObjectDetailsForUI {
    private String guid;
    private String parentGuid;
    private String name;
    private String displayName;
    private String type;
    private boolean directory;
    private Long size;
    /** The backup time of the object's first version. */
    private long created;
    /** The modification time of the version it is read at. */
    private long modified;
    private Boolean deleted;
}
