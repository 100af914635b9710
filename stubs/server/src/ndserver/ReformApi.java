package ndserver;

/** Hazard rectifications (reforms). */
class ReformApi {

    static void register(NDServer server) {
    }
}
