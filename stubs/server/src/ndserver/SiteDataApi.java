package ndserver;

/** Systems, points, alarms and cameras of the projects' sites. */
class SiteDataApi {

    static void register(NDServer server) {
    }
}
