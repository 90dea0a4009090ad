/*
 * Serves the configured quarkus.application.version as plain text on GET /version.
 */
package eu.jaldato.cloudserver.controller;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/version")
@Singleton
public class VersionController {

    /**
     * Read from configuration at injection, so every request gets the same value.
     */
    @Inject
    @ConfigProperty(name = "quarkus.application.version")
    String version;

    @GET
    @Produces(MediaType.TEXT_PLAIN)
    public String getVersion() {
        return version;
    }
}
