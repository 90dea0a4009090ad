package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.enums.ServiceFeature;

import javax.enterprise.context.ApplicationScoped;

/**
 * The container directory of each feature: a directory under the entity's root named after the feature,
 * which the agent creates through {@code POST .../protected-objects/containers}.
 */
@ApplicationScoped
public class ServiceService {

    public String containerNameForFeature(ServiceFeature feature) {
        return feature.name();
    }

    public String containerPathForFeature(ServiceFeature feature) {
        return "/" + containerNameForFeature(feature);
    }
}
