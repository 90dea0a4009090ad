package eu.jaldato.cloudserver.enums;

/** The Microsoft 365 parts a protected entity is backed up by. */
public enum ServiceFeature {
    MAIL, CALENDAR, CONTACTS, ONEDRIVE, SHAREPOINT, TEAMS
}
