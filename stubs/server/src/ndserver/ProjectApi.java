package ndserver;

/** Projects, their info pages, regions and menus. */
class ProjectApi {

    static void register(NDServer server) {
    }
}
