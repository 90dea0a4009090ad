/*
 * Maps each entity kind onto a ProtectedEntityType and the ordered list of features it is backed
 * up by.
 */
package eu.jaldato.cloudserver.enums;

import java.util.List;

/** vProtect's kinds of Microsoft 365 entities, with the features each is backed up by. */
public enum VPProtectedEntityType {
    USER(ProtectedEntityType.USER, List.of(ServiceFeature.MAIL, ServiceFeature.CALENDAR, ServiceFeature.CONTACTS, ServiceFeature.ONEDRIVE)),
    SITE(ProtectedEntityType.SITE, List.of(ServiceFeature.SHAREPOINT)),
    /**
     * TEAM is the only constant whose name differs from its ProtectedEntityType, and SHAREPOINT
     * appears under both SITE and TEAM.
     */
    TEAM(ProtectedEntityType.GROUP, List.of(ServiceFeature.TEAMS, ServiceFeature.SHAREPOINT));

    private final ProtectedEntityType protectedEntityType;
    private final List<ServiceFeature> features;

    VPProtectedEntityType(ProtectedEntityType protectedEntityType, List<ServiceFeature> features) {
        this.protectedEntityType = protectedEntityType;
        this.features = features;
    }

    public ProtectedEntityType getProtectedEntityType() {
        return protectedEntityType;
    }

    /**
     * The lists come from List.of, so they are unmodifiable and callers cannot change a constant's
     * features; their order is as declared.
     */
    public List<ServiceFeature> getFeatures() {
        return features;
    }
}
