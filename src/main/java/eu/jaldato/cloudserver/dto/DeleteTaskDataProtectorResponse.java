/*
 * Carries one storage session, the versions of it to remove and a finished flag; the all-args
 * constructor takes them in declaration order.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeleteTaskDataProtectorResponse {
    private StorageSessionDTO storageSession;
    /** The versions of that session to remove. */
    private DeleteTaskDataProtectorSessionDTO session;
    private boolean finished;
}
