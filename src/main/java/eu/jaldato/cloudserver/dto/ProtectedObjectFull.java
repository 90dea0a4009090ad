package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectFull {
    private ProtectedObject protectedObject;
    /** The version the object is read at: its last one, or the last one before a date. */
    private ProtectedObjectVersion version;
}
