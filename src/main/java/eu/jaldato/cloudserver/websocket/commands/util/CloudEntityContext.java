package eu.jaldato.cloudserver.websocket.commands.util;

import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import lombok.Data;

/** What a vProtect command browses: the mounted backup directory of one protected entity. */
@Data
public class CloudEntityContext {
    /** The mounted backup directory: the path and guest session dir of the browsing task. */
    private String path;
    private VPProtectedEntityType entityType;
    private String entityId;
}
