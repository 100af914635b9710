package ndserver;

/** Inspection tasks. */
class InspectionApi {

    static void register(NDServer server) {
    }
}
