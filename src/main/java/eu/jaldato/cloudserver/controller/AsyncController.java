/*
 * Serves a liveness probe answered asynchronously. The JSON true is built on the common fork-join
 * pool, and the response is sent when that future completes.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.BooleanDTO;

import javax.inject.Singleton;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

@Path("/async")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
public class AsyncController {

    @GET
    @Path("/ping")
    public CompletionStage<BooleanDTO> ping() {
        return CompletableFuture.supplyAsync(() -> new BooleanDTO(true));
    }
}
