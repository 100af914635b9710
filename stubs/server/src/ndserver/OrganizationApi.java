package ndserver;

/** Organisations and their people. */
class OrganizationApi {

    static void register(NDServer server) {
    }
}
