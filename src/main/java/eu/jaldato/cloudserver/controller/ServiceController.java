/*
 * Lets a caller check that the server responds, and ask it to stop.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.BooleanDTO;
import io.quarkus.runtime.Quarkus;

import javax.inject.Singleton;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/service")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
public class ServiceController {

    @GET
    @Path("/ping")
    public BooleanDTO ping() {
        return new BooleanDTO(true);
    }

    @POST
    @Path("/shutdown")
    public void shutdown() {
        // asyncExit starts the Quarkus shutdown without blocking, so this request can return
        // before the application stops.
        Quarkus.asyncExit();
    }
}
