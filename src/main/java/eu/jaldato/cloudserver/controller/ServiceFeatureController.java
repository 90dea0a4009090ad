/*
 * Lists the names of the service features this server declares.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.enums.ServiceFeature;

import javax.inject.Singleton;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@Path("/service-features")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
public class ServiceFeatureController {

    @GET
    public List<String> getServiceFeatures() {
        // Names come from the enum constants in declaration order, e.g. a constant FOO is sent as
        // "FOO", so a new constant appears in the answer automatically.
        return Arrays.stream(ServiceFeature.values()).map(Enum::name).collect(Collectors.toList());
    }
}
